// Stand-in for the host's protocol model of a resource request sent to the backend.
package com.jetbrains.rd.ide.model

class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)
