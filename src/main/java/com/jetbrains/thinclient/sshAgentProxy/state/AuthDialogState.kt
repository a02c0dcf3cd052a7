/*
 * Holds an SSH key access dialog's choices: the access type and the connection parameters, with
 * autodetection of the default key.
 */
package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import java.nio.file.Files
import java.nio.file.Path

class AuthDialogState(
  var accessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest,
  val connectionParams: ConnectionParams = ConnectionParams(),
) {
  /** Finds the key that is used when the key field is left empty. */
  suspend fun watchKeyPath(cell: Cell<TextFieldWithBrowseButton>) {
    // Takes the first existing file under ~/.ssh in the order id_ed25519, id_ecdsa, id_rsa. When
    // none exists the autodetected path becomes null, so resolvedKeyPath falls back to the empty
    // string.
    connectionParams.autodetectedKeyPath = listOf("id_ed25519", "id_ecdsa", "id_rsa")
      .map { Path.of(System.getProperty("user.home"), ".ssh", it) }
      .firstOrNull { Files.exists(it) }
      ?.toString()
  }
}
