package app.core;

/** Something that turns itself into a config message. */
public interface ConfigSource {
    Object toMessage();
}
