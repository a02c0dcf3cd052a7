package com.intellij.platform.split.connection.model

/** A plug-in that the backend product runs. */
data class PluginInfo(val id: String, val name: String, val version: String, val vendor: String)
