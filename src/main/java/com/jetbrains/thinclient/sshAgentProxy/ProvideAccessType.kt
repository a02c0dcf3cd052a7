/*
 * Access choice kept in an auth dialog state, which defaults to AllowForThisRequest.
 */
package com.jetbrains.thinclient.sshAgentProxy

enum class ProvideAccessType {
  AllowForSession,
  AllowForThisRequest,
}
