/*
 * Looks up user handles by serial number; adding a serial that is already present replaces its
 * earlier handle.
 */
package app.core

import android.os.UserHandle

/** User handles by their serial number. */
class SerialIndex(initial: Map<Long, UserHandle>?) {
    /**
     * Copies the initial map, and a null initial map starts the index empty.
     */
    private val handles = HashMap<Long, UserHandle>(initial ?: emptyMap())

    fun add(serial: Long, handle: UserHandle) {
        handles[serial] = handle
    }

    fun handleFor(serial: Long): UserHandle? = handles[serial]
}
