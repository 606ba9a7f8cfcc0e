/*
 * Wraps the platform's content-receiving calls on a view, converting between the holder type and
 * the platform ContentInfo.
 */
package app.core;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ReceiveContentCompat 
{
    public static String[] getMimeTypes(View view) 
    {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoHolder receiveContent(View view, ContentInfoHolder contentInfoHolderWrapper) 
    {
        ContentInfo contentInfo = contentInfoHolderWrapper.compat.getContentInfo();
        Objects.requireNonNull(contentInfo);
        ContentInfo remaining = view.performReceiveContent(contentInfo);
        // Null means nothing is left over; if the view hands back the same object, the original
        // holder is reused, and any other remainder is wrapped anew.
        if (remaining == null) 
        {
            return null;
        }
        return remaining == contentInfo ? contentInfoHolderWrapper : new ContentInfoHolder(new ContentInfoImpl(remaining));
    }
}
