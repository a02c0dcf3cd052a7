// Stand-in for the host's ModalityState: which modal dialogs a queued event-thread task may run under.
package com.intellij.openapi.application;

public final class ModalityState {
  private static final ModalityState NON_MODAL = new ModalityState();
  private static final ModalityState ANY = new ModalityState();

  private ModalityState() {
  }

  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  public static ModalityState any() {
    return ANY;
  }

  /** The modality of the running code; the stand-in shows no modal dialogs. */
  public static ModalityState current() {
    return NON_MODAL;
  }

  /** Whether a task queued with the given modality may run now: always, with no modal dialog open. */
  public boolean accepts(ModalityState requestedModality) {
    return true;
  }
}
