package app.core;

/** A lite message as its builder sees it: the default instance that the builder starts from. */
public interface WrapperConfig {
}
