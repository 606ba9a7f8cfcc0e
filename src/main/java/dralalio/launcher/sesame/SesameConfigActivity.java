/*
 * An activity that shows nothing itself: once created it calls goHome and finishes at once,
 * reports no default screen, and throws if asked for a content container.
 */
package dralalio.launcher.sesame;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.ActivityBase;
import app.core.ScreenType;

public final class SesameConfigActivity extends ActivityBase {
    @Override
    public final ScreenType getDefaultScreen() {
        return ScreenType.NONE;
    }

    @Override
    public final ViewGroup getContentContainer() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goHome();
        finish();
    }
}
