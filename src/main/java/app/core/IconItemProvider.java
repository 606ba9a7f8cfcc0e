package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Every method except isEnabled must be implemented; providers stay enabled unless they override
 * it.
 * (The first commit's ItemProvider.2.java: a provider of launcher items' icons and views, which shares
 * its name with the purchase screen's ItemProvider but not its role; it takes this name, BRIEF rule 2.)
 */
public interface IconItemProvider {
    String getLabel();

    boolean canHandle(AppEntry baseIconItem);

    boolean isLoading();

    default boolean isEnabled() {
        return true;
    }

    Object bindItem(ItemMetadata itemMetadata, Drawable drawable, int i, boolean z, Continuation2 renderContinuation);

    Object inflateView(Context context, AppEntry baseIconItem, ActionFunction actionFunction, int i, boolean z, Continuation2 resultCallback);

    Object loadIcon(IconRequest iconRequest);

    Object resolve(AppInfo appInfo, ActionFunction actionFunction, int i, boolean z, Continuation2 continuation);
}
