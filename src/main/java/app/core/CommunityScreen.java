/*
 * Settings page for the community section: buildPreferences assembles a screen of social-link
 * entries followed by share or invite, rate, translations, credits and press-kit entries, then
 * attaches it to the parent builder. Each entry's tap handler receives this screen plus an index,
 * and buildIconDrawable turns a brand icon and colour into the icons of the social entries. The
 * constructor keys the page and fixes its section to COMMUNITY; the other injected collaborators
 * are kept as public fields.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

public final class CommunityScreen extends LinkHost<SettingsActivity> implements SettingFour {
    public final ScreenHost host;
    public final ActionSink dataSource;
    public final SearchScreen repository;
    public final ConfigSource configSource;
    public final ChainHost analytics;
    public final SettingsSection category;

    public CommunityScreen(Context owner, ScreenHost host, ActionSink dataSource,
                           SearchScreen repository, ConfigSource configSource, ChainHost analytics) {
        super(owner, "KEY_SCREEN_COMMUNITY", "pref_screen_community");
        this.host = host;
        this.dataSource = dataSource;
        this.repository = repository;
        this.configSource = configSource;
        this.analytics = analytics;
        category = SettingsSection.COMMUNITY;
    }

    @Override
    public final SettingsSection getCategory() {
        return category;
    }

    @Override
    public final PreferenceScreen buildPreferences(SettingsActivity activity, PreferenceScreenBuilder parent) {
        Context context = appContext;
        PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, key);
        builder.titleRes = R.string.pref_category_community;
        builder.iconRes = R.drawable.ic_ip_act_hand_waving;
        builder.highlight = false;
        // Social links
        MenuItemHolder discord = new MenuItemHolder("KEY_DISCORD");
        discord.titleRes = R.string.pref_discord;
        discord.summaryRes = R.string.pref_discord_summary_new;
        discord.iconDrawable = buildIconDrawable(activity, R.drawable.ic_ip_app_com_discord, R.color.discord);
        // Handler classes are reused in pairs: each class appears here with one index and again
        // lower down with the other, so a handler is identified by its class together with the
        // index.
        discord.onClick = new LinkClickAction(this, 0);

        // addAndNext receives the previous holder and returns the holder for the next key, so
        // entries are passed to the builder in the order they are chained.
        MenuItemHolder twitter = PreferenceBuilders.addAndNext(builder, discord, "KEY_TWITTER");
        twitter.titleRes = R.string.pref_twitter;
        twitter.summaryRes = R.string.pref_twitter_summary;
        twitter.iconDrawable = buildIconDrawable(activity, R.drawable.ic_ip_app_com_twitter_android, R.color.twitter);
        twitter.onClick = new LinkClickHandler(this, 0);

        MenuItemHolder medium = PreferenceBuilders.addAndNext(builder, twitter, "KEY_MEDIUM");
        medium.titleRes = R.string.pref_medium;
        medium.summaryRes = R.string.pref_medium_summary;
        medium.iconDrawable = buildIconDrawable(activity, R.drawable.ic_ip_app_com_medium_reader, R.color.medium);
        medium.onClick = new CommunityClickAction(this, 0);

        MenuItemHolder telegram = PreferenceBuilders.addAndNext(builder, medium, "KEY_TELEGRAM");
        telegram.titleRes = R.string.pref_telegram_group;
        telegram.summaryRes = R.string.pref_telegram_group_summary;

        telegram.iconDrawable = buildIconDrawable(activity, R.drawable.ic_ip_app_org_telegram_messenger, R.color.telegram);
        telegram.onClick = new CommunityClickListener(this, 0);

        MenuItemHolder instagram = PreferenceBuilders.addAndNext(builder, telegram, "KEY_INSTAGRAM");
        instagram.titleRes = R.string.pref_instagram;
        instagram.summaryRes = R.string.pref_instagram_summary;
        instagram.iconDrawable = buildIconDrawable(activity, R.drawable.ic_ip_app_com_instagram_android, R.color.instagram);
        instagram.onClick = new LinkClickAction(this, 1);

        MenuItemHolder reddit = PreferenceBuilders.addAndNext(builder, instagram, "KEY_REDDIT");
        reddit.titleRes = R.string.pref_reddit;
        reddit.summaryRes = R.string.pref_reddit_summary;
        reddit.iconDrawable = buildIconDrawable(activity, R.drawable.ic_ip_app_com_reddit_frontpage, R.color.reddit);
        reddit.onClick = new LinkClickHandler(this, 1);

        // reddit is the last holder of the social chain, so it is added directly.
        builder.add(reddit);
        // Other
        if (EqualityUtils.areEqual(RemoteFlags.get("hide_invite_button"), Boolean.TRUE)) {
            MenuItemHolder share = new MenuItemHolder("KEY_SHARE_APP");
            share.titleRes = R.string.pref_share;
            share.iconRes = R.drawable.ic_ip_act_share;
            share.onClick = new ShareMenuAction(this, 1);
            builder.add(share);
        } else {
            MenuItemHolder invite = new MenuItemHolder("KEY_SHARE_APP");
            invite.titleRes = R.string.invite_a_friend;
            // The cast requires configSource to be a ConfigSourceImpl, otherwise building the
            // screen throws ClassCastException; its context and store supply the reward text.
            ConfigSourceImpl config = (ConfigSourceImpl) configSource;
            Context configContext = config.context;
            Integer trialDays = config.store.getInteger("invite_reward_trial_days");
            // The summary is nested formatting: the days are formatted, placed into the reward
            // placeholder using the config's context, and that string fills the description using
            // appContext; with no stored value, 50 is passed to formatDays.
            invite.summary = context.getString(R.string.invite_a_friend_description,
                    configContext.getString(R.string.invite_reward_placeholder,
                            MathUtils.formatDays(configContext, trialDays != null ? trialDays.intValue() : 50)));
            invite.iconRes = R.drawable.ic_ip_act_ic_fluent_gift;
            invite.onClick = new PrefActionHandler(this, 1);
            builder.add(invite);
        }

        // Second chain: rate, translations, credits and press kit are linked the same way and
        // closed by builder.add(resKit).
        MenuItemHolder rate = new MenuItemHolder("KEY_RATE");
        rate.title = context.getString(R.string.pref_rate);
        rate.iconRes = R.drawable.ic_ip_act_star;
        rate.onClick = new CommunityClickAction(this, 1);

        MenuItemHolder translations = PreferenceBuilders.addAndNext(builder, rate, "KEY_TRANSLATIONS");
        translations.titleRes = R.string.pref_translations;
        translations.iconRes = R.drawable.ic_ip_act_translate;
        translations.onClick = new CommunityClickListener(this, 1);

        MenuItemHolder credit = PreferenceBuilders.addAndNext(builder, translations, "KEY_CREDITS");
        credit.title = context.getString(R.string.pref_credits);
        credit.iconRes = R.drawable.ic_ip_act_popcorn;
        credit.onClick = new PrefActionHandler(this, 0);

        MenuItemHolder resKit = PreferenceBuilders.addAndNext(builder, credit, "KEY_PRESS_KIT");
        resKit.title = context.getString(R.string.pref_press_kit);
        resKit.iconRes = R.drawable.ic_ip_act_presentation;
        resKit.onClick = new ShareMenuAction(this, 0);
        builder.add(resKit);
        // The screen is built only after every item has been added, then attached to parent and
        // returned, so the caller gets the same instance the parent holds.
        PreferenceScreen screen = builder.build();
        parent.add(screen);
        return screen;
    }

    /**
     * Only the social entries use this, while the others set iconRes; the icon is resolved through
     * the activity and the colour resource through appContext, paired with white.
     */
    public final ScaledIconDrawable buildIconDrawable(SettingsActivity activity, int iconRes, int color) {
        Drawable base = activity.getDrawable(iconRes);
        FgBgColors fgBg = new FgBgColors(Color.WHITE, appContext.getColor(color));
        return new ScaledIconDrawable(base, fgBg, 0.62f, null, 8);
    }
}
