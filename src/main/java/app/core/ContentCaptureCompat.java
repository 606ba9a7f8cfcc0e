package app.core;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/** Content capture access for views (Android 10 and up; callers check the version). */
public final class ContentCaptureCompat {
    private ContentCaptureCompat() {
    }

    public static ContentCaptureSession getSession(View view) {
        return view.getContentCaptureSession();
    }
}
