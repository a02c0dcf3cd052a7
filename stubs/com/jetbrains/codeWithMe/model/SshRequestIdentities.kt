// Stand-in for the host's protocol model of a request for the agent's identities.
package com.jetbrains.codeWithMe.model

class SshRequestIdentities(val requesterProcess: SshRequesterProcessInfo)
