package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An icon pack that the app generates itself (an Anycons pack, id "~nld.<style>.<options>", whose style PackParser
 * reads), listed first in the app-icons sheet (IconSectionBuilder keeps these); its icon is the Anycons glyph drawn in
 * its style (PackIcons), in the app's theme.
 */
public class BuiltinIconPack extends IconPackOption {
    /**
     * The packs offered: one per AnyconsConfig style that IconDrawableCreator draws (Marble has no drawer), with the
     * first value of each option, in PackParser's order of the parts.
     */
    static final List<String> OFFERED = Arrays.asList("~nld.outline.fill.thin", "~nld.material.vivid.thin",
            "~nld.outline_chroma.thin.theme_colors", "~nld.sticker.theme_colors", "~nld.watercolor.theme_colors",
            "~nld.bright.theme_colors", "~nld.dots.dot.theme_colors");

    public final String id;
    public final IconStyleSpec spec;

    public BuiltinIconPack(String id) {
        this.id = id;
        this.spec = PackParser.parsePack(id);
    }

    /** The generated packs, in the order the sheet lists them. */
    public static List<IconPackOption> offered() {
        List<IconPackOption> packs = new ArrayList<>();
        for (String id : OFFERED) packs.add(new BuiltinIconPack(id));
        return packs;
    }

    @Override
    public String packageId() {
        return id;
    }

    @Override
    public CharSequence label(Context context) {
        switch (spec.style) {
            case OUTLINE: return context.getText(R.string.anycons_style_outline);
            case MATERIAL: return context.getText(R.string.anycons_style_material);
            case OUTLINE_CHROMA: return context.getText(R.string.anycons_style_outline_chroma);
            case STICKER: return context.getText(R.string.anycons_style_sticker);
            case WATERCOLOR: return context.getText(R.string.anycons_style_watercolor);
            case BRIGHT: return context.getText(R.string.anycons_style_bright);
            default: return context.getText(R.string.anycons_style_dots);
        }
    }

    @Override
    public Drawable icon() {
        return PackIconsKt.packIcon(spec);
    }
}
