// Stand-in for the host's protocol model of the session fingerprints that the backend reports.
package com.jetbrains.codeWithMe.model

data class CodeWithMeFingerprints(val fingerprints: List<String>)
