/*
 * A single class holds twenty-one click actions, and classId picks which one an instance runs. A
 * click listener calls invoke with a receiver, a clicked view and a continuation. Each branch of
 * invoke builds a fresh instance with the matching selector, copies the captured values L$0 and
 * L$1 into it, puts the dialog or view in the receiver slot, and then calls invokeSuspend at once
 * on the same thread. invokeSuspend first checks the incoming result with throwIfFailed and then
 * performs the action. Case 17 stands apart: instead of handling a click, it returns a
 * PaletteResult built from its two arguments.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ColorPalette;

import com.google.android.material.textfield.TextInputLayout;

public final class ClickActionLambda extends SuspendLambdaBase implements SuspendFunction3 {
    // Selects which of the merged click actions this instance runs.
    public final int classId;
    // Captured value of the action.
    public Object L$0;
    // Receiver of the action (dialog, view or owner object).
    public Object L$1;

    /**
     * Only invoke's case 17 uses this constructor, and it fixes classId at 17. That caller assigns
     * the palette to L$1 and the icon palette to L$0 after construction, so both stay null until
     * then.
     */
    public ClickActionLambda(int arity, Continuation2 continuation) {
        super(arity, continuation);
        this.classId = 17;
    }

    /**
     * This constructor sets only the captured value. invoke then assigns L$1 (a dialog or the
     * clicked view) before calling invokeSuspend. The arity is always 3, one per argument of
     * invoke.
     */
    public ClickActionLambda(Object captured, Continuation2 continuation, int classId) {
        super(3, continuation);
        this.classId = classId;
        this.L$0 = captured;
    }

    /**
     * This constructor is used when the parent instance carried both a receiver object and a
     * captured value, so the child gets both at once. For example, case 4 passes the LauncherModel
     * as receiver and the AppEntry as captured value.
     */
    public ClickActionLambda(Object receiver, Object captured, Continuation2 continuation, int classId) {
        super(3, continuation);
        this.classId = classId;
        this.L$1 = receiver;
        this.L$0 = captured;
    }

    /**
     * Runs the action for classId on the values this instance holds. Every branch passes result to
     * throwIfFailed before its action, so a failed result stops the action. Most branches return
     * UnitResult.INSTANCE, case 17 returns a PaletteResult, and case 16 can return null.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int id = classId;
        // Only case 16 assigns this, and it stays null when the dialog has no view.
        UnitResult outcome = null;
        UnitResult unit = UnitResult.INSTANCE;
        switch (id) {
            case 0:
                {
                    DialogScope dialog = (ToggleTarget) this.L$1;
                    AppUtils.throwIfFailed(result);
                    ThemedContext context = dialog.context;
                    String url = ((ArtistInformation) L$0).url;
                    // ACTION_VIEW with the artist's URL lets the system choose a handler for it.
                    // No view is passed to startActivitySafely here.
                    AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse(url)),
                            context, null);
                    return unit;
                }
            case 1:
                {
                    AppUtils.throwIfFailed(result);
                    ActionFunction action = (ActionFunction) this.L$1;
                    // The action may be absent; in that case the click does nothing beyond the
                    // result check.
                    if (action != null) {
                        action.invoke((FeatureIntroDialog) L$0);
                    }
                    return unit;
                }
            case 2:
                {
                    AppUtils.throwIfFailed(result);
                    ActionFunction action = (ActionFunction) this.L$1;
                    // L$0 is the dialog's subject as its action takes it: a VideoInfo (a video's dialog)
                    // or a FeatureIntroDialog (a feature intro's "learn more").
                    if (action != null) {
                        action.invoke(L$0);
                    }
                    return unit;
                }
            case 3:
                {
                    DialogScope dialog = (ToggleTarget) this.L$1;
                    AppUtils.throwIfFailed(result);
                    Context context = dialog.context;
                    // The same text serves as both the clip label and its content, and the toast
                    // afterwards confirms the copy to the user.
                    CharSequence text = (CharSequence) L$0;
                    ((ClipboardManager) context.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText(text, text));
                    Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();
                    return unit;
                }
            case 4:
                {
                    AppUtils.throwIfFailed(result);
                    ((LauncherModel) this.L$1).appSettings
                            .isVisible((AppEntry) L$0);
                    return unit;
                }
            case 5:
                {
                    AppUtils.throwIfFailed(result);
                    LicenseChecker checker = (LicenseChecker) this.L$1;
                    // The work is launched on the checker's scope rather than run here, so the
                    // click returns at once. TaskContinuation with selector 15 receives the
                    // checker and the captured action.
                    CoroutineLauncher.launch(checker.getScope(), null, 0,
                            new TaskContinuation(checker, (ActionFunction) L$0, null, 15), 3);
                    return unit;
                }
            case 6:
                {
                    // In this branch the receiver slot holds the clicked view rather than a
                    // dialog, and that view is handed to openDownloadLink.
                    View view = (View) this.L$1;
                    AppUtils.throwIfFailed(result);
                    ((DefaultLauncherPrompt) ((BackupRestorer) L$0).prompt)
                            .openDownloadLink(view);
                    return unit;
                }
            case 7:
                {
                    DialogScope dialog = (OptionsDialog) this.L$1;
                    // After the result check, the dialog output's value is reset to null. Only
                    // then is a PickDocumentContinuation launched on the restorer's scope, so the
                    // document pick runs outside this click.
                    AppUtils.throwIfFailed(result);
                    ((MutableDialogOutput) dialog.output).value = null;
                    BackupRestorer restorer = (BackupRestorer) L$0;
                    CoroutineLauncher.launch(restorer.getScope(), null, 0,
                            new PickDocumentContinuation(restorer, null, 0), 3);
                    return unit;
                }
            case 8:
                {
                    DialogScope dialog = (OptionsDialog) this.L$1;
                    AppUtils.throwIfFailed(result);
                    // The contact event is logged before the message is composed, so it is
                    // recorded even when send throws.
                    Analytics.logEvent(Analytics.Companion,
                            "pref_contact_via_mail");
                    ChainHost chainHost = ((HelpSuggestions) L$0).chainHost;
                    Context context = dialog.context;
                    // The subject is the mail_subject string formatted with a fixed build string.
                    // The body is empty and the last argument is null.
                    chainHost.send(context,
                            context.getString(R.string.mail_subject, "1.16.16"), "", null);
                    return unit;
                }
            case 9:
                {
                    OptionsDialog dialog = (OptionsDialog) this.L$1;
                    AppUtils.throwIfFailed(result);
                    InviteManager actions = (InviteManager) L$0;
                    // The options dialog itself goes to HelpActionTask (selector 1), which runs on
                    // the manager's own scope.
                    CoroutineLauncher.launch(actions.scope, null, 0,
                            new HelpActionTask(actions, dialog, null, 1), 3);
                    return unit;
                }
            case 10:
                {
                    DialogScope dialog = (ToggleTarget) this.L$1;
                    AppUtils.throwIfFailed(result);
                    // A fixed help page is opened in the dialog's context first, and only
                    // afterwards is the captured dispatcher run.
                    CoroutineLauncher.openUrl(dialog.context,
                            "https://help.app.example/article/192-unsupported-android-version");
                    ((TaskDispatcher) L$0).run();
                    return unit;
                }
            case 11:
                {
                    // This is the same download-link action as cases 6 and 18, except the prompt
                    // is captured directly rather than reached through a BackupRestorer or a
                    // banner.
                    View view = (View) this.L$1;
                    AppUtils.throwIfFailed(result);
                    ((DefaultLauncherPrompt) L$0).openDownloadLink(view);
                    return unit;
                }
            case 12:
                {
                    View view = (View) this.L$1;
                    AppUtils.throwIfFailed(result);
                    NotificationDotsManager notificationDotsManager = ((NotificationState) L$0).manager;
                    Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
                    // BundleFactory attaches the notification_badging key to the intent before it
                    // is launched.
                    BundleFactory.putKey(intent, "notification_badging");
                    // The intent is started with the manager's context and the clicked view. The
                    // analytics event is logged only after the launch call returns.
                    AppUtils.startActivitySafely(intent, notificationDotsManager.context, view);
                    Analytics.logEvent(Analytics.Companion,
                            "notif_badging_dialog_positive");
                    return unit;
                }
            case 13:
                {
                    AppUtils.throwIfFailed(result);
                    ((OnboardingController) this.L$1).setFlag(true, 262144L);
                    // The onboarding flag is set first, with true and a fixed constant. Then the
                    // themes screen opens from the captured view with the arguments 0 and 6.
                    ThemesActivityHelper.open(ThemesActivity.Companion, (View) L$0, 0, 6);
                    return unit;
                }
            case 14:
                {
                    DialogScope dialog = (OptionsDialog) this.L$1;
                    AppUtils.throwIfFailed(result);
                    Context context = dialog.context;
                    String text = (String) L$0;
                    ((ClipboardManager) context.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText(text, text));
                    Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();
                    return unit;
                }
            case 15:
                {
                    AppUtils.throwIfFailed(result);
                    BatchSettings settings = (BatchSettings) this.L$1;
                    Context context = (Context) L$0;
                    // OpcodeTask with selector 9 bundles the settings and the captured context.
                    // Passing it to openScreen requires the settings object to also be a
                    // ScreenTracker at run time; otherwise the cast throws ClassCastException.
                    OpcodeTask task = new OpcodeTask(9, settings, context);
                    ((ScreenTracker) settings).openScreen(task);
                    return unit;
                }
            case 16:
                {
                    ToggleTarget dialog = (ToggleTarget) this.L$1;
                    AppUtils.throwIfFailed(result);
                    // dialogView must already be set when the button is clicked. If it is null,
                    // Checks.fail is called with its message and outcome stays null.
                    View dialogView = dialog.dialogView;
                    if (dialogView != null) {
                        View inputLayout = (TextInputLayout) dialogView.findViewById(R.id.edit_text_input_layout);
                        EditText editText = (EditText) inputLayout.findViewById(R.id.edit_text);
                        // The captured callback receives the dialog, the input layout and the edit
                        // text. A true return closes the dialog, while false leaves it open with
                        // the current input.
                        if ((Boolean) ((SuspendFunction3) L$0)
                                .invoke(dialog, inputLayout, editText)) {
                            dialog.close();
                        }
                        outcome = unit;
                    } else {
                        Checks.fail("Required value was null.");
                    }
                    return outcome;
                }
            case 17:
                {
                    ColorPalette palette = (ColorPalette) this.L$1;
                    IconPalette iconPalette = (IconPalette) L$0;
                    AppUtils.throwIfFailed(result);
                    // Unlike the click actions, this branch yields a value: a PaletteResult built
                    // from the palette's colors, the palette and the icon palette. invoke passes
                    // it back to its caller.
                    return new PaletteResult(palette.colors, palette, iconPalette);
                }
            case 18:
                {
                    View view = (View) this.L$1;
                    AppUtils.throwIfFailed(result);
                    ((DefaultLauncherBanner) L$0).prompt
                            .openDownloadLink(view);
                    return unit;
                }
            case 19:
                {
                    AppUtils.throwIfFailed(result);
                    MenuListener listener = ((MenuController) this.L$1).listener;
                    // The entry is forwarded to the controller's listener with false as the second
                    // argument. The cast requires that listener to be a DefaultMenuListener.
                    MenuEntry entry = (MenuEntry) L$0;
                    ((DefaultMenuListener) listener).onItemSelected(entry, false);
                    return unit;
                }
            default:
                // Every other classId lands here, including 20, which invoke's default branch
                // passes. It restores the captured BackupWidget through the WidgetRestorer's
                // restorer.
                AppUtils.throwIfFailed(result);
                ((WidgetRestorer) this.L$1).restorer
                        .restore((BackupWidget) L$0);
                return unit;
        }
    }

    /**
     * Entry point from the click listener. receiver is the dialog (the palette in case 17),
     * clickedView is the view (the icon palette in case 17), and continuationArg is the
     * continuation. Each branch runs a new instance synchronously, and all branches except 17
     * discard invokeSuspend's result and return unit.
     */
    @Override
    public final Object invoke(Object receiver, Object clickedView, Object continuationArg) {
        int id = classId;
        UnitResult unit = UnitResult.INSTANCE;
        switch (id) {
            case 0:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    // L$0 is copied into a new instance rather than changed here, so this instance
                    // can serve later clicks. The new instance holds the dialog as L$1.
                    ClickActionLambda lambda = new ClickActionLambda((ArtistInformation) L$0, continuation, 0);
                    lambda.L$1 = dialog;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    // Both L$1 and L$0 are copied into the new instance. The dialog and view
                    // arguments go unused in this branch.
                    new ClickActionLambda((ActionFunction) L$1,
                            (FeatureIntroDialog) L$0, continuation, 1).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    new ClickActionLambda((ActionFunction) L$1, L$0,
                            continuation, 2).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    ClickActionLambda lambda = new ClickActionLambda((CharSequence) L$0, continuation, 3);
                    lambda.L$1 = dialog;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    new ClickActionLambda((LauncherModel) L$1, (AppEntry) L$0, continuation, 4)
                            .invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    new ClickActionLambda((LicenseChecker) L$1,
                            (ActionFunction) L$0, continuation, 5).invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    // For the download-link branches 6, 11 and 18, and for case 12, the clicked
                    // view rather than the dialog becomes L$1.
                    ClickActionLambda lambda = new ClickActionLambda((BackupRestorer) L$0, continuation, 6);
                    lambda.L$1 = view;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    OptionsDialog dialog = (OptionsDialog) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    ClickActionLambda lambda = new ClickActionLambda((BackupRestorer) L$0, continuation, 7);
                    lambda.L$1 = dialog;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    OptionsDialog dialog = (OptionsDialog) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    ClickActionLambda lambda = new ClickActionLambda((HelpSuggestions) L$0, continuation, 8);
                    lambda.L$1 = dialog;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    OptionsDialog dialog = (OptionsDialog) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    ClickActionLambda lambda = new ClickActionLambda((InviteManager) L$0, continuation, 9);
                    lambda.L$1 = dialog;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    ClickActionLambda lambda = new ClickActionLambda((TaskDispatcher) L$0, continuation, 10);
                    lambda.L$1 = dialog;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    ClickActionLambda lambda = new ClickActionLambda((DefaultLauncherPrompt) L$0, continuation,
                            11);
                    lambda.L$1 = view;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    ClickActionLambda lambda = new ClickActionLambda((NotificationState) L$0, continuation, 12);
                    lambda.L$1 = view;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    new ClickActionLambda((OnboardingController) L$1, (View) L$0, continuation,
                            13).invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    OptionsDialog dialog = (OptionsDialog) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    // Case 14 copies a String where case 3 copies any CharSequence. In both, the
                    // dialog receiver supplies the context for the clipboard and the toast.
                    ClickActionLambda lambda = new ClickActionLambda((String) L$0, continuation, 14);
                    lambda.L$1 = dialog;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    new ClickActionLambda((BatchSettings) L$1, (Context) L$0, continuation, 15)
                            .invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    ClickActionLambda lambda = new ClickActionLambda((SuspendFunction3) L$0, continuation, 16);
                    lambda.L$1 = dialog;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    ColorPalette palette = (ColorPalette) receiver;
                    IconPalette iconPalette = (IconPalette) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    // The arity-3 constructor fixes classId at 17, matching this branch. L$1 and
                    // L$0 are filled from the call's arguments rather than from captured values.
                    ClickActionLambda lambda = new ClickActionLambda(3, continuation);
                    lambda.L$1 = palette;
                    lambda.L$0 = iconPalette;
                    return lambda.invokeSuspend(unit);
                }
            case 18:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    ClickActionLambda lambda = new ClickActionLambda((DefaultLauncherBanner) L$0,
                            continuation, 18);
                    lambda.L$1 = view;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 19:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    new ClickActionLambda((MenuController) L$1,
                            (MenuEntry) L$0, continuation, 19).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ToggleTarget dialog = (ToggleTarget) receiver;
                    View view = (View) clickedView;
                    Continuation2 continuation = (Continuation2) continuationArg;
                    // 20 is passed explicitly so that the child reaches invokeSuspend's default
                    // branch.
                    new ClickActionLambda((WidgetRestorer) L$1,
                            (BackupWidget) L$0, continuation, 20).invokeSuspend(unit);
                    return unit;
                }
        }
    }
}
