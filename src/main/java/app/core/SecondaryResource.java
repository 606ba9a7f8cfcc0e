package app.core;

/** The secondary resource a ResourceProvider2 hands out. */
public interface SecondaryResource {
}
