package app.core;

import dralalio.launcher.text.RemoteFont;

/** A font that is downloaded when chosen (font type 4); equal for the same font. */
public final class RemoteFontSpec extends FontSpec {
    public final RemoteFont font;

    public RemoteFontSpec(RemoteFont font) {
        this.font = font;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RemoteFontSpec && font.equals(((RemoteFontSpec) other).font);
    }

    @Override
    public int hashCode() {
        return font.hashCode();
    }
}
