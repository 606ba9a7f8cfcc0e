package app.core;

/** A font family that the platform knows by name, such as "serif" or "monospace" (DialogAction 6). */
public interface NamedFamilySpec extends FontFamilySpec {
    String getName();
}
