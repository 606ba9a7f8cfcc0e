/*
 * Supplies titles, labels and label metadata for launcher entries and prefixed ids, using an
 * AppResourceSource and a label map. Entries from other packages are looked up by package name.
 * Among the launcher's own entries, only ShortcutAction2 entries get a title.
 */
package app.core

class LauncherLabelSource(
    override val source: AppResourceSource,
    override val catalog: AppCatalog,
    val labels: Map<*, *>
) : LabelSource {

    /**
     * For an entry in package "dralalio.launcher": a ShortcutAction2 folder gets "act_folder", a
     * non-folder gets the launcher's own label, and any other entry gets null.
     */
    override fun resolveTitle(entry: AppEntry): String? {
        val info = entry.info
        val isInternal = info.packageName == "dralalio.launcher"
        if (!isInternal) {
            return source.fetchLabel(info.packageName)
        }
        if (entry !is ShortcutAction2) return null
        if (entry.isFolder) {
            return "act_folder"
        } else {
            return source.fetchLabel("dralalio.launcher")
        }
    }

    override fun resolveLabel(s: String): String? {
        return source.fetchLabel(s)
    }

    override suspend fun loadAppInfo(s: String): AppLabelInfo? {
        // Returns null unless the id resolves to an Int. Otherwise the info holds that Int, the
        // source's cache key and the original id.
        val fromId = source.resolveId(s)
        val intValue = fromId as Int?
        if (intValue != null) {
            val pkg = source.cacheKey
            var name: String? = null
            // The name is set only for "app_" ids whose remainder is a key of source.apps. For
            // example, "app_mail" gives "mail" when that key exists.
            if (s.startsWith("app_")) {
                val sub = s.substring(4)
                if (source.apps.containsKey(sub)) {
                    name = sub
                }
            }
            return AppLabelInfo(intValue, pkg, s, name, null)
        }
        return null
    }

    // Ids carry a four-character prefix: "cat_", "app_" or "act_"
    override fun labelFor(s: String): CharSequence? {
        if (s.startsWith("cat_")) {
            // Category and action ids both go to SummaryFactory without their prefix, app ids are
            // read from the labels map, and any other id gives null.
            return SummaryFactory.invoke(s.substring(4), false)
        }
        if (s.startsWith("app_")) {
            val sub = s.substring(4)
            return this.labels[sub] as CharSequence?
        }
        if (s.startsWith("act_")) {
            return SummaryFactory.invoke(s.substring(4), false)
        }
        return null
    }
}
