// Stand-in for the host's RdLanguageSplitRpc: asks the backend which modules of a plug-in it runs.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo

class RdLanguageSplitRpc {
  suspend fun getModulesInfo(pluginId: String): ModulesInfo = ModulesInfo(emptyList(), emptyList())

  companion object {
    private val instance = RdLanguageSplitRpc()

    fun getInstance(): RdLanguageSplitRpc = instance
  }
}
