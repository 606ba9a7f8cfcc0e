/*
 * Routes content that an input method commits, such as an inserted image, to the receive-content
 * handling of the view held by the CallbackHub. commitContent wraps the platform info, requests
 * URI read permission when flagged, packs the URI into a ClipData with source 2 and calls
 * ViewCompat.performReceiveContent; only content the view leaves unconsumed falls through to the
 * wrapped connection.
 */
package app.core;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CallbackHub listener;

    public ContentCommitConnection(InputConnection delegate, CallbackHub listener) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap the delegate later.
        super(delegate, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputContentInfoCompat taggedMessage;
        if (inputContentInfo == null) {
            taggedMessage = null;
        } else {
            taggedMessage = InputContentInfoCompat.wrap(inputContentInfo);
        }
        final View inputTarget = (View) this.listener.target;
        Bundle bundle2;
        // Bit 1 is the grant-read-URI-permission flag; permission must be held before the view
        // reads the URI, and if the request throws, the whole commit falls back to the delegate
        // unchanged.
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) taggedMessage.unwrap()).requestPermission();
            } catch (Exception e) {
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) taggedMessage.unwrap();
            // Extras are copied rather than modified so the caller's bundle never gains the
            // InputContentInfo entry.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        } else {
            bundle2 = bundle;
        }
        InputContentInfo inputContentInfo3 = (InputContentInfo) taggedMessage.unwrap();
        ClipData clipData = new ClipData(inputContentInfo3.getDescription(), new ClipData.Item(inputContentInfo3.getContentUri()));
        // Source 2 is an input method. ContentInfoCompat.Builder uses the platform builder from API 31
        // and its own fields before.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfo3.getLinkUri());
        builder.setExtras(bundle2);
        // A null return means the view consumed everything, so the commit reports success;
        // otherwise the delegate gets the original flags and extras.
        if (ViewCompat.performReceiveContent(inputTarget, builder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
