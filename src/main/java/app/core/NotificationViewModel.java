package app.core;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * What a notification row shows when expanded (MessagingStyleParser.buildContent makes it): its
 * id, title and text, the conversation's messages, the icon, the big picture with its description,
 * the actions and the reply action, if any.
 */
public final class NotificationViewModel {
    public final long id;
    public final CharSequence title;
    public final CharSequence text;
    public final List iconEntries;
    public final Drawable icon;
    public final Drawable secondaryIcon;
    public final String contentDescription;
    public final List actions;
    public final ItemData replyItem;

    public NotificationViewModel(long id, CharSequence title, CharSequence text, List iconEntries, Drawable icon,
                                 Drawable secondaryIcon, String contentDescription, List actions, ItemData replyItem) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.iconEntries = iconEntries;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.contentDescription = contentDescription;
        this.actions = actions;
        this.replyItem = replyItem;
    }
}
