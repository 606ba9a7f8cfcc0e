/*
 * Turns a package name into an icon style spec. It checks the name, reads its parts in order,
 * matches the first part to an AnyconsStyle by its serialized form, then matches zero, one or two
 * more parts to that style's option enums and builds the spec. A part that matches nothing is
 * logged and yields null, while an invalid name or an experimental spec throws
 * SerializationException. Every lookup is the same linear scan comparing getSerialized() with the
 * part, and the switch that picks the branch keys on the style's ordinal.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import kotlinx.serialization.SerializationException;

/**
 * Has no fields; parsePack is static, so each call works only on its own local state.
 */
public final class PackParser {
    /**
     * Reads the icon style and its style-specific options from the parts of the given package name.
     */
    public static IconStyleSpec parsePack(String str) {
        AppResourceSource.Companion.getClass();
        // The check runs before any part is read, so a bad name fails with an exception naming the
        // whole input rather than returning null.
        if (!PackageNameValidator.isValid(str)) {
            throw new SerializationException("Invalid package name: ".concat(str));
        }
        // Parts are read through nextPart() in a fixed order: the style first, then the options of
        // that style in the order each branch asks for them.
        PackIdParts privacyPolicyClickListener = new PackIdParts(str);
        // Shared index for whichever single scan in the chosen branch uses it; each branch runs at
        // most one loop on i, so it is still 0 when that loop starts.
        int i = 0;
        String nextPart = privacyPolicyClickListener.nextPart();
        // Linear search over the style constants; if none has a serialized form equal to the first
        // part, style ends as null.
        AnyconsStyle[] values = AnyconsStyle.values();
        int length = values.length;
        int i2 = 0;
        AnyconsStyle style;
        while (true) {
            if (i2 >= length) {
                style = null;
                break;
            }
            AnyconsStyle anyconsStyle = values[i2];
            if (EqualityUtils.areEqual(anyconsStyle.getSerialized(), nextPart)) {
                style = anyconsStyle;
                break;
            }
            i2++;
        }
        // An unknown style is not an exception here: the part is logged and the caller gets null.
        if (style == null) {
            Logger3.log(nextPart);
            return null;
        }
        // Only the two fixed configs in the last two style branches use this empty list.
        final EmptyList list = EmptyList.INSTANCE;
        IconStyleSpec spec;
        // Dispatch uses the enum's declaration order, so reordering the AnyconsStyle constants
        // would send a style to another branch's parsing and constructor.
        switch (style.ordinal()) {
            // Ordinal 0 reads two more parts, a fill type then a thickness; for example, parts
            // [style, f, t] with f and t both matching give OutlineSelection(f, t).
            case 0:
                OutlineSelection.Companion.getClass();
                String nextPart2 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Outline.FillType[] values2 = AnyconsConfig.Outline.FillType.values();
                int length2 = values2.length;
                int i3 = 0;
                AnyconsConfig.Outline.FillType fillType;
                while (true) {
                    if (i3 >= length2) {
                        fillType = null;
                        break;
                    }
                    // The candidate is stored before the test, so a match breaks with it set and
                    // only running past the end resets it to null.
                    fillType = values2[i3];
                    if (EqualityUtils.areEqual(fillType.getSerialized(), nextPart2)) {
                        break;
                    }
                    i3++;
                }
                if (fillType == null) {
                    Logger3.log(nextPart2);
                    return null;
                }
                // Read only after the fill type matched; a failed fill type returns before this
                // part is taken.
                String nextPart3 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Outline.Thickness[] values3 = AnyconsConfig.Outline.Thickness.values();
                int length3 = values3.length;
                AnyconsConfig.Outline.Thickness outlineThickness;
                while (true) {
                    if (i >= length3) {
                        outlineThickness = null;
                        break;
                    }
                    outlineThickness = values3[i];
                    if (EqualityUtils.areEqual(outlineThickness.getSerialized(), nextPart3)) {
                        break;
                    }
                    i++;
                }
                // Only the thickness part is logged on failure; the fill type is already known to
                // match.
                if (outlineThickness != null) {
                    spec = new OutlineSelection(fillType, outlineThickness);
                    break;
                }
                Logger3.log(nextPart3);
                return null;
            // Ordinal 1 follows the same two-step pattern, a shade then a thickness from the
            // Material options, and the shade part must come first.
            case 1:
                MaterialSelection.Companion.getClass();
                String nextPart4 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Material.Shade[] values4 = AnyconsConfig.Material.Shade.values();
                int length4 = values4.length;
                int i4 = 0;
                AnyconsConfig.Material.Shade shade;
                while (true) {
                    if (i4 >= length4) {
                        shade = null;
                        break;
                    }
                    shade = values4[i4];
                    if (EqualityUtils.areEqual(shade.getSerialized(), nextPart4)) {
                        break;
                    }
                    i4++;
                }
                if (shade == null) {
                    Logger3.log(nextPart4);
                    return null;
                }
                String nextPart5 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Material.Thickness[] values5 = AnyconsConfig.Material.Thickness.values();
                int length5 = values5.length;
                AnyconsConfig.Material.Thickness materialThickness;
                while (true) {
                    if (i >= length5) {
                        materialThickness = null;
                        break;
                    }
                    materialThickness = values5[i];
                    if (EqualityUtils.areEqual(materialThickness.getSerialized(), nextPart5)) {
                        break;
                    }
                    i++;
                }
                if (materialThickness != null) {
                    // Built only after both the shade and the thickness matched.
                    spec = new MaterialSelection(shade, materialThickness);
                    break;
                }
                Logger3.log(nextPart5);
                return null;
            // Ordinals 2 to 5 each read a single part, a colour palette of their own style, and
            // wrap it alone.
            case 2:
                StickerSelection.Companion.getClass();
                String nextPart6 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Sticker.ColorPalette[] values6 = AnyconsConfig.Sticker.ColorPalette.values();
                int length6 = values6.length;
                AnyconsConfig.Sticker.ColorPalette stickerPalette;
                while (true) {
                    if (i >= length6) {
                        stickerPalette = null;
                        break;
                    }
                    stickerPalette = values6[i];
                    if (EqualityUtils.areEqual(stickerPalette.getSerialized(), nextPart6)) {
                        break;
                    }
                    i++;
                }
                if (stickerPalette != null) {
                    spec = new StickerSelection(stickerPalette);
                    break;
                }
                Logger3.log(nextPart6);
                return null;
            // Marble uses its own palette enum, so a serialized value that is valid for another
            // style's palette need not match here.
            case 3:
                MarbleSettings.Companion.getClass();
                String nextPart7 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Marble.ColorPalette[] values7 = AnyconsConfig.Marble.ColorPalette.values();
                int length7 = values7.length;
                AnyconsConfig.Marble.ColorPalette marblePalette;
                while (true) {
                    if (i >= length7) {
                        marblePalette = null;
                        break;
                    }
                    marblePalette = values7[i];
                    if (EqualityUtils.areEqual(marblePalette.getSerialized(), nextPart7)) {
                        break;
                    }
                    i++;
                }
                if (marblePalette != null) {
                    spec = new MarbleSettings(marblePalette);
                    break;
                }
                Logger3.log(nextPart7);
                return null;
            // Same single-palette pattern with the Watercolor palette.
            case 4:
                WatercolorSettings.Companion.getClass();
                String nextPart8 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Watercolor.ColorPalette[] values8 = AnyconsConfig.Watercolor.ColorPalette.values();
                int length8 = values8.length;
                AnyconsConfig.Watercolor.ColorPalette watercolorPalette;
                while (true) {
                    if (i >= length8) {
                        watercolorPalette = null;
                        break;
                    }
                    watercolorPalette = values8[i];
                    if (EqualityUtils.areEqual(watercolorPalette.getSerialized(), nextPart8)) {
                        break;
                    }
                    i++;
                }
                if (watercolorPalette != null) {
                    spec = new WatercolorSettings(watercolorPalette);
                    break;
                }
                Logger3.log(nextPart8);
                return null;
            // Same single-palette pattern with the Bright palette; as in the other palette
            // branches, i has not been used before this scan.
            case 5:
                BrightSettings.Companion.getClass();
                String nextPart9 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Bright.ColorPalette[] values9 = AnyconsConfig.Bright.ColorPalette.values();
                int length9 = values9.length;
                AnyconsConfig.Bright.ColorPalette brightPalette;
                while (true) {
                    if (i >= length9) {
                        brightPalette = null;
                        break;
                    }
                    brightPalette = values9[i];
                    if (EqualityUtils.areEqual(brightPalette.getSerialized(), nextPart9)) {
                        break;
                    }
                    i++;
                }
                if (brightPalette != null) {
                    spec = new BrightSettings(brightPalette);
                    break;
                }
                Logger3.log(nextPart9);
                return null;
            // Ordinal 6 takes no further parts; any parts left after the style are not read by
            // this method.
            case 6:
                DefaultStyle.Companion.getClass();
                spec = new DefaultStyle();
                break;
            // Ordinal 7 reads a thickness part first and a palette part second, so the name must
            // give them in that order.
            case 7:
                OutlineChromaSelection.Companion.getClass();
                String nextPart10 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.OutlineChroma.Thickness[] values10 = AnyconsConfig.OutlineChroma.Thickness.values();
                int length10 = values10.length;
                // Own index for the first scan, leaving i at 0 for the palette scan.
                int i5 = 0;
                AnyconsConfig.OutlineChroma.Thickness chromaThickness;
                while (true) {
                    if (i5 >= length10) {
                        chromaThickness = null;
                        break;
                    }
                    chromaThickness = values10[i5];
                    if (EqualityUtils.areEqual(chromaThickness.getSerialized(), nextPart10)) {
                        break;
                    }
                    i5++;
                }
                if (chromaThickness == null) {
                    Logger3.log(nextPart10);
                    return null;
                }
                String nextPart11 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.OutlineChroma.ColorPalette[] values11 = AnyconsConfig.OutlineChroma.ColorPalette.values();
                int length11 = values11.length;
                AnyconsConfig.OutlineChroma.ColorPalette chromaPalette;
                while (true) {
                    if (i >= length11) {
                        chromaPalette = null;
                        break;
                    }
                    chromaPalette = values11[i];
                    if (EqualityUtils.areEqual(chromaPalette.getSerialized(), nextPart11)) {
                        break;
                    }
                    i++;
                }
                if (chromaPalette != null) {
                    spec = new OutlineChromaSelection(chromaThickness, chromaPalette);
                    break;
                }
                Logger3.log(nextPart11);
                return null;
            // Ordinal 8 reads a shape part then a palette part and needs both to match.
            case 8:
                DotsSelection.Companion.getClass();
                String nextPart12 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Dots.Shape[] values12 = AnyconsConfig.Dots.Shape.values();
                int length12 = values12.length;
                // Separate index for the shape scan so the palette scan can still start i at 0.
                int i6 = 0;
                AnyconsConfig.Dots.Shape dotsShape;
                while (true) {
                    if (i6 >= length12) {
                        dotsShape = null;
                        break;
                    }
                    dotsShape = values12[i6];
                    if (EqualityUtils.areEqual(dotsShape.getSerialized(), nextPart12)) {
                        break;
                    }
                    i6++;
                }
                if (dotsShape == null) {
                    Logger3.log(nextPart12);
                    return null;
                }
                String nextPart13 = privacyPolicyClickListener.nextPart();
                AnyconsConfig.Dots.ColorPalette[] values13 = AnyconsConfig.Dots.ColorPalette.values();
                int length13 = values13.length;
                AnyconsConfig.Dots.ColorPalette dotsPalette;
                while (true) {
                    if (i >= length13) {
                        dotsPalette = null;
                        break;
                    }
                    dotsPalette = values13[i];
                    if (EqualityUtils.areEqual(dotsPalette.getSerialized(), nextPart13)) {
                        break;
                    }
                    i++;
                }
                if (dotsPalette != null) {
                    spec = new DotsSelection(dotsShape, dotsPalette);
                    break;
                }
                Logger3.log(nextPart13);
                return null;
            // Ordinals 9 and 10 read no further parts and build a config from fixed arguments: the
            // style constant, the empty list, true, true and 48.
            case 9:
                AnyconsIconPackConfig.Companion.getClass();
                spec = new AnyconsIconPackConfig(AnyconsStyle.HATCHING, list, true, true, 48);
                break;
            // Mirrors the HATCHING branch, differing only in the style constant and the config
            // class.
            case 10:
                GradientIconPackConfig.Companion.getClass();
                spec = new GradientIconPackConfig(AnyconsStyle.GRADIENT, list, true, true, 48);
                break;
            // Reached only if AnyconsStyle has more than eleven constants; it reports and returns
            // null instead of throwing.
            default:
                ErrorLog.report();
                return null;
        }
        // Applies to every branch that built a spec, so a matched but experimental style is
        // rejected with an exception rather than with null.
        if (spec.experimental) {
            throw new SerializationException("pack is experimental: ".concat(str));
        }
        // Non-null here, because each branch either assigned spec or returned null earlier.
        return spec;
    }
}
