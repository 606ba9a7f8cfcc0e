package app.core;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * What a messaging notification shows: the icon, the conversation title, and either the joined
 * text of its one sender or one entry a sender (items).
 */
public final class GroupResult {

    public final Object icon;
    public final CharSequence title;
    public final CharSequence text;
    public final Object items;

    public GroupResult(Drawable icon, CharSequence title, CharSequence text, List items) {
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.items = items;
    }
}
