package com.intellij.platform.split.connection.model

/** The extensions of a connection certificate that the client reads. */
enum class CertificateExtension {
  FLS_URL;

  val oid: String get() = name
}
