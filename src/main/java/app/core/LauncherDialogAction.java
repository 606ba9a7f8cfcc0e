/*
 * Bundles many small callbacks into one class. The id given at construction picks the branch that
 * invoke runs, and each branch casts its single argument to the type it expects. Most branches
 * configure a dialog or playground page (title, message, tiles, buttons) or add steps to an
 * Animatable, then return UnitValue.INSTANCE. Others return a value, such as an app title, a
 * placeholder image or a Boolean from a character test. Any id not listed, negative ones included,
 * runs the default branch.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.List;

public final class LauncherDialogAction implements ActionFunction {
    /**
     * Fixed at construction, this id selects the branch of invoke. An argument of a different type
     * from the one that branch casts to throws ClassCastException.
     */
    public final int actionId;

    public LauncherDialogAction(int i) {
        actionId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (actionId) {
            case 0:
                DialogSettings dialog = (DialogSettings) obj;
                // Only enables dismissal on back press; no other setting is touched.
                dialog.dismissOnBackPress = true;
                return UnitValue.INSTANCE;
            case 1:
                // Ids 1 to 6 add steps to the given Animatable. Ids 3 and 6 add two steps each,
                // and the second step has a nonzero last argument (10 and 500); every first step
                // passes 0 there.
                Animatable animator = (Animatable) obj;
                AnimationConfig.Companion.getClass();
                animator.addStep(0.2f, 3, 0);
                return UnitValue.INSTANCE;
            case 2:
                Animatable animator2 = (Animatable) obj;
                AnimationConfig.Companion.getClass();
                animator2.addStep(0.3f, 7, 0);
                return UnitValue.INSTANCE;
            case 3:
                Animatable animator3 = (Animatable) obj;
                AnimationConfig.Companion.getClass();
                animator3.addStep(0.2f, 5, 0);
                animator3.addStep(0.2f, 2, 10);
                return UnitValue.INSTANCE;
            case 4:
                Animatable animator4 = (Animatable) obj;
                AnimationConfig.Companion.getClass();
                animator4.addStep(0.1f, 3, 0);
                return UnitValue.INSTANCE;
            case 5:
                Animatable animator5 = (Animatable) obj;
                AnimationConfig.Companion.getClass();
                animator5.addStep(0.25f, 8, 0);
                return UnitValue.INSTANCE;
            case 6:
                Animatable animator6 = (Animatable) obj;
                AnimationConfig.Companion.getClass();
                animator6.addStep(0.1f, 3, 0);
                animator6.addStep(0.1f, 3, 500);
                return UnitValue.INSTANCE;
            case 7:
                PlaygroundPage playground = (PlaygroundPage) obj;
                // Builds a location picker page: it passes "folder_location" to setMessageStyle,
                // sets a title and a prompt, then adds two checkbox tiles for ScreenType.HOME and
                // ScreenType.ALL, each with its own icon.
                PlaygroundPage.setMessageStyle(6, playground, "folder_location");
                Context context = playground.context;
                playground.setTitle(context.getText(R.string.pop_up_location_selection_title), null);
                PlaygroundPage.addMessage(playground, context.getText(R.string.pop_up_location_selection_prompt), false, 14);
                PlaygroundPage.addCheckboxTile(playground, ScreenType.HOME, context.getText(R.string.pop_up_location_selection_favorites), null, playground.createIdentifier(R.drawable.ic_ip_act_star), null, null, false, false, null, null, 1012);
                PlaygroundPage.addCheckboxTile(playground, ScreenType.ALL, context.getText(R.string.pop_up_location_selection_all_apps), null, playground.createIdentifier(R.drawable.ic_ip_act_alphabet), null, null, false, false, null, null, 1012);
                return UnitValue.INSTANCE;
            case 8:
                DialogBuilder dialog2 = (DialogBuilder) obj;
                Context context2 = dialog2.context;
                // Font error dialog: a title and message built together from two string resources,
                // plus an OK button.
                DialogBuilder.setMessage(dialog2, DialogTexts.titleAndMessage(context2, R.string.error_unknown, dialog2, R.string.error_font_invalid), 6);
                DialogBuilder.setPositiveButton(dialog2, context2.getText(R.string.button_okay), null, false, false, null, 126);
                return UnitValue.INSTANCE;
            case 9:
                DialogBuilder dialog3 = (DialogBuilder) obj;
                dialog3.setTitle(dialog3.context.getText(R.string.downloading_fonts_title));
                // Font download progress dialog: it is tagged "FONT_CHOOSER" before the loading
                // layout is set, then auto-dismiss is disabled and positiveDismiss is cleared.
                dialog3.tag = "FONT_CHOOSER";
                DialogBuilder.setLoadingLayout(dialog3);
                dialog3.disableAutoDismiss();
                dialog3.positiveDismiss = false;
                return UnitValue.INSTANCE;
            case 10:
                Object obj2 = obj;
                Object obj3 = ClientStateLock.lock;
                // While the lock is held, every registered listener runs with the same argument,
                // and other threads locking on ClientStateLock.lock wait. The size is read once,
                // so the loop covers the listeners present at entry.
                synchronized (obj3) {
                    List list = ClientStateLock.listeners;
                    int i = 0;
                    int size = list.size();
                    while (i < size) {
                        ((ActionHandler) list.get(i)).invoke(obj2);
                        i++;
                    }
                }
                return UnitValue.INSTANCE;
            case 11:
                DialogBuilder dialog4 = (DialogBuilder) obj;
                // Sets a fixed English title and message, with no buttons set here.
                dialog4.setTitle("Haptics Playground");
                DialogBuilder.setMessage(dialog4, "No vibrator found", 6);
                return UnitValue.INSTANCE;
            case 12:
                // The handled type is gone from the build: null fails, anything else is a wrong type
                if (obj == null) {
                    HomeActivityCompanion companion = HomeActivity.Companion;
                    throw null;
                }
                throw new ClassCastException();
            case 13:
                AppEntry it = (AppEntry) obj;
                // Returns the entry's title unchanged, not UnitValue.
                return it.title;
            case (byte) 14:
                androidx.compose.ui.layout.Placeable.PlacementScope renderer = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                // The cast still rejects any argument that is not a PlacementScope; nothing is
                // placed.
                return UnitValue.INSTANCE;
            case (byte) 15:
                coil3.request.ImageRequest imageLoad = (coil3.request.ImageRequest) obj;
                // Ids 15 and 16 are identical. Both wrap the box_background_secondary drawable,
                // loaded with the request's own context, as a coil Image.
                return coil3.Image_androidKt.asImage(DrawableUtil.getDrawable(imageLoad.getContext(), R.drawable.box_background_secondary));
            case (byte) 16:
                coil3.request.ImageRequest imageLoad2 = (coil3.request.ImageRequest) obj;
                return coil3.Image_androidKt.asImage(DrawableUtil.getDrawable(imageLoad2.getContext(), R.drawable.box_background_secondary));
            case (byte) 17:
                // Ids 17 to 22 are single-character tests on a Character argument. 17 and 18 match
                // '-', 19 matches 'T' in either case, and 20 and 21 match ':'.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case (byte) 18:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case (byte) 19:
                char charValue = ((Character) obj).charValue();
                return Boolean.valueOf(charValue == 'T' || charValue == 't');
            case (byte) 20:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case (byte) 21:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case (byte) 22:
                char charValue2 = ((Character) obj).charValue();
                // ':' is the character right after '9', so this range is exactly '0' to '9': '9'
                // (57) passes, while ':' (58) and '/' (47) fail.
                return Boolean.valueOf('0' <= charValue2 && charValue2 < ':');
            case (byte) 23:
                DialogBuilder dialog5 = (DialogBuilder) obj;
                Context context3 = dialog5.context;
                DialogBuilder.setMessage(dialog5, DialogTexts.titleAndMessage(context3, R.string.invite_accepting_failed_title, dialog5, R.string.invite_accepting_failed_restricted), 6);
                // Failure dialog with a single learn-more button whose action is an
                // InviteAcceptingFailedLambda. Id 26 uses the same lambda class with a different
                // second argument.
                DialogBuilder.setPositiveButton(dialog5, context3.getText(R.string.button_learn_more), null, false, false, new InviteAcceptingFailedLambda(3, 1, null), 62);
                return UnitValue.INSTANCE;
            case (byte) 24:
                DialogBuilder dialog6 = (DialogBuilder) obj;
                Context context4 = dialog6.context;
                DialogBuilder.setMessage(dialog6, DialogTexts.titleAndMessage(context4, R.string.account_please_enter_email, dialog6, R.string.invite_provide_email), 6);
                // Asks for an email; the continue button gets no action of its own here.
                DialogBuilder.setPositiveButton(dialog6, context4.getText(R.string.button_continue), null, false, false, null, 126);
                return UnitValue.INSTANCE;
            case (byte) 25:
                DialogBuilder dialog7 = (DialogBuilder) obj;
                dialog7.setTitle(dialog7.context.getText(R.string.loading));
                DialogBuilder.setLoadingLayout(dialog7);
                // Generic loading dialog. Unlike id 9, it sets no tag and leaves positiveDismiss
                // as it is.
                dialog7.disableAutoDismiss();
                return UnitValue.INSTANCE;
            case (byte) 26:
                DialogBuilder dialog8 = (DialogBuilder) obj;
                Context context5 = dialog8.context;
                DialogBuilder.setMessage(dialog8, DialogTexts.titleAndMessage(context5, R.string.android_version_unsupported_title, dialog8, R.string.android_version_unsupported_features_blocked_message), 6);
                DialogBuilder.setPositiveButton(dialog8, context5.getText(R.string.android_version_unsupported_see_your_options), null, false, false, new InviteAcceptingFailedLambda(3, 2, null), 62);
                // Adds a second button: the positive one carries an InviteAcceptingFailedLambda,
                // and this negative one gets no action here.
                DialogBuilder.setNegativeButton(dialog8, context5.getText(R.string.button_close), false, null, 14);
                return UnitValue.INSTANCE;
            case (byte) 27:
                DialogBuilder dialog9 = (DialogBuilder) obj;
                Context context6 = dialog9.context;
                dialog9.setTitle(context6.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v2));
                DialogBuilder.setToggleResource(dialog9, R.drawable.ic_ip_act_home, 2);
                // The positive button's text comes from DialogTexts.createMessage with the message
                // and retry strings, not from a single resource. The icon is set through
                // setToggleResource.
                DialogBuilder.setPositiveButton(dialog9, DialogTexts.createMessage(context6, R.string.set_default_launcher_failed_to_set_dialog_message_v2, dialog9, 6, R.string.purchase_failed_button_retry), null, false, false, null, 126);
                DialogBuilder.setNegativeButton(dialog9, context6.getText(R.string.button_not_now), false, null, 14);
                return UnitValue.INSTANCE;
            case (byte) 28:
                DialogBuilder dialog10 = (DialogBuilder) obj;
                Context context7 = dialog10.context;
                CharSequence formatText = DialogTexts.titleAndMessage(context7, R.string.pref_switch_launcher, dialog10, R.string.niagara_launcher);
                LauncherActionLambda launcherActionLambda = new LauncherActionLambda(2, 2, null);
                // The title and message text goes into the shortcut preview content, together with
                // a LauncherActionLambda, instead of being set as the dialog message.
                dialog10.setContentView(R.layout.dialog_content_shortcut_preview, new LoadContext(21, launcherActionLambda, formatText));
                DialogBuilder.setPositiveButton(dialog10, DialogTexts.createMessage(context7, R.string.error_shortcut_not_default, dialog10, 6, R.string.button_okay), null, false, false, null, 126);
                // Adds the default cancel handling after the OK button.
                DialogBuilder.setDefaultCancel(dialog10);
                return UnitValue.INSTANCE;
            default:
                // Builds a page with two caret tiles, whose first argument is a new Object each
                // time so no two tiles share it, plus retry and not-now buttons.
                PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                Context context8 = playgroundPage.context;
                playgroundPage.setTitle(context8.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v3), null);
                PlaygroundPage.addCaretTile(playgroundPage, new Object(), context8.getText(R.string.set_default_launcher_failed_to_set_dialog_not_home_description), null, playgroundPage.createIdentifier(R.drawable.ic_ip_act_alert), null, false, 884);
                PlaygroundPage.addCaretTile(playgroundPage, new Object(), context8.getText(R.string.set_default_launcher_failed_to_set_dialog_switch_back_description), null, playgroundPage.createIdentifier(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                PlaygroundPage.addPositiveButton(playgroundPage, context8.getText(R.string.purchase_failed_button_retry), null, null, 14);
                PlaygroundPage.addNegativeButton(playgroundPage, context8.getText(R.string.button_not_now), null, 6);
                return UnitValue.INSTANCE;
        }
    }
}
