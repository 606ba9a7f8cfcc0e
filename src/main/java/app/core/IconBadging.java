package app.core;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * Renders icons into square bitmaps of the icon size (IconLoader, built with a context and a
 * density, is the one that the container hands out). The statics are the calls with Kotlin's
 * default arguments: bit 2 of defaults leaves the user null, bit 4 normalizes the icon's scale.
 */
public interface IconBadging {

    /** drawable rendered by config, for user (badged when another profile's), as an icon bitmap. */
    static IconBitmap render(IconBadging config, Drawable drawable, UserHandle user, boolean normalize, int defaults) {
        if ((defaults & 2) != 0) user = null;
        if ((defaults & 4) != 0) normalize = true;
        return new IconBitmap(((IconLoader) config).renderIcon(drawable, user, normalize, null, false));
    }

    /** drawable drawn into a size by size bitmap, as an icon bitmap; the user and normalize defaults do not change a plain draw. */
    static IconBitmap drawIcon(int size, Drawable drawable, UserHandle user, boolean normalize, int defaults) {
        return new IconBitmap(BitmapUtils2.renderToBitmap(drawable, size, 0));
    }

    /** render under the name SuspendBlock 7 and 9 call it by. */
    static IconBitmap badge(IconBadging config, Drawable drawable, UserHandle user, boolean normalize, int defaults) {
        return render(config, drawable, user, normalize, defaults);
    }

    /** drawable rendered by this configuration with the default user and scale (ThemeIconLoader's generated-pack icons). */
    default Drawable applyBadge(Drawable drawable) {
        return badge(this, drawable, null, false, 6);
    }

    /** drawIcon under the name SuspendBlock's default kind calls it by. */
    static IconBitmap badge(int size, Drawable drawable, UserHandle user, boolean normalize, int defaults) {
        return drawIcon(size, drawable, user, normalize, defaults);
    }

    /** drawIcon at the current value of an icon size state (SuspendBlock 7: the icon pack manager's size). */
    static IconBitmap badge(kotlinx.coroutines.flow.StateFlow<Integer> size, Drawable drawable, UserHandle user, boolean normalize, int defaults) {
        return drawIcon(size.getValue(), drawable, user, normalize, defaults);
    }
}
