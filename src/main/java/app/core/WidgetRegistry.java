package app.core;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * The icons registered for apps, as the container hands the registry out (ServiceFactory's theme repository takes
 * it): by package, the icon that stands for an app (entries: it wins over a category icon, and a voted app whose
 * package is here counts as added), the registered items (items), and the icons that the icon pack preview's
 * slideshow has drawn, by component (defaultAnimation: ViewActionDispatcher 1 hands it to SlideshowLoop as its cache).
 * Nothing registers an icon here yet, so the maps start empty.
 */
public final class WidgetRegistry {
    public static final Map<String, Object> entries = new HashMap<>();
    public static final Map<Object, Object> items = new HashMap<>();
    public static final Map<ComponentName, Drawable> defaultAnimation = new HashMap<>();
}
