// Stand-in for the host's fleet CompressedVectorClock: a vector clock without its zero entries, sent on the wire.
package fleet.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data class CompressedVectorClock(val clock: Map<String, Long>) {
  companion object {
    private val entries = MapSerializer(String.serializer(), Long.serializer())

    fun serializer(): KSerializer<CompressedVectorClock> = object : KSerializer<CompressedVectorClock> {
      override val descriptor: SerialDescriptor = entries.descriptor

      override fun serialize(encoder: Encoder, value: CompressedVectorClock) = entries.serialize(encoder, value.clock)

      override fun deserialize(decoder: Decoder): CompressedVectorClock = CompressedVectorClock(entries.deserialize(decoder))
    }
  }
}
