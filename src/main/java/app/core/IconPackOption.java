package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The base of an icon pack's option in the icon pack picker (installed or remote packs); the app-icons sheet hands
 * the current one on as the selected pack's Subscriber (IconSectionBuilder, its voting tile).
 */
public abstract class IconPackOption implements Subscriber {
    public static final Companion Companion = new Companion();

    /** The companion: an option's serializer (a shared theme's icon pack, IconPackSurrogate). */
    public static final class Companion {
        public kotlinx.serialization.KSerializer<IconPackOption> serializer() {
            return OptionSerializer.INSTANCE;
        }
    }

    /** An option written as its pack id; read back as the installed pack of that id (named by its id until loaded). */
    static final class OptionSerializer implements kotlinx.serialization.KSerializer<IconPackOption> {
        static final OptionSerializer INSTANCE = new OptionSerializer();

        private final kotlinx.serialization.descriptors.SerialDescriptor descriptor =
                kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("app.core.IconPackOption",
                        kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, IconPackOption value) {
            encoder.encodeString(value.packageId());
        }

        @Override
        public IconPackOption deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            String id = decoder.decodeString();
            return new InstalledIconPack(id, id, null);
        }
    }

    /** The pack's id: its package name, or for a generated (Anycons) pack its "~nld." id. */
    public abstract String packageId();

    /** The pack's name as the picker shows it. */
    public abstract CharSequence label(Context context);

    /** The pack's icon in the picker, or null for none. */
    public Drawable icon() {
        return null;
    }

    /** Whether the icon assistant may replace icons the pack lacks: only generated (Anycons) packs draw an icon for any app. */
    public boolean supportsAutocorrect() {
        return packageId().startsWith("~nld.");
    }
}
