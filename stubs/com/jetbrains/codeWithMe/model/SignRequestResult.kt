// Stand-in for the host's protocol model of the answer to a sign request.
package com.jetbrains.codeWithMe.model

abstract class SignRequestResult
