/*
 * Builds ids with the helper below, passes them to PackParser.parsePack and compares the results
 * with the expected selection objects by equality. The first test covers a style with two options,
 * one with a single palette option and one with no options. The second covers a name that is not
 * such an id and a partial id, where parsePack returns null, and text it cannot read, where it
 * throws SerializationException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import kotlinx.serialization.SerializationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Anycons icon pack ids, built as the theme catalog builds them, are read back into their style and options. */
@RunWith(RobolectricTestRunner.class)
public class PackParserTest {
    /**
     * When core.StyleIds.appendStyle returns false, the options are joined onto the builder with
     * dots. Otherwise the builder is returned as appendStyle left it.
     */
    private static String anyconsId(AnyconsStyle style, List options) {
        StringBuilder builder = new StringBuilder("~nld.");
        if (!core.StyleIds.appendStyle(style, builder, options)) {
            core.StyleIds.joinTo(options, builder, ".", ".", 56);
        }
        return builder.toString();
    }

    @Test
    public void readsBackTheIdsThatThemesName() {
        IconStyleSpec outline = PackParser.parsePack(anyconsId(AnyconsStyle.OUTLINE,
                Arrays.asList(AnyconsConfig.Outline.FillType.NO_FILL, AnyconsConfig.Outline.Thickness.BOLD)));
        assertEquals(new OutlineSelection(AnyconsConfig.Outline.FillType.NO_FILL, AnyconsConfig.Outline.Thickness.BOLD), outline);

        // Uses the second declared palette constant, so the result does not rest on the first one.
        AnyconsConfig.Marble.ColorPalette palette = AnyconsConfig.Marble.ColorPalette.values()[1];
        assertEquals(new MarbleSettings(palette), PackParser.parsePack(anyconsId(AnyconsStyle.MARBLE, Collections.singletonList(palette))));

        // With no options, the result is only checked to be a DefaultStyle, not compared field by
        // field.
        assertTrue(PackParser.parsePack(anyconsId(AnyconsStyle.Stellar, Collections.emptyList())) instanceof DefaultStyle);
    }

    @Test
    public void otherPacksAreNoAnyconsStyleAndBadNamesFail() {
        assertNull(PackParser.parsePack("com.example.iconpack"));
        // A prefix, a style name and one option still give null rather than a style.
        assertNull(PackParser.parsePack("~nld.outline.fill"));
        try {
            // Text with spaces is neither an Anycons id nor a package name, and parsing it ends in
            // an exception instead of null.
            PackParser.parsePack("not a package");
            fail();
        } catch (SerializationException expected) {
        }
    }
}
