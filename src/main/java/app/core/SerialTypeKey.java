package app.core;

/** The string serializer under the name that generated serializers use for keys and lists. */
public final class SerialTypeKey extends StringSerializer {
    public static final SerialTypeKey INSTANCE = new SerialTypeKey();
    public static final SerialTypeKey instance = INSTANCE;
}
