package app.core

import android.content.Context
import androidx.room.Room
import dralalio.launcher.savesystem.Database

/**
 * Opens the app's database: Room builds [Database] (its Database_Impl) on the file [NAME], the one
 * the backup copies and the restore puts back. The start reads it on the main thread (StartupHolder's
 * DatabaseSnapshot), so Room is told to allow that.
 */
class DatabaseFactory(private val context: Context) {

    fun open(): Database =
        Room.databaseBuilder(context.applicationContext, Database::class.java, NAME).allowMainThreadQueries().build()

    companion object {
        const val NAME = "launcher.db"
    }
}
