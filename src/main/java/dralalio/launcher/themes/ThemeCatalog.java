/*
 * Builds a fixed catalog of predefined launcher themes once, when the class initializes, and
 * publishes it through the static themes field. Each theme is a ThemeDefinition made from an id, a
 * wallpaper, a hex accent color, an icon pack id string, a style value from one of the ataglance
 * style enums, a font holder, optional ThemeSettings and a trailing flag or number. The static
 * block fills a fresh array per group and turns each group into a list. It then concatenates four
 * of those lists, in a set order, into a SegmentList and wraps it. Most icon pack ids come from
 * anyconsId; two are concatenated inline.
 */
package dralalio.launcher.themes;

import app.core.IconCallback;
import app.core.ListFactory;
import app.core.LogMessages;
import app.core.RemoteFontHolder;
import app.core.SegmentList;
import core.StyleIds;
import app.core.ThemeMetaKeys;
import app.core.ThemeMode;
import app.core.ThemeSerialKeys;

import dralalio.launcher.ataglance.DayOfWeekStyles;
import dralalio.launcher.ataglance.FrameStyles;
import dralalio.launcher.ataglance.LayoutStyles;
import dralalio.launcher.ataglance.OverlapClockStyles;
import dralalio.launcher.ataglance.ShapeStyles;
import dralalio.launcher.ataglance.TextStyles;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import dralalio.launcher.text.RemoteFont;

import java.util.Collections;
import java.util.List;

/**
 * Declares only static members: the catalog field, its initializer and the id helper. Being
 * abstract, it cannot be instantiated directly, and callers reach everything through the class
 * name.
 */
public abstract class ThemeCatalog {

    /**
     * Assigned exactly once, at the end of the static block. Reading ThemeCatalog.themes triggers
     * class initialization first, so a reader gets the list of 24 entries assembled from the first
     * four groups.
     */
    public static final SegmentList themes;

    static {

        // One array variable serves every group, but each group is a brand-new array. Pointing the
        // variable at the next group therefore never alters an array already passed to
        // ListFactory.listOf.
        ThemeDefinition[] definitions;
        // chunk1 through chunk4 hold the converted groups until the final concatenation. Their
        // addAll order, not their numbering, decides catalog positions.
        List chunk1;
        List chunk2;
        List chunk3;
        List chunk4;

        // Argument order for every entry: id, wallpaper, accent color, icon pack id, style value,
        // font, settings, last value. Wallpapers use either the constructor (category, name) or
        // Companion.create(name, artist), with a null artist here. Fonts use
        // RemoteFontHolder.fromName(name) or wrap new RemoteFont(name, number). This is the only
        // group whose last argument is the boolean true; every later group passes 128 or 192.
        definitions = new ThemeDefinition[] {
                new ThemeDefinition(
                        "plasma",
                        new PredefinedThemeWallpaper("abstract", "plasma"),
                        "#7C6DB5",
                        anyconsId(AnyconsStyle.MATERIAL, ListFactory.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD)),
                        LayoutStyles.VARIANT_1.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("righteous")),
                        new ThemeSettings(1.1f, null, 0, IconCallback.CIRCLE, 14),
                        true
                ),
                new ThemeDefinition(
                        "way_home",
                        new PredefinedThemeWallpaper("lofi", "way-home"),
                        "#EE5D46",
                        anyconsId(AnyconsStyle.MATERIAL, ListFactory.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD)),
                        OverlapClockStyles.VARIANT_1.value,
                        new RemoteFontHolder(new RemoteFont("tsukimi-rounded", 7)),
                        new ThemeSettings(0f, null, 0, IconCallback.SQUIRCLE, 15),
                        true
                ),
                new ThemeDefinition(
                        "poppies",
                        PredefinedThemeWallpaper.Companion.create("poppies", null),
                        "#FDDEDC",
                        anyconsId(AnyconsStyle.OUTLINE, ListFactory.listOf(AnyconsConfig.Outline.FillType.NO_FILL, AnyconsConfig.Outline.Thickness.THIN)),
                        ThemeMetaKeys.KEY_1.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("sour-gummy")),
                        new ThemeSettings(0.92f, ThemeMode.DARK, 0, null, 26),
                        true
                ),
        };

        // Converts the three-entry first group. It becomes catalog positions 0 to 2: plasma,
        // way_home and poppies.
        chunk1 = ListFactory.listOf(definitions);

        // Second group, three entries. In this group and the next two, every entry with null
        // ThemeSettings passes 192 as its last argument, and every entry with settings passes 128.
        // For example, cozy_skyline has null and 192, while carbon has settings and 128.
        // ThemeSettings takes a float, a ThemeMode or null, an int, an IconCallback or null, and a
        // final int.
        definitions = new ThemeDefinition[] {
                new ThemeDefinition(
                        "carbon",
                        new PredefinedThemeWallpaper("gradient", "carbon"),
                        "#bbbbbb",
                        anyconsId(AnyconsStyle.OUTLINE, ListFactory.listOf(AnyconsConfig.Outline.FillType.NO_FILL, AnyconsConfig.Outline.Thickness.THIN)),
                        TextStyles.VARIANT_1.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("lexend")),
                        new ThemeSettings(0f, null, 0, IconCallback.CIRCLE, 15),
                        128
                ),
                new ThemeDefinition(
                        "dune",
                        new PredefinedThemeWallpaper("abstract", "black-dunes"),
                        "#C5C5C5",
                        anyconsId(AnyconsStyle.DOTS, ListFactory.listOf(AnyconsConfig.Dots.Shape.DOT, AnyconsConfig.Dots.ColorPalette.THEME_COLORS)),
                        ThemeMetaKeys.KEY_2.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("montserrat")),
                        new ThemeSettings(1.1f, null, 0, null, 30),
                        128
                ),
                new ThemeDefinition(
                        "cozy_skyline",
                        new PredefinedThemeWallpaper("lofi", "cosy-couch"),
                        "#00A1A0",
                        anyconsId(AnyconsStyle.STICKER, Collections.singletonList(AnyconsConfig.Sticker.ColorPalette.APP_COLORS)),
                        OverlapClockStyles.VARIANT_2.value,
                        new RemoteFontHolder(new RemoteFont("tsukimi-rounded", 7)),
                        null,
                        192
                )
        };

        // Converts the second group, which lands at positions 3 to 5: carbon, dune and
        // cozy_skyline.
        chunk2 = ListFactory.listOf(definitions);

        // Third group, eight entries, mixing both wallpaper forms. vines and blue_smoke are the
        // only catalog entries whose ThemeSettings third argument is nonzero (80 and 90); every
        // other settings object passes 0 there. forest and mountain_path pass null settings
        // together with 192. Across the catalog, the first settings float runs from 0 to 1.4 and
        // the last settings int from 2 to 30.
        definitions = new ThemeDefinition[] {
                new ThemeDefinition(
                        "eucalyptus",
                        PredefinedThemeWallpaper.Companion.create("eucalyptus", null),
                        "#CACB9B",
                        anyconsId(AnyconsStyle.MATERIAL, ListFactory.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.THIN)),
                        FrameStyles.VARIANT_1.value,
                        new RemoteFontHolder(new RemoteFont("tsukimi-rounded", 6)),
                        new ThemeSettings(0f, ThemeMode.DARK, 0, IconCallback.SQUIRCLE, 11),
                        128
                ),
                new ThemeDefinition(
                        "moody_sunset",
                        PredefinedThemeWallpaper.Companion.create("moody-sunset", null),
                        "#FBBB1F",
                        anyconsId(AnyconsStyle.STICKER, Collections.singletonList(AnyconsConfig.Sticker.ColorPalette.THEME_COLORS)),
                        LayoutStyles.VARIANT_2.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("merienda")),
                        new ThemeSettings(1.2f, null, 0, null, 30),
                        128
                ),
                new ThemeDefinition(
                        "shore",
                        PredefinedThemeWallpaper.Companion.create("shore", null),
                        "#1E99C7",
                        anyconsId(AnyconsStyle.MATERIAL, ListFactory.listOf(AnyconsConfig.Material.Shade.DARK, AnyconsConfig.Material.Thickness.BOLD)),
                        ThemeMetaKeys.KEY_3.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("kalam")),
                        new ThemeSettings(0f, null, 0, IconCallback.CIRCLE, 15),
                        128
                ),
                new ThemeDefinition(
                        "white",
                        new PredefinedThemeWallpaper("abstract", "solid-white"),
                        "#FFFFFF",
                        anyconsId(AnyconsStyle.OUTLINE, ListFactory.listOf(AnyconsConfig.Outline.FillType.FILL, AnyconsConfig.Outline.Thickness.THIN)),
                        TextStyles.VARIANT_2.value,
                        new RemoteFontHolder(new RemoteFont("manrope", 3)),
                        new ThemeSettings(0f, ThemeMode.DARK, 0, null, 27),
                        128
                ),
                new ThemeDefinition(
                        "vines",
                        new PredefinedThemeWallpaper("plants", "turtle-vine"),
                        "#73962D",
                        anyconsId(AnyconsStyle.MATERIAL, ListFactory.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.THIN)),
                        FrameStyles.VARIANT_2.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("montserrat")),
                        new ThemeSettings(0f, ThemeMode.DARK, 80, IconCallback.CIRCLE, 3),
                        128
                ),
                new ThemeDefinition(
                        "blue_smoke",
                        new PredefinedThemeWallpaper("abstract", "blue-smoke"),
                        "#2967C8",
                        anyconsId(AnyconsStyle.MATERIAL, ListFactory.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.THIN)),
                        DayOfWeekStyles.VARIANT_2.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("nunito")),
                        new ThemeSettings(1.2f, ThemeMode.DARK, 90, IconCallback.ROUNDED_SQUARE, 2),
                        128
                ),
                new ThemeDefinition(
                        "forest",
                        new PredefinedThemeWallpaper("anime", "cedars"),
                        "#7F854C",
                        anyconsId(AnyconsStyle.WATERCOLOR, Collections.singletonList(AnyconsConfig.Watercolor.ColorPalette.THEME_COLORS)),
                        ThemeMetaKeys.KEY_4.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("fuzzy-bubbles")),
                        null,
                        192
                ),
                new ThemeDefinition(
                        "mountain_path",
                        new PredefinedThemeWallpaper("anime", "mist"),
                        "#922921",
                        anyconsId(AnyconsStyle.DOTS, ListFactory.listOf(AnyconsConfig.Dots.Shape.DIAMOND, AnyconsConfig.Dots.ColorPalette.THEME_COLORS)),
                        ThemeMetaKeys.KEY_5.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("nothing-you-could-do")),
                        null,
                        192
                ),
        };

        // Although built third, this list is added last. Its eight entries therefore occupy
        // positions 16 to 23, from eucalyptus at 16 to mountain_path at 23.
        chunk3 = ListFactory.listOf(definitions);

        // Fourth group, ten entries. Every wallpaper here comes from Companion.create with an
        // Artists constant rather than null. night_plane does not call anyconsId: it concatenates
        // "~nld." with AnyconsStyle.Stellar.getSerialized() directly, so no option list and no
        // appendStyle or joinTo call is involved. purple_clouds, red_mountain and white_clouds
        // pass null settings and 192.
        definitions = new ThemeDefinition[] {
                new ThemeDefinition(
                        "night_plane",
                        PredefinedThemeWallpaper.Companion.create("night-plane", Artists.ARTIST_1),
                        "#C2C2C2",
                        "~nld." + AnyconsStyle.Stellar.getSerialized(),
                        OverlapClockStyles.VARIANT_7.value,
                        new RemoteFontHolder(new RemoteFont("manrope", 6)),
                        new ThemeSettings(0f, null, 0, IconCallback.SQUIRCLE, 15),
                        128
                ),
                new ThemeDefinition(
                        "wall_cat",
                        PredefinedThemeWallpaper.Companion.create("wall-cat", Artists.ARTIST_2),
                        "#95CEEC",
                        anyconsId(AnyconsStyle.BRIGHT, Collections.singletonList(AnyconsConfig.Bright.ColorPalette.THEME_COLORS)),
                        DayOfWeekStyles.VARIANT_1.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("pangolin")),
                        new ThemeSettings(0f, ThemeMode.DARK, 0, IconCallback.CIRCLE, 11),
                        128
                ),
                new ThemeDefinition(
                        "blue_mountains",
                        PredefinedThemeWallpaper.Companion.create("blue-mountains", Artists.ARTIST_1),
                        "#E8A25F",
                        anyconsId(AnyconsStyle.OUTLINE_CHROMA, ListFactory.listOf(AnyconsConfig.OutlineChroma.Thickness.BOLD, AnyconsConfig.OutlineChroma.ColorPalette.THEME_COLORS)),
                        TextStyles.VARIANT_3.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("lexend")),
                        new ThemeSettings(1.4f, null, 0, null, 30),
                        128
                ),
                new ThemeDefinition(
                        "purple_clouds",
                        PredefinedThemeWallpaper.Companion.create("purple-clouds", Artists.ARTIST_1),
                        "#AD71D9",
                        anyconsId(AnyconsStyle.STICKER, Collections.singletonList(AnyconsConfig.Sticker.ColorPalette.CORAL)),
                        FrameStyles.VARIANT_3.value,
                        new RemoteFontHolder(new RemoteFont("manrope", 7)),
                        null,
                        192
                ),
                new ThemeDefinition(
                        "mediterranean_village",
                        PredefinedThemeWallpaper.Companion.create("coastal-village", Artists.ARTIST_3),
                        "#EBC85C",
                        anyconsId(AnyconsStyle.BRIGHT, Collections.singletonList(AnyconsConfig.Bright.ColorPalette.THEME_COLORS)),
                        OverlapClockStyles.VARIANT_3.value,
                        new RemoteFontHolder(new RemoteFont("tsukimi-rounded", 7)),
                        new ThemeSettings(0f, null, 0, IconCallback.SQUIRCLE, 15),
                        128
                ),
                new ThemeDefinition(
                        "night_frog",
                        PredefinedThemeWallpaper.Companion.create("night-frog", Artists.ARTIST_4),
                        "#C9E26C",
                        anyconsId(AnyconsStyle.BRIGHT, Collections.singletonList(AnyconsConfig.Bright.ColorPalette.THEME_COLORS)),
                        OverlapClockStyles.VARIANT_4.value,
                        new RemoteFontHolder(new RemoteFont("gaegu", 7)),
                        new ThemeSettings(0f, null, 0, IconCallback.CIRCLE, 15),
                        128
                ),
                new ThemeDefinition(
                        "red_mountain",
                        PredefinedThemeWallpaper.Companion.create("red-mountain", Artists.ARTIST_5),
                        "#AC404C",
                        anyconsId(AnyconsStyle.STICKER, Collections.singletonList(AnyconsConfig.Sticker.ColorPalette.CORAL)),
                        DayOfWeekStyles.VARIANT_3.value,
                        new RemoteFontHolder(new RemoteFont("gaegu", 7)),
                        null,
                        192
                ),
                new ThemeDefinition(
                        "white_clouds",
                        PredefinedThemeWallpaper.Companion.create("white-clouds", Artists.ARTIST_6),
                        "#5FB2E9",
                        anyconsId(AnyconsStyle.WATERCOLOR, Collections.singletonList(AnyconsConfig.Watercolor.ColorPalette.THEME_COLORS)),
                        OverlapClockStyles.VARIANT_5.value,
                        new RemoteFontHolder(new RemoteFont("sour-gummy", 5)),
                        null,
                        192
                ),
                new ThemeDefinition(
                        "dark_forest_road",
                        PredefinedThemeWallpaper.Companion.create("dark-forest-road", Artists.ARTIST_6),
                        "#E75A3B",
                        anyconsId(AnyconsStyle.BRIGHT, Collections.singletonList(AnyconsConfig.Bright.ColorPalette.THEME_COLORS)),
                        FrameStyles.VARIANT_4.value,
                        new RemoteFontHolder(new RemoteFont("manrope", 5)),
                        new ThemeSettings(0f, null, 0, IconCallback.SQUIRCLE, 15),
                        128
                ),
                new ThemeDefinition(
                        "lilypad_river",
                        PredefinedThemeWallpaper.Companion.create("lilypad-river", Artists.ARTIST_2),
                        "#CD9FAD",
                        anyconsId(AnyconsStyle.MATERIAL, ListFactory.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD)),
                        OverlapClockStyles.VARIANT_6.value,
                        new RemoteFontHolder(new RemoteFont("tsukimi-rounded", 7)),
                        new ThemeSettings(0f, null, 0, IconCallback.CIRCLE, 15),
                        128
                ),
        };

        // Added right after chunk2, so these ten entries take positions 6 to 15, from night_plane
        // at 6 to lilypad_river at 15.
        chunk4 = ListFactory.listOf(definitions);

        definitions = new ThemeDefinition[] {
                new ThemeDefinition(
                        "purple_lightning",
                        PredefinedThemeWallpaper.Companion.create("purple-lightning", Artists.ARTIST_1),
                        "#C776D4",
                        anyconsId(AnyconsStyle.OUTLINE_CHROMA, ListFactory.listOf(AnyconsConfig.OutlineChroma.Thickness.THIN, AnyconsConfig.OutlineChroma.ColorPalette.THEME_COLORS)),
                        FrameStyles.VARIANT_5.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("montserrat")),
                        new ThemeSettings(1.5f, null, 0, null, 30),
                        128
                ),
                new ThemeDefinition(
                        "orange_moon",
                        PredefinedThemeWallpaper.Companion.create("orange-moon", Artists.ARTIST_1),
                        "#093B6D",
                        anyconsId(AnyconsStyle.WATERCOLOR, Collections.singletonList(AnyconsConfig.Watercolor.ColorPalette.THEME_COLORS)),
                        DayOfWeekStyles.VARIANT_1.value,
                        new RemoteFontHolder(new RemoteFont("sour-gummy", 4)),
                        new ThemeSettings(1.25f, null, 0, null, 30),
                        128
                ),
                new ThemeDefinition(
                        "night_sailboat",
                        PredefinedThemeWallpaper.Companion.create("night-sailboat", Artists.ARTIST_1),
                        "#C2C2C2",
                        anyconsId(AnyconsStyle.MARBLE, Collections.singletonList(AnyconsConfig.Marble.ColorPalette.WHITE)),
                        ShapeStyles.VARIANT_1.value,
                        new RemoteFontHolder(new RemoteFont("righteous", 4)),
                        new ThemeSettings(1.45f, null, 0, IconCallback.ROUNDED_SQUARE, 14),
                        128
                ),
                new ThemeDefinition(
                        "golden_nova",
                        PredefinedThemeWallpaper.Companion.create("golden-nova", Artists.ARTIST_1),
                        "#B48705",
                        anyconsId(AnyconsStyle.MARBLE, Collections.singletonList(AnyconsConfig.Marble.ColorPalette.THEME_COLORS)),
                        TextStyles.VARIANT_4.value,
                        new RemoteFontHolder(new RemoteFont("onest", 3)),
                        new ThemeSettings(0.8f, null, 0, IconCallback.SQUIRCLE, 14),
                        128
                ),
                new ThemeDefinition(
                        "shooting_star",
                        PredefinedThemeWallpaper.Companion.create("shooting-star", Artists.ARTIST_1),
                        "#A999F2",
                        "~nld." + AnyconsStyle.Stellar.getSerialized(),
                        ThemeSerialKeys.KEY_1.value,
                        new RemoteFontHolder(new RemoteFont("montserrat-alternates", 5)),
                        new ThemeSettings(1.2f, null, 0, IconCallback.CIRCLE, 14),
                        128
                ),
                new ThemeDefinition(
                        "blue_summit",
                        PredefinedThemeWallpaper.Companion.create("blue-summit", Artists.ARTIST_3),
                        "#71AAF1",
                        anyconsId(AnyconsStyle.OUTLINE_CHROMA, ListFactory.listOf(AnyconsConfig.OutlineChroma.Thickness.THIN, AnyconsConfig.OutlineChroma.ColorPalette.THEME_COLORS)),
                        LayoutStyles.VARIANT_3.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("montserrat")),
                        new ThemeSettings(1.25f, null, 0, null, 30),
                        128
                ),
                new ThemeDefinition(
                        "polar_bear",
                        PredefinedThemeWallpaper.Companion.create("polar-bear", Artists.ARTIST_2),
                        "#EAD87F",
                        anyconsId(AnyconsStyle.MATERIAL, ListFactory.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD)),
                        OverlapClockStyles.VARIANT_6.value,
                        new RemoteFontHolder(new RemoteFont("tsukimi-rounded", 7)),
                        new ThemeSettings(0f, null, 0, IconCallback.CIRCLE, 15),
                        128
                ),
                new ThemeDefinition(
                        "dusk_waterfall",
                        PredefinedThemeWallpaper.Companion.create("dusk-waterfall", Artists.ARTIST_3),
                        "#C03729",
                        anyconsId(AnyconsStyle.WATERCOLOR, Collections.singletonList(AnyconsConfig.Watercolor.ColorPalette.THEME_COLORS)),
                        LayoutStyles.VARIANT_4.value,
                        new RemoteFontHolder(new RemoteFont("fuzzy-bubbles", 7)),
                        new ThemeSettings(1.2f, null, 0, null, 30),
                        128
                ),
                new ThemeDefinition(
                        "eclipse",
                        PredefinedThemeWallpaper.Companion.create("eclipse", Artists.ARTIST_1),
                        "#E8B674",
                        anyconsId(AnyconsStyle.OUTLINE_CHROMA, ListFactory.listOf(AnyconsConfig.OutlineChroma.Thickness.BOLD, AnyconsConfig.OutlineChroma.ColorPalette.THEME_COLORS)),
                        TextStyles.VARIANT_3.value,
                        new RemoteFontHolder(new RemoteFont("onest", 4)),
                        new ThemeSettings(0.8f, null, 0, null, 30),
                        128
                ),
                new ThemeDefinition(
                        "bioluminescent_coast",
                        PredefinedThemeWallpaper.Companion.create("bioluminescent-coast", Artists.ARTIST_1),
                        "#A1C9FF",
                        anyconsId(AnyconsStyle.MATERIAL, ListFactory.listOf(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD)),
                        OverlapClockStyles.VARIANT_6.value,
                        new RemoteFontHolder(RemoteFontHolder.fromName("fuzzy-bubbles")),
                        new ThemeSettings(1.05f, null, 0, IconCallback.SQUIRCLE, 14),
                        128
                ),
        };

        // This group is built but not added to the catalog.
        ListFactory.listOf(definitions);

        // Starts from a new SegmentList from ListFactory.create() and appends whole groups. The
        // sequence of addAll calls alone sets each theme's index, and the total size is 3 + 3 + 10
        // + 8 = 24.
        SegmentList builder = ListFactory.create();
        builder.addAll(chunk1);
        builder.addAll(chunk2);
        // chunk4 goes in before chunk3. Swapping these two calls would shift every entry of both
        // groups, for example moving night_plane from index 6 to 14 and eucalyptus from 16 to 6.
        builder.addAll(chunk4);
        builder.addAll(chunk3);
        // Publishes the value returned by ListFactory.wrap, not the builder itself. The builder is
        // a local variable, so this block gives out no other reference to it.
        themes = ListFactory.wrap(builder);
    }

    // Builds an Anycons icon pack id starting with "~nld."; the options are
    // joined onto it only when appendStyle reports false.
    public static String anyconsId(AnyconsStyle style, List options) {
        // Each call starts a new builder, so ids never share state between calls. The same builder
        // is then handed to StyleIds, which appends into it in place. The returned string is the
        // prefix plus whatever appendStyle and, when reached, joinTo wrote.
        StringBuilder builder = LogMessages.newBuilder("~nld.");
        // appendStyle receives the style, the builder and the options list together, and its
        // boolean result decides whether this method still writes the options. Trace: for
        // anyconsId(MATERIAL, [VIVID, BOLD]), a true result returns the id with nothing more added
        // by this method. A false result falls through to joinTo, which writes both options.
        if (!StyleIds.appendStyle(style, builder, options)) {
            // joinTo gets the same options list and builder, with "." as both its third and fourth
            // arguments and 56 as its fifth. At every call site in this class the options list has
            // one element (Collections.singletonList) or two (ListFactory.listOf).
            StyleIds.joinTo(options, builder, ".", ".", 56);
        }
        // The builder's content becomes the returned id.
        return builder.toString();
    }
}
