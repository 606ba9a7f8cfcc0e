package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

/**
 * The help pages' rows (HelpDialogBuilder): a suggestion or link row opens its help article in the
 * browser and logs the row's event, when it has one; the community links open the app's social pages.
 * The support e-mail goes through chainHost.
 */
public final class HelpSuggestions {
    public final ChainHost chainHost;

    /** The screen host its holder shows sheets on; open() shows nothing without one. */
    public BatchSettings host;

    public HelpSuggestions(ChainHost chainHost) {
        this.chainHost = chainHost;
    }

    /** The help sections' titles, in HelpDialogBuilder's page order. */
    static final int[] SECTIONS = {
            R.string.help_dialog_section_how_to_title, R.string.help_dialog_section_pro_help_title,
            R.string.help_dialog_section_community_title, R.string.help_dialog_section_bug_reports_title,
            R.string.help_dialog_contact_support_title, R.string.help_dialog_section_feature_requests_title,
    };

    /** Opens the help sheet on host: one row per help page (HelpDialogBuilder), each opening its page. */
    public void open() {
        final BatchSettings screens = host;
        if (screens == null) {
            return;
        }
        BatchSettings.submit(screens, new ActionFunction() {
            @Override
            public Object apply(Object obj) {
                PlaygroundPage page = (PlaygroundPage) obj;
                page.setTitle(page.context.getText(R.string.header_need_help), null);
                for (int k = 0; k < SECTIONS.length; k++) {
                    final HelpDialogBuilder section = new HelpDialogBuilder(HelpSuggestions.this, k);
                    PlaygroundPage.addIndicatorTile(page, new Object(), page.context.getText(SECTIONS[k]), null,
                            page.createIdentifier(R.drawable.ic_ip_act_help), new SuspendFunction() {
                                @Override
                                public Object invoke(Object holder, Object view) {
                                    BatchSettings.submit(screens, section);
                                    return Unit.INSTANCE;
                                }
                            }, 468);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /** A row with a description that opens url; eventName (may be null) is logged on the click. */
    public static void addSuggestion(PlaygroundPage page, CharSequence title, CharSequence description, int iconRes,
                                     String url, String eventName) {
        PlaygroundPage.addIndicatorTile(page, new Object(), title, description, page.createIdentifier(iconRes),
                new LinkClick(Uri.parse(url), eventName), description != null ? 464 : 468);
    }

    /**
     * A row that opens url, as Kotlin's default-argument bridge of addLink calls it: bit 2 of mask leaves
     * out the description and bit 16 the event name.
     */
    public static void addLink$default(HelpSuggestions suggestions, PlaygroundPage page, CharSequence title,
                                       CharSequence description, int iconRes, String url, String eventName, int mask) {
        addSuggestion(page, title, (mask & 2) != 0 ? null : description, iconRes, url, (mask & 16) != 0 ? null : eventName);
    }

    /**
     * The app's social pages (Discord, X, Instagram, Reddit), each opening its link; with withSummaries the
     * rows also say what each page is for.
     */
    public static void addCommunityLinks(PlaygroundPage page, boolean withSummaries) {
        android.content.Context context = page.context;
        int[][] links = {
                {R.string.pref_discord, R.string.pref_discord_summary_new, R.drawable.ic_ip_app_com_discord, R.string.discord_link},
                {R.string.pref_twitter, R.string.pref_twitter_summary, R.drawable.ic_ip_app_com_twitter_android, R.string.twitter_link},
                {R.string.pref_instagram, R.string.pref_instagram_summary, R.drawable.ic_ip_app_com_instagram_android, R.string.instagram_link},
                {R.string.pref_reddit, R.string.pref_reddit_summary, R.drawable.ic_ip_app_com_reddit_frontpage, R.string.reddit_link},
        };
        for (int[] link : links) {
            addSuggestion(page, context.getText(link[0]), withSummaries ? context.getText(link[1]) : null, link[2],
                    context.getString(link[3]), null);
        }
    }

    /** A help row's click: logs its event, then opens its page in the browser from the clicked view. */
    static final class LinkClick implements SuspendFunction {
        final Uri uri;
        final String eventName;

        LinkClick(Uri uri, String eventName) {
            this.uri = uri;
            this.eventName = eventName;
        }

        @Override
        public Object invoke(Object holder, Object view) {
            if (eventName != null) {
                Analytics.logEvent(eventName);
            }
            View clicked = (View) view;
            AppUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, uri), clicked.getContext(), clicked);
            return Unit.INSTANCE;
        }
    }
}
