package dralalio.launcher.backend.weather.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.Objects;

/**
 * A weather condition of the weather service: its numeric code (such as 500, light rain) and icon id. Java, so that its
 * serializer has the name that Java reads it by ({@code WeatherCondition.$serializer}, IndexedValueProvider 17): the
 * serialization plugin's own is synthetic to javac, and a Kotlin class cannot declare one under that name with the
 * plugin on. The Kotlin models take WeatherConditionSerializer by @file:UseSerializers.
 */
public final class WeatherCondition {
    public final int code;
    public final String icon;

    public WeatherCondition(int code, String icon) {
        this.code = code;
        this.icon = Objects.requireNonNull(icon, "icon");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeatherCondition && ((WeatherCondition) other).code == code
                && ((WeatherCondition) other).icon.equals(icon);
    }

    @Override
    public int hashCode() {
        return 31 * code + icon.hashCode();
    }

    @Override
    public String toString() {
        return "WeatherCondition(code=" + code + ", icon=" + icon + ")";
    }

    public static final Companion Companion = new Companion();

    /** The companion: its serializer, as the plugin's companions give it (ProviderSwitch 22, 23). */
    public static final class Companion {
        public KSerializer<WeatherCondition> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** Its serializer under the name Java reads it by: WeatherConditionSerializer's work. */
    public static final class $serializer implements KSerializer<WeatherCondition> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return WeatherConditionSerializer.INSTANCE.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, WeatherCondition value) {
            WeatherConditionSerializer.INSTANCE.serialize(encoder, value);
        }

        @Override
        public WeatherCondition deserialize(Decoder decoder) {
            return WeatherConditionSerializer.INSTANCE.deserialize(decoder);
        }
    }
}
