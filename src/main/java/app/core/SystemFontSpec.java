package app.core;

/**
 * A font file that the user added (font type 1), named by its file name; hybridSupported says
 * whether the font may be used in hybrid mode. Equal for the same file name and hybrid support.
 */
public final class SystemFontSpec extends FontSpec {
    public final String name;
    public final boolean hybridSupported;
    /** Where the font's file is found. */
    public final FontFileSource fileSource;

    public SystemFontSpec(String name, boolean hybridSupported) {
        this.name = name;
        this.hybridSupported = hybridSupported;
        this.fileSource = new FontFileSource(name);
    }

    public SystemFontSpec(String name) {
        this(name, true);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SystemFontSpec && name.equals(((SystemFontSpec) other).name)
                && hybridSupported == ((SystemFontSpec) other).hybridSupported;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (hybridSupported ? 1 : 0);
    }

    /** Where the font's file is found, under the name that FontManager reads it by. */
    public FontFileSource getLoader() {
        return fileSource;
    }
}
