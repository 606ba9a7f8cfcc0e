package app.core

import android.view.ViewPropertyAnimator
import core.await as awaitAnimation

/** Starts this view animation and resumes when it ends (core.await, under the name that app.core callers use). */
suspend fun ViewPropertyAnimator.awaitEnd() = awaitAnimation()

/** core.await for the app.core callers that name it so. */
suspend fun ViewPropertyAnimator.await() = awaitAnimation()

/** core.await for the app.core callers that name it so. */
suspend fun ViewPropertyAnimator.awaitAnimator() = awaitAnimation()
