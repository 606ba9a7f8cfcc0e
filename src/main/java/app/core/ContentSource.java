package app.core;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * A content provider to read: the resolver and the uri that ContentHelper queries, with the
 * columns it reads (column 0 as the key, column 1 as the value). RenderNode2.recordContent also
 * takes it as the content to record.
 */
public final class ContentSource {

    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ContentSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
