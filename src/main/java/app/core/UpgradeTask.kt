package app.core

import android.content.SharedPreferences

/** Runs once after an update: migrates stored data, then records the version that ran. */
class UpgradeTask(val preferences: SharedPreferences)
