package app.core;

/** The companion object that classes without one of their own hold in their static Companion field. */
public final class Companion {
}
