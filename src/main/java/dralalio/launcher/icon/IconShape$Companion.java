package dralalio.launcher.icon;

import app.core.IconCallback;
import app.core.IconShapeBase;

/** The icon shapes' companion under the name Java code imports: the default shape. */
public final class IconShape$Companion {
    private IconShape$Companion() {
    }

    public static IconShapeBase getDefault() {
        return IconCallback.CIRCLE;
    }
}
