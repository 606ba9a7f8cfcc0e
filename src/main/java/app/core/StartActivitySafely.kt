package app.core

import android.content.Context
import android.content.Intent
import android.view.View

/** ActivityStarter.startActivitySafely for the Kotlin callers that name it unqualified. */
fun startActivitySafely(intent: Intent, context: Context, view: View?) =
    ActivityStarter.startActivitySafely(intent, context, view)
