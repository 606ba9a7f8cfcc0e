package dralalio.launcher.ataglance;

import android.content.Context;

import app.core.SealedSerializer;
import app.core.TileTheme;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;

/**
 * A colour of an at-a-glance style, as its stored form keeps it (MinimalistTextStyle$Serialized and
 * OverlapClockStyle$Serialized, DefinitionFactory2's serializers): a sealed type stored under the serial name
 * "dralalio.launcher.ataglance.AtAGlanceStyleColor". The tile resolves it against the current theme; null
 * leaves the tile's default colour.
 */
public abstract class ColorSource {
    public static final Companion Companion = new Companion();

    /** The colour for the tile's theme in context, or null for the tile's default. */
    /** resolve under the name the clock tiles call. */
    public Integer getColor(Context context, TileTheme theme) {
        return resolve(context, theme);
    }

    public abstract Integer resolve(Context context, TileTheme theme);

    public static final class Companion {
        private KSerializer serializer;

        /**
         * The sealed serializer of the stored colours. No colour kind is written anywhere yet, so it lists no
         * subclass: a stored colour reads back as an error, and the tile keeps its default.
         */
        public KSerializer serializer() {
            if (serializer == null) {
                serializer = new SealedSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor",
                        Reflection.getOrCreateKotlinClass(ColorSource.class), new kotlin.reflect.KClass[0], new KSerializer[0]);
            }
            return serializer;
        }
    }
}
