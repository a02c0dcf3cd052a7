/*
 * Resolves lib/msys under the running Java installation's home directory.
 */
package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Path

object MsysSshAgentBinariesLocator {
  fun getMsysSshAgentDirectory(): Path = Path.of(System.getProperty("java.home"), "lib", "msys")
}
