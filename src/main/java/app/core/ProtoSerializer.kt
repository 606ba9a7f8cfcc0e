package app.core

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.protobuf.MessageLite
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore's serializer of one protobuf message type: an empty store reads as the default instance, a stored
 * file is parsed by the message type's parser (a malformed one is a CorruptionException), and a write writes the
 * message's bytes.
 */
open class ProtoSerializer(private val defaultInstance: MessageLite) : Serializer<MessageLite> {

    override val defaultValue: MessageLite
        get() = defaultInstance

    override suspend fun readFrom(input: InputStream): MessageLite =
        try {
            defaultInstance.parserForType.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: MessageLite, output: OutputStream) = t.writeTo(output)
}
