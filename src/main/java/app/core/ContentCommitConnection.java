package app.core;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CallbackHub listener;

    public ContentCommitConnection(InputConnection delegate, CallbackHub listener) {
        super(delegate, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        TaggedMessage taggedMessage;
        if (inputContentInfo == null) {
            taggedMessage = null;
        } else {
            taggedMessage = new TaggedMessage(26, new ClassTypeToken(17, inputContentInfo));
        }
        final InputTarget inputTarget = (InputTarget) this.listener.target;
        Bundle bundle2;
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((ClassTypeToken) taggedMessage.data).value).requestPermission();
            } catch (Exception e) {
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((ClassTypeToken) taggedMessage.data).value;
            // The caller's bundle is copied, not modified, before the content info is added under
            // the androidx key.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        } else {
            bundle2 = bundle;
        }
        InputContentInfo inputContentInfo3 = (InputContentInfo) ((ClassTypeToken) taggedMessage.data).value;
        ClipData clipData = new ClipData(inputContentInfo3.getDescription(), new ClipData.Item(inputContentInfo3.getContentUri()));
        ContentBuilder builder;
        // From API 31 the platform builder is used. Older versions fill the legacy builder's
        // fields directly.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentBuilder(clipData, 2);
        } else {
            LegacyBuilder legacyBuilder = new LegacyBuilder();
            builder = legacyBuilder;
            legacyBuilder.data = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(inputContentInfo3.getLinkUri());
        builder.setExtras(bundle2);
        // A null return means the target took all the content. Otherwise the original arguments go
        // to the wrapped connection.
        if (ViewCompat.performReceiveContent(inputTarget, builder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
