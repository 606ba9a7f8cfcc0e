package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/** Builds a list of options for a picker: each has an id, a title, its click action, whether it is selected, and an icon. */
class OptionListBuilder(val context: Context) {
    class Option(val id: Any, val title: CharSequence, val onClick: Any, val selected: Boolean, val icon: Drawable?)

    val options = ArrayList<Option>()

    fun addOption(id: Any, title: CharSequence, onClick: Any, selected: Boolean, icon: Drawable?) {
        options.add(Option(id, title, onClick, selected, icon))
    }
}
