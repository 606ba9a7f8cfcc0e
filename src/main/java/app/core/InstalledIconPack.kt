package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/** An icon pack that is installed as an app, with the name and icon of that app. */
class InstalledIconPack(val packageName: String, private val name: CharSequence, private val appIcon: Drawable?) : IconPackOption() {
    override fun packageId(): String = packageName

    override fun label(context: Context): CharSequence = name

    override fun icon(): Drawable? = appIcon
}
