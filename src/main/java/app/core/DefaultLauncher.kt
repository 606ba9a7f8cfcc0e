package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager

/**
 * The activity that a plain HOME intent opens without asking: the default home app's, or the
 * system's chooser when no default is set.
 */
fun Context.resolveDefaultLauncher(): ActivityInfo? =
    packageManager.resolveActivity(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
        PackageManager.MATCH_DEFAULT_ONLY,
    )?.activityInfo
