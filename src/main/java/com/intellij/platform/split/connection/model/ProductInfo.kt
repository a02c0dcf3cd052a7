package com.intellij.platform.split.connection.model

/** The product that the backend runs, with its plug-ins. */
data class ProductInfo(
  val platformId: String,
  val productCode: String,
  val productName: String,
  val productVersion: String,
  val isPluginBased: Boolean,
  val plugins: List<PluginInfo>,
)
