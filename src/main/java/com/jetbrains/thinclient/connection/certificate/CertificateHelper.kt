package com.jetbrains.thinclient.connection.certificate

import java.security.cert.X509Certificate

/** Reads the extensions of a connection certificate. */
object CertificateHelper {
  /** The text of an extension: the DER octet string that wraps it, then the string value inside. */
  fun getExtensionValue(certificate: X509Certificate, oid: String): String {
    val wrapped = certificate.getExtensionValue(oid) ?: throw IllegalArgumentException(oid)
    return String(derContent(derContent(wrapped)), Charsets.UTF_8)
  }

  private fun derContent(der: ByteArray): ByteArray {
    var position = 1
    var length = der[position++].toInt() and 0xff
    if (length and 0x80 != 0) {
      val count = length and 0x7f
      length = 0
      repeat(count) { length = (length shl 8) or (der[position++].toInt() and 0xff) }
    }
    return der.copyOfRange(position, position + length)
  }
}
