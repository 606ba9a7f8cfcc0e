package app.core

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dralalio.launcher.savesystem.Database

/**
 * Opens the app's database: Room builds [Database] (its Database_Impl) on the file [NAME], the one
 * the backup copies and the restore puts back, and migrates an older one through [MIGRATIONS]. The
 * start reads it on the main thread (StartupHolder's DatabaseSnapshot), so Room is told to allow that.
 */
class DatabaseFactory(private val context: Context) {

    fun open(): Database =
        Room.databaseBuilder(context.applicationContext, Database::class.java, NAME).allowMainThreadQueries()
            .addMigrations(*MIGRATIONS).build()

    /** One schema step of the first commit (DatabaseMigration, DatabaseMigration2) run on the database Room migrates. */
    private class Step(from: Int, to: Int, private val step: ActionHandler) : Migration(from, to) {
        override fun migrate(db: SupportSQLiteDatabase) {
            step.invoke(SqlDatabase(db))
        }
    }

    companion object {
        const val NAME = "launcher.db"

        /**
         * The schema steps in the order in which each finds the tables and columns that the one before leaves, from
         * the first schema's entity tables (AppEntity, FeedEntity, ...) to the tables Database_Impl makes. No file
         * shows their version numbers, so step i goes from version i + 1 to i + 2 (a guess).
         */
        @JvmField
        val STEPS: List<ActionHandler> = listOf(
            DatabaseMigration2(9), DatabaseMigration2(11), DatabaseMigration2(20), DatabaseMigration2(21),
            DatabaseMigration2(22), DatabaseMigration2(12), DatabaseMigration2(23), DatabaseMigration2(24),
            DatabaseMigration2(19), DatabaseMigration2(25), DatabaseMigration2(26), DatabaseMigration(5),
            DatabaseMigration2(10), DatabaseMigration2(28), DatabaseMigration2(29), DatabaseMigration(0),
            DatabaseMigration(1), DatabaseMigration(2), DatabaseMigration(3), DatabaseMigration2(13),
            DatabaseMigration2(14), DatabaseMigration2(15), DatabaseMigration2(16), DatabaseMigration2(17),
            DatabaseMigration2(18),
        )

        /** Each step as a migration; DatabaseMigration 4 undoes DatabaseMigration 3 (version 19 to 20), a step back. */
        @JvmField
        val MIGRATIONS: Array<Migration> =
            (STEPS.mapIndexed { i, step -> Step(i + 1, i + 2, step) } + Step(20, 19, DatabaseMigration(4))).toTypedArray()
    }
}
