// Stand-in for the host's client download info: where the client build for a backend is downloaded from.
package com.intellij.remoteDev.connection

class JetBrainsClientDownloadInfo
