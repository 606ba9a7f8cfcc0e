package app.core

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import java.util.concurrent.LinkedBlockingDeque

/**
 * Sends messages to a bound service's messenger; the messages it could not send wait in pending
 * (at most 64) until the messenger is there.
 */
class MessageBridge(var messenger: Messenger?) {
    val pending = LinkedBlockingDeque<Message>(64)

    companion object {
        /** A message with code what carrying params (under "params"); null without params. */
        @JvmStatic
        fun buildMessage(bridge: MessageBridge, params: ArrayList<*>?, what: Int): Message? {
            if (params == null) return null
            val message = Message.obtain(null, what)
            message.data = Bundle().apply { putSerializable("params", params) }
            return message
        }
    }
}
