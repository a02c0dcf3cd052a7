// Stand-in for the host's input event recorded in usage statistics.
package com.intellij.internal.statistic.eventLog.events;

public class FusInputEvent {
}
