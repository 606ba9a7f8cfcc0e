package app.core

/** The display label of a category or action name (LauncherLabelSource), as CategoryLabels names categories. */
object SummaryFactory {
    @JvmStatic
    fun invoke(name: String, flag: Boolean): CharSequence? = CategoryLabels.formatLabel(name, flag)
}
