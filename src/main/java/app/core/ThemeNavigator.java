package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Hands a screen's result to the screen that opened it: the fragment result under key, through the parent fragment manager. */
public final class ThemeNavigator {
    private ThemeNavigator() {
    }

    public static void setResult(Fragment fragment, String key, Bundle result) {
        fragment.getParentFragmentManager().setFragmentResult(key, result);
    }
}
