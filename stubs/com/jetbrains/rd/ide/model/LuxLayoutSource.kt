// Stand-in for the host's protocol model LuxLayoutSource: which side lays a panel out.
package com.jetbrains.rd.ide.model

enum class LuxLayoutSource {
  Frontend,
  Backend,
}
