package app.core

import android.content.Context

/** Whether the Play Store installed the app (the installing package that Analytics.getInstallerPackage reads). */
fun isInstalledFromPlayStore(context: Context): Boolean =
    Analytics.getInstallerPackage(context.packageManager) == "com.android.vending"
