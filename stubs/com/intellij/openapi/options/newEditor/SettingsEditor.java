// Stand-in for the host's SettingsEditor: a list of settings pages beside the selected page, with Apply and Reset.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.options.ConfigurationException;
import com.intellij.util.messages.MessageBusConnection;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public final class SettingsEditor extends JPanel {
  private final JList<Configurable> list;
  private final JPanel page = new JPanel(new BorderLayout());
  private final JButton applyButton = new JButton("Apply");
  private final Map<Configurable, JComponent> components = new HashMap<>();
  private final Consumer<Configurable> onSelect;
  private final MessageBusConnection connection;
  /** Checks the shown page again after the user's input in it, once the page has handled that input. */
  private final AWTEventListener inputListener = event -> {
    if (event.getSource() instanceof Component source && SwingUtilities.isDescendingFrom(source, page)) {
      SwingUtilities.invokeLater(this::updateButtons);
    }
  };
  private Configurable selected;

  public SettingsEditor(List<? extends Configurable> configurables, Consumer<Configurable> onSelect) {
    super(new BorderLayout());
    this.onSelect = onSelect;
    list = new JList<>(configurables.toArray(new Configurable[0]));
    list.setCellRenderer(new DefaultListCellRenderer() {
      @Override
      public java.awt.Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean sel, boolean focus) {
        return super.getListCellRendererComponent(l, ((Configurable)value).getDisplayName(), index, sel, focus);
      }
    });
    list.addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting() && list.getSelectedValue() != null) show(list.getSelectedValue());
    });
    JButton resetButton = new JButton("Reset");
    resetButton.addActionListener(e -> { if (selected != null) selected.reset(); updateButtons(); });
    applyButton.addActionListener(e -> {
      try {
        if (selected != null) selected.apply();
      }
      catch (ConfigurationException ex) {
        // Rethrows in this stub; the IDE's settings editor shows the exception's message to the
        // user instead.
        throw new IllegalStateException(ex);
      }
      updateButtons();
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(resetButton);
    buttons.add(applyButton);
    add(new JScrollPane(list), BorderLayout.WEST);
    add(page, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    connection = ApplicationManager.getApplication().getMessageBus().connect();
    connection.subscribe(ExternalUpdateRequest.TOPIC, configurable -> updateButtons());
    Toolkit.getDefaultToolkit().addAWTEventListener(inputListener, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
  }

  public Configurable getSelectedConfigurable() {
    return selected;
  }

  /** Shows the given page, creating its component on first show. */
  public void select(Configurable configurable) {
    if (list.getSelectedValue() != configurable) list.setSelectedValue(configurable, true);
    else show(configurable);
  }

  private void show(Configurable configurable) {
    if (selected == configurable) return;
    selected = configurable;
    JComponent component = components.computeIfAbsent(configurable, Configurable::createComponent);
    onSelect.accept(configurable);
    page.removeAll();
    if (component != null) page.add(component, BorderLayout.CENTER);
    page.revalidate();
    page.repaint();
    updateButtons();
  }

  private void updateButtons() {
    applyButton.setEnabled(selected != null && selected.isModified());
  }

  public void dispose() {
    connection.dispose();
    Toolkit.getDefaultToolkit().removeAWTEventListener(inputListener);
    components.keySet().forEach(Configurable::disposeUIResources);
  }
}
