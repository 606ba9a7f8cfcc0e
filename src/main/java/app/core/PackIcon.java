package app.core;

import android.content.Context;

/** An icon drawn from an icon pack: the pack, its name, the context, size and shape it is drawn with. */
public final class PackIcon extends IconSource {
    public final IconPack iconPack;
    public final String packName;
    public final Context context;
    public final int size;
    public final IconShapeBase shape;

    public PackIcon(IconPack iconPack, String packName, Context context, int size, IconShapeBase shape) {
        super(1);
        this.iconPack = iconPack;
        this.packName = packName;
        this.context = context;
        this.size = size;
        this.shape = shape;
    }

    @Override
    public CharSequence getTitle() {
        return packName;
    }

    @Override
    public long getId() {
        return packName.hashCode();
    }
}
