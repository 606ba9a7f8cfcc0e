package app.core;

/** The primary resource a ResourceProvider2 hands out. */
public interface PrimaryResource {
}
