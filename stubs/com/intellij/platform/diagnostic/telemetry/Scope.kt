// Stand-in for the host's telemetry Scope: names the tracer of a subsystem.
package com.intellij.platform.diagnostic.telemetry

data class Scope(val name: String)
