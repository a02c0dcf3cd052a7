// Stand-in for the host's JBLoadingPanel: a panel that shows a loading text over its content until loading stops.
package com.intellij.ui.components;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * While loading, a plain text label sits above the content, unlike the IntelliJ Platform, which
 * lays an animated indicator over it.
 */
public class JBLoadingPanel extends JPanel {
  private final JPanel contentPanel;
  private final JLabel loadingLabel = new JLabel("Loading...", SwingConstants.CENTER);
  private boolean loading;

  public JBLoadingPanel(LayoutManager manager, Disposable parent) {
    super(new BorderLayout());
    contentPanel = new JPanel(manager);
    super.addImpl(contentPanel, BorderLayout.CENTER, -1);
    Disposer.register(parent, this::removeAll);
  }

  public JPanel getContentPanel() {
    return contentPanel;
  }

  public boolean isLoading() {
    return loading;
  }

  public void startLoading() {
    loading = true;
    super.addImpl(loadingLabel, BorderLayout.NORTH, -1);
    revalidate();
  }

  public void stopLoading() {
    loading = false;
    remove(loadingLabel);
    revalidate();
    repaint();
  }

  @Override
  protected void addImpl(Component comp, Object constraints, int index) {
    contentPanel.add(comp, constraints, index);
  }
}
