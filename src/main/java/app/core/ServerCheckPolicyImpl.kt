package app.core

/**
 * Whether the icon pack server must answer before a downloaded pack is applied. The container hands it out under the
 * DataSource key (ActionDispatcher6 17 casts that key to ServerCheckPolicy), so it is that DataSource too; the media
 * queries of a DataSource (MediaSearcher's) are not answered here: no file shows them for this policy, and nothing
 * builds a MediaSearcher.
 */
class ServerCheckPolicyImpl(private val required: Boolean = true) : ServerCheckPolicy, DataSource {
    fun requiresServerCheck(): Boolean = required

    override fun query(packageName: String?, flags: Int): List<String> = throw UnsupportedOperationException()

    override fun queryChildren(name: String?): List<String> = throw UnsupportedOperationException()

    override fun packagesFor(key: ComponentFolder?): List<String> = throw UnsupportedOperationException()

    override fun componentsFor(key: ComponentFolder?): List<Pair<String, String>> = throw UnsupportedOperationException()
}
