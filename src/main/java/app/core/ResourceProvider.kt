package app.core

import android.content.res.Resources

/** Gives the app's resources (a container service; SuspendTask's icon block converts icons with them). */
interface ResourceProvider {
    fun resources(): Resources
}
