/*
 * Fills the DialogBuilder passed to handle with one of two settings dialogs. Variant 0, set by the
 * ShareTarget constructor, builds the calendar events dialog. Variant 1, set by the
 * MediaSectionHearingAids constructor, builds the music apps dialog. Each path tags the dialog
 * with an input class name, sets a title, and builds the message in a SpannableStringBuilder. When
 * explainPermission is set it adds a positive button with a suspend action; otherwise it adds a
 * checkbox. The enabled flag picks the button labels and is handed to the button actions.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

/**
 * Builds the calendar events dialog (variant 0) or the music apps dialog (variant 1).
 */
public final class CalendarDialogAction implements ActionHandler {
    /**
     * Fixed by the constructor used. handle switches on it, so target must be of the type that
     * matches the variant or the cast in handle throws ClassCastException.
     */
    public final int variant;
    public final Object target;
    public final boolean explainPermission;
    public final boolean enabled;

    public CalendarDialogAction(boolean explainPermission, MediaSectionHearingAids mediaSectionHearingAids, boolean enabled) {
        this.variant = 1;
        this.explainPermission = explainPermission;
        this.target = mediaSectionHearingAids;
        this.enabled = enabled;
    }

    public CalendarDialogAction(boolean explainPermission, boolean enabled, ShareTarget shareTarget) {
        this.variant = 0;
        this.explainPermission = explainPermission;
        this.enabled = enabled;
        this.target = shareTarget;
    }

    /**
     * argument must be a DialogBuilder. The method only configures it and returns Unit, so callers
     * get nothing back.
     */
    @Override
    public final Object handle(Object argument) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        Object target = this.target;
        boolean explainPermission = this.explainPermission;
        switch (variant) {
            case 0:
                ShareTarget shareTarget = (ShareTarget) target;
                DialogBuilder dialogBuilder = (DialogBuilder) argument;
                DialogBuilder.setInputClassName(dialogBuilder, "calendar_events");
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.pref_calendar_home_events));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(context.getText(R.string.pref_calendar_home_events_explanation));
                spannableStringBuilder.append(' ');
                spannableStringBuilder.append(context.getText(R.string.pref_calendar_agenda_launch_tip_long));
                // Only the permission path appends the calendar permission text; otherwise the
                // message ends after the launch tip.
                if (explainPermission) {
                    // A blank line before the permission details, as in the contact search dialog
                    // (SearchSettingsAction).
                    spannableStringBuilder.append('\n');
                    spannableStringBuilder.append('\n');
                    spannableStringBuilder.append(context.getText(R.string.permission_details_calendar));
                }
                DialogBuilder.setMessage(dialogBuilder, spannableStringBuilder, 6);
                DialogBuilder.markModified(dialogBuilder);
                dialogBuilder.setContentView(R.layout.dialog_content_at_a_glance_preview, new PreviewContentBinder(shareTarget, 1));
                if (explainPermission) {
                    // The label follows the current state: enabled false gives Enable, true gives
                    // Keep enabled. The action casts shareTarget to ScopeHolder, so a ShareTarget
                    // that is not a ScopeHolder throws ClassCastException here.
                    DialogBuilder.setPositiveButton(dialogBuilder, context.getText(true != enabled ? R.string.button_enable : R.string.button_keep_enabled), null, false, false, new SettingsSuspendLambda((ScopeHolder) shareTarget, enabled, null), 46);
                } else {
                    // Without the permission explanation there is no positive button, only a
                    // checkbox labelled from shareTarget.checkboxLabel.
                    DialogBuilder.setCheckbox(dialogBuilder, shareTarget.checkboxLabel, false, 6);
                }
                // The negative label mirrors the positive one: Keep disabled when enabled is
                // false, Disable when true. It is added on both paths.
                DialogBuilder.setNegativeButton(dialogBuilder, context.getText(true != enabled ? R.string.button_keep_disabled : R.string.button_disable), false, new HybridModeListener(enabled, shareTarget, null, 0), 6);
                return unit;
            default:
                MediaSectionHearingAids mediaSectionHearingAids = (MediaSectionHearingAids) target;
                DialogBuilder dialogBuilder2 = (DialogBuilder) argument;
                DialogBuilder.setInputClassName(dialogBuilder2, "music_apps");
                DialogBuilder.markModified(dialogBuilder2);
                Context context2 = dialogBuilder2.context;
                dialogBuilder2.setTitle(context2.getText(R.string.music_apps_introduction));
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                spannableStringBuilder2.append(context2.getText(R.string.music_apps_explanation));
                // The nearby devices paragraph needs both explainPermission and
                // FeatureFlags.nearbyDevicesEnabled. With the feature flag off, the message is the
                // explanation alone.
                if (explainPermission && FeatureFlags.nearbyDevicesEnabled) {
                    // A blank line before the permission details, as in the contact search dialog
                    // (SearchSettingsAction).
                    spannableStringBuilder2.append('\n');
                    spannableStringBuilder2.append('\n');
                    spannableStringBuilder2.append(context2.getText(R.string.permission_details_nearby_devices));
                }
                DialogBuilder.setMessage(dialogBuilder2, spannableStringBuilder2, 6);
                // The checkbox is backed by mediaSectionHearingAids.settings when no explanation
                // is needed; otherwise a Select apps button gets an action that receives enabled.
                if (!explainPermission) {
                    DialogBuilder.setCheckbox(dialogBuilder2, mediaSectionHearingAids.settings, false, 6);
                } else {
                    DialogBuilder.setPositiveButton(dialogBuilder2, context2.getText(R.string.select_apps), null, false, false, new FlowSuspendLambda(mediaSectionHearingAids, enabled, null, 0), 62);
                }
                // The cancel action is set on both paths of the music dialog.
                dialogBuilder2.setCancelButton(new CancelSuspendLambda(mediaSectionHearingAids, null, 0));
                return unit;
        }
    }
}
