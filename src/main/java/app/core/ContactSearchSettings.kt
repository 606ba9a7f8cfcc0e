package app.core

import android.content.SharedPreferences

/** The contact search setting: the screen host, the permission check and the preferences it writes (body 14). */
class ContactSearchSettings(val screenHost: DefaultScreenHost?, val permissions: DefaultPermissionChecker, val prefs: SharedPreferences)
