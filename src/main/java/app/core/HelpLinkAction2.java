/*
 * Opens help and feedback pages for a help dialog, one page per kind index from 0 to 9. invoke
 * takes the view holder as its first argument and the continuation as its third, and ignores the
 * second. It builds a fresh instance of the same kind with that holder and runs its invokeSuspend
 * at once. invokeSuspend checks the resume value, then either opens a help article through the
 * holder's activity or logs an analytics event and starts a view intent for a page.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

public final class HelpLinkAction2 extends SuspendLambdaBase implements ThreeArgFunction {
    // Selects which help link this action opens.
    public final int kind;
    /**
     * Supplies the activity used to open pages. It is null on a newly built instance until invoke
     * sets it, so it must be set before invokeSuspend runs.
     */
    public SmallImageViewHolder holder;

    /**
     * The first argument goes to the base class; invoke always passes 3 there, matching its three
     * arguments.
     */
    public HelpLinkAction2(int i, int i2, Continuation2 continuation) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // The cast happens before the switch, so a wrong first-argument type fails for every kind.
        SmallImageViewHolder smallImageViewHolder = (SmallImageViewHolder) obj;
        Continuation2 continuation2 = (Continuation2) obj3;
        switch (i) {
            case 0:
                // Each case builds a copy of the matching kind, so the copy's invokeSuspend takes
                // the same branch; the copy carries the caller's continuation.
                HelpLinkAction2 helpLinkAction2 = new HelpLinkAction2(3, 0, continuation2);
                helpLinkAction2.holder = smallImageViewHolder;
                // Runs synchronously; the copy's result is dropped and the unit value is returned
                // instead.
                helpLinkAction2.invokeSuspend(unit);
                return unit;
            case 1:
                HelpLinkAction2 helpLinkAction22 = new HelpLinkAction2(3, 1, continuation2);
                helpLinkAction22.holder = smallImageViewHolder;
                helpLinkAction22.invokeSuspend(unit);
                return unit;
            case 2:
                HelpLinkAction2 helpLinkAction23 = new HelpLinkAction2(3, 2, continuation2);
                helpLinkAction23.holder = smallImageViewHolder;
                helpLinkAction23.invokeSuspend(unit);
                return unit;
            case 3:
                HelpLinkAction2 helpLinkAction24 = new HelpLinkAction2(3, 3, continuation2);
                helpLinkAction24.holder = smallImageViewHolder;
                helpLinkAction24.invokeSuspend(unit);
                return unit;
            case 4:
                HelpLinkAction2 helpLinkAction25 = new HelpLinkAction2(3, 4, continuation2);
                helpLinkAction25.holder = smallImageViewHolder;
                helpLinkAction25.invokeSuspend(unit);
                return unit;
            case 5:
                HelpLinkAction2 helpLinkAction26 = new HelpLinkAction2(3, 5, continuation2);
                helpLinkAction26.holder = smallImageViewHolder;
                helpLinkAction26.invokeSuspend(unit);
                return unit;
            case 6:
                HelpLinkAction2 helpLinkAction27 = new HelpLinkAction2(3, 6, continuation2);
                helpLinkAction27.holder = smallImageViewHolder;
                helpLinkAction27.invokeSuspend(unit);
                return unit;
            case 7:
                HelpLinkAction2 helpLinkAction28 = new HelpLinkAction2(3, 7, continuation2);
                helpLinkAction28.holder = smallImageViewHolder;
                helpLinkAction28.invokeSuspend(unit);
                return unit;
            case 8:
                HelpLinkAction2 helpLinkAction29 = new HelpLinkAction2(3, 8, continuation2);
                helpLinkAction29.holder = smallImageViewHolder;
                helpLinkAction29.invokeSuspend(unit);
                return unit;
            default:
                // Any kind not matched above, including negative values and values over 9, becomes
                // kind 9, which opens the bug report board.
                HelpLinkAction2 helpLinkAction210 = new HelpLinkAction2(3, 9, continuation2);
                helpLinkAction210.holder = smallImageViewHolder;
                helpLinkAction210.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        SmallImageViewHolder smallImageViewHolder = this.holder;
        switch (i) {
            case 0:
                // Every branch first passes the resume value to throwIfFailed, before any page is
                // opened or any event is logged.
                AppUtils.throwIfFailed(obj);
                // Kinds 0 and 1 open the same article.
                CoroutineLauncher.openUrl(smallImageViewHolder.activity, "https://help.product.example/article/147-app-categorization");
                return unit;
            case 1:
                AppUtils.throwIfFailed(obj);
                CoroutineLauncher.openUrl(smallImageViewHolder.activity, "https://help.product.example/article/147-app-categorization");
                return unit;
            case 2:
                AppUtils.throwIfFailed(obj);
                CoroutineLauncher.openUrl(smallImageViewHolder.activity, "https://help.product.example/article/179-backup-restore");
                return unit;
            case 3:
                AppUtils.throwIfFailed(obj);
                CoroutineLauncher.openUrl(smallImageViewHolder.activity, "https://help.product.example/article/115-pop-ups");
                return unit;
            case 4:
                AppUtils.throwIfFailed(obj);
                // Kinds 4 to 9 log a named analytics event before the intent is started.
                Analytics2.logEvent(AnalyticsEvent.Companion, "help_dialog_request_feature_show_all");
                BaseActivity baseActivity = smallImageViewHolder.activity;
                // The page opens through an ACTION_VIEW intent with a parsed URI. It is started by
                // startActivitySafely with the holder's activity and null as the third argument.
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse("https://feedback.product.example/?b=FEATURE_BOARD_ID")), baseActivity, null);
                return unit;
            case 5:
                AppUtils.throwIfFailed(obj);
                Analytics2.logEvent(AnalyticsEvent.Companion, "help_dialog_request_feature_open_issue");
                BaseActivity baseActivity2 = smallImageViewHolder.activity;
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse("https://help.product.example/article/44-feature-requests")), baseActivity2, null);
                return unit;
            case 6:
                AppUtils.throwIfFailed(obj);
                Analytics2.logEvent(AnalyticsEvent.Companion, "help_dialog_how_to_more");
                BaseActivity baseActivity3 = smallImageViewHolder.activity;
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse("https://help.product.example/category/22-how-tos")), baseActivity3, null);
                return unit;
            case 7:
                AppUtils.throwIfFailed(obj);
                Analytics2.logEvent(AnalyticsEvent.Companion, "help_dialog_pro_more");
                BaseActivity baseActivity4 = smallImageViewHolder.activity;
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse("https://help.product.example/category/87-pro")), baseActivity4, null);
                return unit;
            case 8:
                AppUtils.throwIfFailed(obj);
                // Kinds 8 and 9 open the same board and differ only in the event name logged.
                Analytics2.logEvent(AnalyticsEvent.Companion, "help_dialog_report_show_all");
                BaseActivity baseActivity5 = smallImageViewHolder.activity;
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse("https://feedback.product.example/?b=BUG_BOARD_ID")), baseActivity5, null);
                return unit;
            default:
                AppUtils.throwIfFailed(obj);
                Analytics2.logEvent(AnalyticsEvent.Companion, "help_dialog_report_bug_open_issue");
                BaseActivity baseActivity6 = smallImageViewHolder.activity;
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse("https://feedback.product.example/?b=BUG_BOARD_ID")), baseActivity6, null);
                return unit;
        }
    }
}
