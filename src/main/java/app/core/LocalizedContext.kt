package app.core

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

/** A context whose configuration can be overridden (AndroidX's ContextThemeWrapper), e.g. to read texts in English. */
class LocalizedContext(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
