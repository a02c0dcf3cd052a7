// Stand-in for the host's protocol model of a sign request that failed.
package com.jetbrains.codeWithMe.model

class FailureSignRequestResult : SignRequestResult()
