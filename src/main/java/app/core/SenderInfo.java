package app.core;

import androidx.core.graphics.drawable.IconCompat;

/**
 * The sender of a notification's message, or the user that a messaging notification is for: name,
 * icon, contact uri, key, and whether it is a bot or an important contact. Messages are grouped by
 * key, or by name when there is none.
 */
public final class SenderInfo {

    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean isBot;
    public boolean isImportant;
}
