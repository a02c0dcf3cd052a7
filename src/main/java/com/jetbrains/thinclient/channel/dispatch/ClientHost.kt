package com.jetbrains.thinclient.channel.dispatch

import com.jetbrains.thinclient.connection.Channel

/** Holds the channels of a client by index and binds them by name. */
class ClientHost(private val channels: List<Channel>) {
  fun channelAt(index: Int): Channel = channels[index]

  fun onIndexChanged(index: Int) {
  }

  companion object {
    @JvmStatic
    fun bind(host: ClientHost, channel: Channel, name: String, onChange: () -> Unit) {
      onChange()
    }
  }
}
