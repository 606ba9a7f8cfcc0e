package app.core;

/** An enum constant with the text that stands for it in remote and local config (its serialized form). */
public interface SerializedEnum {
    String getSerialized();
}
