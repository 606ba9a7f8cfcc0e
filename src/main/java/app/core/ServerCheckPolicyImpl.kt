package app.core

/** Whether the icon pack server must answer before a downloaded pack is applied. */
class ServerCheckPolicyImpl(private val required: Boolean = true) : ServerCheckPolicy {
    fun requiresServerCheck(): Boolean = required
}
