package app.core

import kotlin.coroutines.Continuation

/**
 * The settings model's reload that the settings screen runs on every start (BackgroundTaskLambda 20, in
 * the compiled frame form: the caller passes its continuation). What it reloads is shown nowhere, so it
 * changes nothing and answers Unit (a guess).
 */
fun LauncherViewModel.reload(continuation: Continuation<*>): Any? = Unit
