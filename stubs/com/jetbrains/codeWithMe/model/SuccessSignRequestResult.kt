// Stand-in for the host's protocol model of a sign request answered with a signature.
package com.jetbrains.codeWithMe.model

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()
