// Stand-in for the host's protocol model of a file transmission request.
package com.jetbrains.rd.ide.model

class FileTransmissionRequest
