package app.core;

import kotlinx.serialization.KSerializer;

/** A value of a theme's settings as the theme's stored form keeps it, as its text (SerializerFactory2 23). */
public final class ThemeSettingValue {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer serializer() {
            return SerialTypeKey.INSTANCE;
        }
    }
}
