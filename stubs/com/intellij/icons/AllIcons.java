// Stand-in for the host's AllIcons: the platform icon set.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Icons here are Swing look-and-feel icons and are null where the look and feel lacks the key,
 * unlike the platform's own images.
 */
public final class AllIcons {
  private AllIcons() {
  }

  public static final class Actions {
    private Actions() {
    }

    public static final Icon Back = UIManager.getIcon("Tree.collapsedIcon");
  }

  public static final class Debugger {
    private Debugger() {
    }

    public static final Icon Console = UIManager.getIcon("FileView.computerIcon");
  }

  public static final class General {
    private General() {
    }

    public static final Icon SuccessLogin = UIManager.getIcon("OptionPane.informationIcon");
    public static final Icon NotificationWarning = UIManager.getIcon("OptionPane.warningIcon");
    public static final Icon ContextHelp = UIManager.getIcon("OptionPane.questionIcon");
    public static final Icon ArrowDown = UIManager.getIcon("Tree.expandedIcon");
  }

  public static final class Toolwindows {
    private Toolwindows() {
    }

    public static final Icon ToolWindowProject = UIManager.getIcon("FileView.directoryIcon");
  }

  public static final class Ide {
    private Ide() {
    }

    public static final Icon External_link_arrow = UIManager.getIcon("Tree.expandedIcon");
  }
}
