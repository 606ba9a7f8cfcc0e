package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The implementation that the usage breaker's module binds under IconRepository (SetupActions 13 and 26,
 * ComponentDefinitions 17), and that the icon vote's screen (VotingScreen) is made with. The generated icons it knows
 * are those of IconRegistry (the apps that have one, by their activity's key); no file shows how an anycons icon is
 * drawn, so an icon is the registered drawable, or none.
 */
public class DefaultIconRepository extends IconRepository {
    public DefaultIconRepository(ThemeTarget theme, IconSizeManager sizeSource, IconSizeProvider sizeProvider,
            Object controller, CoroutineScope scope) {
        super(theme, sizeSource, sizeProvider, controller, scope);
    }

    @Override
    public List<String> loadIconNames() {
        return new ArrayList<>(IconRegistry.registered.keySet());
    }

    /** Nothing is kept between reads: each read looks at IconRegistry again. */
    @Override
    public void reload() {
    }

    @Override
    public Object loadIcon(Context context, AppResourceSource source, String name, boolean badged, Continuation<? super Drawable> continuation) {
        Object icon = IconRegistry.registered.get(name);
        return icon instanceof Drawable ? (Drawable) icon : null;
    }

    @Override
    public Drawable loadBlocking(FilterItem item, Context context) {
        Object icon = IconRegistry.registered.get(item.target.key);
        return icon instanceof Drawable ? (Drawable) icon : null;
    }
}
