// Stand-in for the host's protocol pumping under modal dialogs: this in-process protocol never waits on the event thread, so there is nothing to allow.
package com.jetbrains.rdclient.protocol

interface IPermittedModalities {
  fun allowPumpProtocolUnderCurrentModality()

  companion object {
    private val instance = object : IPermittedModalities {
      override fun allowPumpProtocolUnderCurrentModality() = Unit
    }

    fun getInstance(): IPermittedModalities = instance
  }
}
