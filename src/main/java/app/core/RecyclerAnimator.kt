package app.core

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator

/** The purchase list's item animator: AndroidX's default one. */
class RecyclerAnimator(val context: Context) : DefaultItemAnimator()
