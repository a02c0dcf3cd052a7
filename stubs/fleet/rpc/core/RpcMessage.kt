// Stand-in for the host's fleet RpcMessage: the messages of the RPC wire, each carrying its meta entries.
package fleet.rpc.core

import kotlinx.serialization.json.JsonElement

sealed interface RpcMessage {
  data class CallRequest(val displayName: String, val meta: Map<String, JsonElement> = emptyMap()) : RpcMessage

  data class CallResult(val result: JsonElement, val meta: Map<String, JsonElement> = emptyMap()) : RpcMessage
}
