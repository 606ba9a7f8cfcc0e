package app.core;

import android.app.Activity;

/** Told the outcome of each permission once the activity receives a permission request result. */
public interface PermissionListener {
    void onPermissionResult(Activity activity, String permission, boolean granted);
}
