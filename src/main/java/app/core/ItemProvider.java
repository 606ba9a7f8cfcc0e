package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Implementations supply one header and one footer object.
 * Every method except isEnabled must be implemented; providers stay enabled unless they override
 * it.
 */
public interface ItemProvider {
	RankingData getHeader();
	Failure2 getFooter();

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
