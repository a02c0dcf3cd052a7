// Stand-in for the host's LicensingFacade: the licence state the IDE publishes.
package com.intellij.ui;

public class LicensingFacade {
}
