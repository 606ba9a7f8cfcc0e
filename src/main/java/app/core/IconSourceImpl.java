package app.core;

/**
 * The icon source that a category icon store renders its icons with (ViewRevealCoroutine.loadIconBitmap): resolve
 * gives the icon pack that it holds (null: the default icons). No file shows more of it.
 */
public final class IconSourceImpl {
    public final Object iconPack;

    public IconSourceImpl(Object iconPack) {
        this.iconPack = iconPack;
    }

    public Object resolve() {
        return iconPack;
    }
}
