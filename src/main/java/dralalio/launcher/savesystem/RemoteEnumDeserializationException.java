package dralalio.launcher.savesystem;

/** A remote config key held a value that names none of its enum's serialized forms. */
public class RemoteEnumDeserializationException extends Exception {
    public final String key;
    public final String value;

    public RemoteEnumDeserializationException(String key, String value) {
        super("Unknown value \"" + value + "\" for remote config key " + key);
        this.key = key;
        this.value = value;
    }
}
