// Stand-in for the host's protocol model of the process on the backend that asks the SSH agent.
package com.jetbrains.codeWithMe.model

class SshRequesterProcessInfo(val pid: Int, val executable: String, val fullCommandLine: String, val processTree: String?)
