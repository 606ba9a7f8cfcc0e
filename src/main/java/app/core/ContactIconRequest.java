package app.core;

import android.content.Context;

/**
 * The icon of a contact: its photo, else its initials (or a generic user icon) in the colours that
 * colorResolver gives for colorIndex, with a briefcase badge for work contacts.
 */
public final class ContactIconRequest {
    public final Context context;
    public final ContactProfile profile;
    public final String lookupKey;
    public final String displayName;
    public final int colorIndex;
    public final ColorSpread colorResolver;
    public final FontSettings font;
    public final Object iconConfig;

    public ContactIconRequest(Context context, ContactProfile profile, int colorIndex, ColorSpread colorResolver, FontSettings font, Object iconConfig) {
        this.context = context;
        this.profile = profile;
        this.lookupKey = profile.lookupKey;
        this.displayName = profile.displayName;
        this.colorIndex = colorIndex;
        this.colorResolver = colorResolver;
        this.font = font;
        this.iconConfig = iconConfig;
    }
}
