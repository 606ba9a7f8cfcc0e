/*
 * Keeps one platform ContentInfo, set once at construction, and returns that same instance from
 * getContentInfo.
 */
package app.core;

import android.view.ContentInfo;

/**
 * Holds a platform ContentInfo.
 */
public final class ContentInfoImpl {
    public final ContentInfo contentInfo;

    public ContentInfoImpl(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public ContentInfo getContentInfo() {
        return contentInfo;
    }
}
