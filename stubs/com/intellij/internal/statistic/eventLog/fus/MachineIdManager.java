// Stand-in for the host's MachineIdManager: the machine id, anonymized with a purpose-given salt.
package com.intellij.internal.statistic.eventLog.fus;

public final class MachineIdManager {
  public static final MachineIdManager INSTANCE = new MachineIdManager();

  private MachineIdManager() {
  }

  public String getAnonymizedMachineId(String purpose) {
    return null;
  }
}
