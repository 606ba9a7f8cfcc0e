/*
 * Turns a posted notification, its extras bundle, its ranking data and any pending replies into
 * one NotificationViewModel for display. buildContent gathers up to three app actions, fills the
 * free slots with smart actions, appends the pending replies, then picks the first action with a
 * free-form RemoteInput as the inline reply. For MessagingStyle it groups consecutive messages by
 * sender and yields either one text body or up to six per-sender entries; the other styles get
 * their text from inbox lines, big text or plain text. The icon is taken from the first source
 * that yields a drawable: the conversation shortcut, the message group, the big large icon, the
 * large icon, and finally a tinted small icon. The two lazy values set up in the constructor are
 * read only when a conversation shortcut is present.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.app.RemoteInput;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import androidx.core.graphics.drawable.IconCompat;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.NougatShortcutOpException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Also a ContainerScope, so it can reach the shared dependency container through getKoin.
 */
public final class MessagingStyleParser implements ContainerScope {
    public static final MessagingStyleCompanion Companion = new MessagingStyleCompanion();
    /**
     * Resolved to a ShortcutManagerWrapper and then cast to LauncherShortcutManager to load
     * conversation shortcut icons.
     */
    public final LazyValue shortcutManagerLazy;
    /**
     * Despite its name, the resolved value is cast to DisplayMetricsProviderImpl and used only to
     * get the icon density for shortcut icons.
     */
    public final LazyValue userIdLazy;

    public MessagingStyleParser() {
        // Both values are lazy, so building a parser does no lookup until a conversation shortcut
        // needs an icon.
        this.shortcutManagerLazy = CommonUtils.lazy(1, new LazyInitializer(this, 24));
        this.userIdLazy = CommonUtils.lazy(1, new LazyInitializer(this, 25));
    }

    /**
     * Appends the android.text extra; a missing or empty value leaves the builder unchanged.
     */
    public static void appendText(Bundle bundle, SpannableStringBuilder spannableStringBuilder) {
        CharSequence charSequence = bundle.getCharSequence("android.text");
        if (charSequence != null) {
            if (charSequence.length() == 0) {
                return;
            }
            spannableStringBuilder.append(charSequence);
        }
    }

    /**
     * With the Person API, reads the Person stored under android.messagingUser, using the typed
     * getParcelable when available; otherwise builds a bare SenderInfo from
     * android.selfDisplayName with no icon, uri or key. Returns null when the relevant extra is
     * absent.
     */
    public static SenderInfo readMessagingUser(Bundle bundle) {
        if (FeatureFlags.hasPersonApi) {
            Person person;
            if (FeatureFlags.hasTypedBundleApi) {
                person = bundle.getParcelable("android.messagingUser", Person.class);
            } else {
                person = (Person) bundle.getParcelable("android.messagingUser");
            }
            if (person == null) {
                return null;
            }
            return PersonConverter.fromPerson(person);
        }
        CharSequence selfDisplayName = bundle.getCharSequence("android.selfDisplayName");
        if (selfDisplayName == null) {
            return null;
        }
        SenderInfo sender = new SenderInfo();
        sender.name = selfDisplayName;
        sender.icon = null;
        sender.uri = null;
        sender.key = null;
        sender.isBot = false;
        sender.isImportant = false;
        return sender;
    }

    /**
     * Builds the view model; style is the template class name taken from the extras, and
     * pendingReplies holds action entries appended after the app and smart actions.
     */
    public final NotificationViewModel buildContent(
            NotificationEntry notificationEntry,
            Notification notification,
            Bundle bundle,
            String style,
            Context context,
            RankingInfo ranking,
            Collection pendingReplies) {
        Notification entryNotification = notificationEntry.notification;
        Long dismissCount = notificationEntry.dismissCount;
        // Reuses the entry's dismissCount as the id when it is set; otherwise each call takes a
        // fresh value from the shared counter.
        long id = dismissCount != null ? dismissCount.longValue() : IdGenerator.subIdCounter.getAndIncrement();
        NotificationHeader header = notificationEntry.getCategoryInfo();
        CharSequence bigTitle = bundle.getCharSequence("android.title.big");
        List smartActions = ranking.smartActions;
        ArrayList actionEntries = new ArrayList();
        if (actionEntries.isEmpty()) {
            Notification.Action[] actions = notification.actions;
            if (actions != null && actions.length != 0) {
                // Only the first three app actions are read, and untitled ones are dropped but
                // still use up a slot, so [A, untitled, B, C] yields A and B. App actions get no
                // icon drawable.
                int count = Math.min(actions.length, 3);
                for (int i = 0; i < count; i++) {
                    Notification.Action action = actions[i];
                    ActionEntry actionEntry = null;
                    if (action != null) {
                        CharSequence title = action.title;
                        if (title != null && title.length() != 0) {
                            actionEntry = new ActionEntry(action, title, null, action.actionIntent);
                        }
                    }
                    if (actionEntry != null) {
                        actionEntries.add(actionEntry);
                    }
                }
            }
        }

        // At most four actions in total, of which up to two are smart actions
        int smartSlots = Math.min(4 - actionEntries.size(), 2);
        // With three app actions smartSlots is min(1, 2) = 1; with one or none it is 2. Smart
        // actions also load their icon drawable.
        if (smartSlots > 0 && !smartActions.isEmpty() && FeatureFlags.supportsInlineReplies) {
            int count = Math.min(smartActions.size(), smartSlots);
            for (int i = 0; i < count; i++) {
                Notification.Action action = (Notification.Action) smartActions.get(i);
                CharSequence title = action.title;
                ActionEntry actionEntry = null;
                if (title != null && title.length() != 0) {
                    Icon actionIcon = action.getIcon();
                    Drawable drawable = actionIcon != null ? actionIcon.loadDrawable(context) : null;
                    actionEntry = new ActionEntry(action, title, drawable, action.actionIntent);
                }
                if (actionEntry != null) {
                    actionEntries.add(actionEntry);
                }
            }
        }
        // Pending replies are added with no limit, so the final list can hold more than four
        // entries.
        if (!pendingReplies.isEmpty()) {
            actionEntries.addAll(pendingReplies);
        }

        EmptyItemList emptyList = EmptyItemList.INSTANCE;

        // The first action that accepts free-form input becomes the inline reply
        ItemData replyAction = null;
        // Scans in list order; entries without an action, without remote inputs, without a
        // free-form input or without an intent are skipped.
        if (!actionEntries.isEmpty()) {
            int size = actionEntries.size();
            for (int i = 0; i < size; i++) {
                ActionEntry actionEntry = (ActionEntry) actionEntries.get(i);
                Notification.Action action = actionEntry.action;
                if (action == null) {
                    continue;
                }
                RemoteInput[] remoteInputs = action.getRemoteInputs();
                if (remoteInputs == null) {
                    continue;
                }
                RemoteInput freeFormInput = null;
                for (RemoteInput remoteInput : remoteInputs) {
                    if (remoteInput.getAllowFreeFormInput()) {
                        freeFormInput = remoteInput;
                        break;
                    }
                }
                if (freeFormInput == null) {
                    continue;
                }
                PendingIntent actionIntent = action.actionIntent;
                if (actionIntent == null) {
                    continue;
                }
                // Ranking smart replies win; when there are none, the free-form input's own
                // choices are used, and if it has none the shared empty list.
                List smartReplies = ranking.smartReplies;
                if (smartReplies.isEmpty()) {
                    CharSequence[] choices = freeFormInput.getChoices();
                    smartReplies = choices != null ? ArrayHelpers.asList(choices) : null;
                    if (smartReplies == null) {
                        smartReplies = emptyList;
                    }
                }
                // At most three replies are shown, taken as a subList view of the first three.
                List shownReplies = smartReplies.size() > 3 ? smartReplies.subList(0, 3) : smartReplies;
                replyAction = new ItemData(notificationEntry, actionEntry, action, actionIntent, freeFormInput,
                        shownReplies);
                break;
            }
        }
        if (replyAction != null) {
            ActionEntry replyEntry = replyAction.actionEntry;
            // Moves the reply entry to the front unless it is already last, so [A, R, B] becomes
            // [R, A, B] while [A, B, R] is left as is.
            if (!actionEntries.isEmpty() && CollectionsHelper.last(actionEntries) != replyEntry) {
                actionEntries.remove(replyEntry);
                actionEntries.add(0, replyEntry);
            }
        }

        GroupResult groupResult;
        if (EqualityUtils.areEqual(style, "android.app.Notification$MessagingStyle")) {
            boolean isGroupConversation = notificationEntry.isGroupConversation;
            // The accent colour passed through ensureContrast, used for generated sender icons in
            // the single-group and group-icon cases.
            int contrastColor = ColorContrast.ensureContrast(entryNotification.color, -1, 1, true, 3.0);
            Parcelable[] messagesArray = bundle.getParcelableArray("android.messages");
            if (messagesArray != null) {
                CharSequence conversationTitle = bundle.getCharSequence("android.conversationTitle");
                // Deferred so the bundle is only read again when a group has no sender or a title
                // is needed.
                LazyValue messagingUserLazy = CommonUtils.lazy(3, new TaskDispatcher2(23, bundle));
                ArrayList messages = MessageParser.parse(messagesArray);
                List groups;
                // With fewer than two messages no grouping is needed: a single message forms one
                // group and none gives an empty list.
                if (messages.size() < 2) {
                    if (!messages.isEmpty()) {
                        MessageEntry message = (MessageEntry) CollectionsHelper.last(messages);
                        groups = Collections.singletonList(new MessageGroup(message));
                    } else {
                        groups = emptyList;
                    }
                } else {
                    // Consecutive messages of the same sender form one group
                    ArrayList grouped = new ArrayList(6);
                    int size = messages.size();
                    CharSequence previousKey = null;
                    MessageGroup currentGroup = null;
                    // A sender is keyed by its key, falling back to its name; a null sender keys
                    // as null, and TextUtils.equals treats two nulls as equal. Senders A, A, B, A
                    // give three groups: [A, A], [B], [A].
                    for (int i = 0; i < size; i++) {
                        MessageEntry message = (MessageEntry) messages.get(i);
                        SenderInfo sender = message.sender;
                        CharSequence senderKey;
                        if (sender == null) {
                            senderKey = null;
                        } else {
                            senderKey = sender.key;
                            if (senderKey == null) {
                                senderKey = sender.name;
                            }
                        }
                        if (currentGroup != null && TextUtils.equals(senderKey, previousKey)) {
                            currentGroup.messages.add(message);
                        } else {
                            currentGroup = new MessageGroup(message);
                            grouped.add(currentGroup);
                            previousKey = senderKey;
                        }
                    }
                    groups = grouped;
                }
                // A single group outside a group conversation gets the compact layout: one icon,
                // one title and the joined text, with no per-sender items.
                if (groups.size() == 1 && !isGroupConversation) {
                    StringBuilder stringBuilder = new StringBuilder();
                    MessageGroup messageGroup = (MessageGroup) CollectionsHelper.first(groups);
                    SenderInfo sender;
                    Drawable senderDrawable;
                    // The sender icon is used only with the Person API; if it is missing or fails
                    // to load, Companion draws one from the sender and the contrast colour.
                    if (FeatureFlags.hasPersonApi && (sender = messageGroup.sender) != null) {
                        IconCompat senderIcon = sender.icon;
                        if (senderIcon == null || (senderDrawable = senderIcon.loadDrawable(context)) == null) {
                            senderDrawable = Companion.createIcon(context, sender, contrastColor, false);
                        }
                    } else {
                        senderDrawable = null;
                    }
                    // An empty conversation title falls back to the group's sender name, then to
                    // the messaging user's name.
                    if (conversationTitle == null || conversationTitle.length() == 0) {
                        SenderInfo titleSender = messageGroup.sender;
                        if (titleSender == null) {
                            titleSender = (SenderInfo) messagingUserLazy.getValue();
                        }
                        conversationTitle = titleSender != null ? titleSender.name : null;
                    }
                    // Messages are joined with a newline between them and none after the last.
                    int lastIndex = ListFactory.lastIndex(messageGroup.messages);
                    ArrayList groupMessages = messageGroup.messages;
                    int size = groupMessages.size();
                    for (int i = 0; i < size; i++) {
                        stringBuilder.append(((MessageEntry) groupMessages.get(i)).text);
                        if (i != lastIndex) {
                            stringBuilder.append('\n');
                        }
                    }
                    groupResult = new GroupResult(senderDrawable, conversationTitle, stringBuilder, emptyList);
                } else {
                    // Only the last six groups are shown
                    ArrayList iconEntries = new ArrayList();
                    // Only the last six groups are kept: with nine groups, indices 3 to 8 are
                    // shown.
                    int start = groups.size() - 6;
                    if (start < 0) {
                        start = 0;
                    }
                    int size = groups.size();
                    for (int i = start; i < size; i++) {
                        MessageGroup messageGroup = (MessageGroup) groups.get(i);
                        SenderInfo sender = messageGroup.sender;
                        ArrayList groupMessages = messageGroup.messages;
                        if (sender == null) {
                            // Groups without a sender are attributed to the messaging user, which
                            // may itself be null.
                            sender = (SenderInfo) messagingUserLazy.getValue();
                        }
                        Drawable senderDrawable;
                        if (sender != null) {
                            IconCompat senderIcon = sender.icon;
                            if (senderIcon == null || (senderDrawable = senderIcon.loadDrawable(context)) == null) {
                                int senderContrastColor = ColorContrast.ensureContrast(entryNotification.color, -1, 1,
                                        true, 3.0);
                                senderDrawable = Companion.createIcon(context, sender, senderContrastColor, true);
                            }
                        } else {
                            senderDrawable = null;
                        }
                        CharSequence senderName = sender != null ? sender.name : null;
                        // Each group's messages become one newline-separated string for its entry.
                        String joinedText = CollectionsHelper.joinToString(groupMessages, "\n", null, null,
                                new ItemTransform(20), 30);
                        iconEntries.add(new IconEntry(senderDrawable, senderName, joinedText));
                    }
                    Drawable groupDrawable;
                    // For a one-to-one chat the header icon comes from the first group that has a
                    // sender, searching every group rather than just the six shown; a group
                    // conversation uses the notification's large icon.
                    if (!isGroupConversation) {
                        MessageGroup groupWithSender = null;
                        Iterator iterator = groups.iterator();
                        while (iterator.hasNext()) {
                            MessageGroup candidate = (MessageGroup) iterator.next();
                            if (candidate.sender != null) {
                                groupWithSender = candidate;
                                break;
                            }
                        }
                        SenderInfo sender;
                        if (groupWithSender != null && (sender = groupWithSender.sender) != null) {
                            IconCompat senderIcon = sender.icon;
                            if (senderIcon == null || (groupDrawable = senderIcon.loadDrawable(context)) == null) {
                                groupDrawable = Companion.createIcon(context, sender, contrastColor, false);
                            }
                        } else {
                            groupDrawable = null;
                        }
                    } else {
                        Icon largeIcon = notification.getLargeIcon();
                        if (largeIcon != null) {
                            groupDrawable = largeIcon.loadDrawable(context);
                        } else {
                            groupDrawable = null;
                        }
                    }
                    // Text stays null here because the content is carried by the per-sender
                    // entries.
                    groupResult = new GroupResult(groupDrawable, conversationTitle, null, iconEntries);
                }
            } else {
                groupResult = null;
            }
        } else {
            groupResult = null;
        }

        List groupItems = groupResult != null ? (List) groupResult.items : null;
        List messageItems = groupItems == null ? emptyList : groupItems;
        CharSequence title;
        // Title order: the group title, then the big title, then the header's content title. A big
        // title equal to the header title gives null rather than the content title.
        if (groupResult == null || (title = groupResult.title) == null || title.length() == 0) {
            if (bigTitle != null && bigTitle.length() != 0) {
                if (EqualityUtils.areEqual(header.title, bigTitle)) {
                    title = null;
                } else {
                    title = bigTitle;
                }
            } else {
                title = header.contentTitle;
            }
        }
        // A non-empty subText is joined to the title with the concatenation_middot string, or
        // stands alone when there is no title.
        CharSequence subText = bundle.getCharSequence("android.subText");
        if (subText != null && subText.length() != 0) {
            if (title != null && title.length() != 0) {
                title = context.getString(R.string.concatenation_middot, title, subText);
            } else {
                title = subText;
            }
        }

        CharSequence text;
        // The messaging path yields plain text, using an empty string when only entries exist;
        // every other path builds a SpannableStringBuilder.
        if (groupResult != null) {
            text = groupResult.text;
            if (text == null) {
                text = "";
            }
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            text = spannableStringBuilder;
            if ("android.app.Notification$InboxStyle".equals(style)) {
                CharSequence[] textLines = bundle.getCharSequenceArray("android.textLines");
                if (textLines != null && textLines.length != 0) {
                    // Non-empty lines are appended, each followed by a newline unless it sits at
                    // the last index; empty or null lines are skipped.
                    for (int i = 0; i < textLines.length; i++) {
                        CharSequence line = textLines[i];
                        if (line != null && line.length() != 0) {
                            spannableStringBuilder.append(line);
                            if (i < textLines.length - 1) {
                                CommonUtils.appendNewline(spannableStringBuilder);
                            }
                        }
                    }
                }
            } else if ("android.app.Notification$BigTextStyle".equals(style)
                    || "android.app.Notification$BigPictureStyle".equals(style)) {
                // BigText and BigPicture prefer android.bigText and fall back to android.text when
                // it is empty.
                CharSequence bigText = bundle.getCharSequence("android.bigText");
                if (bigText != null && bigText.length() != 0) {
                    spannableStringBuilder.append(bigText);
                } else {
                    appendText(bundle, spannableStringBuilder);
                }
            } else {
                appendText(bundle, spannableStringBuilder);
            }
            // Drop the sender's text styling
            TextAppearanceSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(),
                    TextAppearanceSpan.class);
            // Only TextAppearanceSpan instances are removed; other spans on the text are kept.
            for (TextAppearanceSpan span : spans) {
                spannableStringBuilder.removeSpan(span);
            }
        }

        Drawable shortcutIconDrawable = null;
        // Shortcut icons are tried only on the extended notification API and only for
        // conversations that carry shortcut info.
        if (FeatureFlags.hasExtendedNotificationApi) {
            ShortcutInfo shortcutInfo = ranking.conversationShortcutInfo;
            if (shortcutInfo != null) {
                try {
                    ShortcutManagerWrapper shortcutManager = (ShortcutManagerWrapper) this.shortcutManagerLazy.getValue();
                    int iconDpi = ((DisplayMetricsProviderImpl) (DisplayMetricsProvider) userIdLazy.getValue())
                            .getIconDpi();
                    LauncherShortcutManager launcherShortcutManager = (LauncherShortcutManager) shortcutManager;
                    try {
                        shortcutIconDrawable = launcherShortcutManager.launcherApps.getShortcutIconDrawable(shortcutInfo,
                                iconDpi);
                    } catch (Exception exception) {
                        // Any failure while loading the icon is wrapped in a
                        // NougatShortcutOpException.
                        throw new NougatShortcutOpException(1, exception);
                    }
                } catch (NougatShortcutOpException exception) {
                    // The wrapped failure leaves the icon null so the fallbacks below apply;
                    // exceptions from the lazy lookups are not caught here.
                    shortcutIconDrawable = null;
                }
            }
        }

        boolean isBigPictureStyle = EqualityUtils.areEqual(style, "android.app.Notification$BigPictureStyle");
        if (shortcutIconDrawable == null) {
            // The group icon is preferred over the notification's own large icons.
            if ((groupResult != null ? (Drawable) groupResult.icon : null) != null) {
                shortcutIconDrawable = (Drawable) groupResult.icon;
            } else if (isBigPictureStyle && bundle.containsKey("android.largeIcon.big")) {
                Parcelable parcelable;
                if (FeatureFlags.hasTypedBundleApi) {
                    parcelable = bundle.getParcelable("android.largeIcon.big", Parcelable.class);
                } else {
                    parcelable = bundle.getParcelable("android.largeIcon.big");
                }
                // The big large icon may be stored as an Icon or a Bitmap; any other type leaves
                // the icon null, which skips the plain large icon and goes straight to the
                // small-icon fallback.
                if (parcelable instanceof Icon) {
                    shortcutIconDrawable = ((Icon) parcelable).loadDrawable(context);
                } else if (parcelable instanceof Bitmap) {
                    shortcutIconDrawable = new BitmapImageDrawable((Bitmap) parcelable);
                } else {
                    shortcutIconDrawable = null;
                }
            } else {
                Icon largeIcon = notification.getLargeIcon();
                if (largeIcon != null) {
                    shortcutIconDrawable = largeIcon.loadDrawable(context);
                } else {
                    shortcutIconDrawable = null;
                }
            }
        }
        if (shortcutIconDrawable == null) {
            // Fall back to the tinted small icon, or a bell
            Icon smallIcon = notification.getSmallIcon();
            Drawable smallDrawable;
            // Uses the small icon, or the bell resource when it is absent or fails to load.
            if (smallIcon == null || (smallDrawable = smallIcon.loadDrawable(context)) == null) {
                smallDrawable = context.getDrawable(R.drawable.ic_unthemed_bell);
            }
            int iconColor = ColorContrast.ensureContrast(entryNotification.color, -1, 1, true, 3.0);
            TintColors tintColors = new TintColors(-1, iconColor);
            // mutate gives the drawable its own state, so tinting it does not change other users
            // of the same resource.
            Drawable mutableDrawable = smallDrawable.mutate();
            shortcutIconDrawable = new ScaledTintedDrawable(mutableDrawable, tintColors, 0.5F);
        }

        BitmapImageDrawable picture;
        // A picture is only read for BigPictureStyle when the key exists; a null bitmap gives no
        // picture.
        if (isBigPictureStyle && bundle.containsKey("android.picture")) {
            Bitmap bitmap;
            if (FeatureFlags.hasTypedBundleApi) {
                bitmap = bundle.getParcelable("android.picture", Bitmap.class);
            } else {
                bitmap = (Bitmap) bundle.getParcelable("android.picture");
            }
            picture = bitmap != null ? new BitmapImageDrawable(bitmap) : null;
        } else {
            picture = null;
        }
        // The picture description is read only for BigPictureStyle on the extended API.
        String pictureDescription = isBigPictureStyle && FeatureFlags.hasExtendedNotificationApi
                ? bundle.getString("android.pictureContentDescription") : null;
        // Actions, the reply choice and the message entries are passed through as built above; the
        // picture may be null.
        return new NotificationViewModel(id, title, text, messageItems, shortcutIconDrawable, picture,
                pictureDescription, actionEntries, replyAction);
    }

    @Override
    public final KoinScope getKoin() {
        // Returns the container scope from CoroutineLauncher rather than one owned by this parser.
        return CoroutineLauncher.getKoinScope();
    }
}
