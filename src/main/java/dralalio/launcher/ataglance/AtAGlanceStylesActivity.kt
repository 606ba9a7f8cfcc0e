package dralalio.launcher.ataglance

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import org.koin.core.context.GlobalContext

/**
 * The at a glance styles screen, opened from the theme editor's toolbar (ClickHandler 2, for a result) and from
 * the home menu (ActionDispatcher6 7). It lists the predefined styles; picking one stores the style's uuid (the value a
 * theme stores as at_a_glance_style_uuid) in the app's preferences, which the home screen's at a glance area shows
 * (HomeActivity), and returns RESULT_OK with it, which makes the editor reload its preview.
 */
class AtAGlanceStylesActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val styles = predefinedStyles()
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, styles.map { it.first })
        list.setOnItemClickListener { _, _, position, _ ->
            GlobalContext.get().get<SharedPreferences>().edit().putString(KEY_STYLE, styles[position].second).apply()
            setResult(RESULT_OK, Intent().putExtra(EXTRA_STYLE_UUID, styles[position].second))
            finish()
        }
        setContentView(list)
    }

    companion object {
        const val EXTRA_STYLE_UUID = "at_a_glance_style_uuid"

        /** Where the picked style's uuid is kept. */
        const val KEY_STYLE = "dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID"

        /** Each predefined style as (label, uuid), group by group. */
        fun predefinedStyles(): List<Pair<String, String>> =
            LayoutStyles.values().map { "Layout ${it.ordinal + 1}" to it.value } +
                TextStyles.values().map { "Text ${it.ordinal + 1}" to it.value } +
                FrameStyles.values().map { "Frame ${it.ordinal + 1}" to it.value } +
                ShapeStyles.values().map { "Shape ${it.ordinal + 1}" to it.value } +
                DayOfWeekStyles.values().map { "Day of week ${it.ordinal + 1}" to it.value } +
                OverlapClockStyles.values().map { "Overlap clock ${it.ordinal + 1}" to it.value }
    }
}
