/*
 * Wraps a RemoteFont as a custom theme font whose equality, hash and text form all come from that
 * font.
 */
package app.core;

import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.themes.PredefinedThemesFont$Remote$Companion;

public final class RemoteFontHolder extends CustomThemeFont {
    public static final PredefinedThemesFont$Remote$Companion Companion = new PredefinedThemesFont$Remote$Companion();
    public final RemoteFont font;

    @Override
    public final boolean equals(Object obj) {
        // Holds only against another RemoteFontHolder whose font EqualityUtils.equal accepts.
        return (obj instanceof RemoteFontHolder) && EqualityUtils.equal(this.font, ((RemoteFontHolder) obj).font);
    }

    @Override
    public final int hashCode() {
        return this.font.hashCode();
    }

    @Override
    public final String toString() {
        return "Remote(value=" + this.font + ")";
    }

    public RemoteFontHolder(RemoteFont remoteFont) {
        super(String.valueOf(remoteFont));
        this.font = remoteFont;
    }

    public static RemoteFont fromName(String str) {
        // Builds a new RemoteFont from the name with a fixed second argument of 4.
        return new RemoteFont(str, 4);
    }
}
