/*
 * Builds one of several settings dialogs, or a contact list, when run through
 * ActionFunction.execute. The type chosen at construction selects the case, which casts payload
 * and the execute argument to the types that case expects, so a mismatched pair fails with
 * ClassCastException. The enabled flag is used as the initial toggle state, as a contact flag or
 * to choose buttons and extras. Every case returns UnitValue.INSTANCE, so callers get nothing
 * beyond the effects on the builder, sheet or list.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class SettingsDialogAction implements ActionFunction {
    /**
     * Selects the branch in execute; 0 to 5 have their own cases and any other value builds the
     * battery dialog.
     */
    public final int type;
    public final Object payload;
    /**
     * Meaning varies by case: the flag given to each contact, the initial toggle state, or which
     * buttons and extras appear.
     */
    public final boolean enabled;

    public SettingsDialogAction(Object payload, boolean enabled, int type) {
        this.type = type;
        this.payload = payload;
        this.enabled = enabled;
    }

    /**
     * Same result as the other constructor; only the order of the first two parameters differs.
     */
    public SettingsDialogAction(boolean enabled, Object payload, int type) {
        this.type = type;
        this.enabled = enabled;
        this.payload = payload;
    }

    @Override
    public final Object execute(Object target) {
        // Default negative-button label for case 3; only that case reads or changes it.
        int logoRes = R.string.button_disable;
        boolean checked = this.enabled;
        UnitValue unit = UnitValue.INSTANCE;
        Object data = this.payload;
        switch (this.type) {
            case 0:
                // Collects the contacts of the cursor that have both an id and a lookup key
                ArrayList result = (ArrayList) data;
                Cursor cursor = (Cursor) target;
                // Column positions are looked up once before the loop; the loop leaves the cursor
                // past its last row and does not close it.
                int idIndex = cursor.getColumnIndex("_id");
                int lookupIndex = cursor.getColumnIndex("lookup");
                int nameIndex = cursor.getColumnIndex("display_name");
                while (cursor.moveToNext()) {
                    Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                    String lookup = cursor.isNull(lookupIndex) ? null : cursor.getString(lookupIndex);
                    // Rows lacking an id or a lookup key are skipped; a missing display name
                    // becomes the empty string, and every contact gets the enabled flag.
                    if (lookup != null && id != null) {
                        String name = "";
                        String displayName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (displayName != null) {
                            name = displayName;
                        }
                        result.add(new Contact(id, name, lookup, checked));
                    }
                }
                return unit;
            case 1:
                // Fab icon dialog: title, a content layout bound to config, description text, then
                // a toggle given config.title and config.description and starting at enabled.
                NiagaraFabConfig config = (NiagaraFabConfig) data;
                DialogBuilder dialog = (DialogBuilder) target;
                DialogBuilder.markModified(dialog);
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.app_option_fab_use_niagara_icon));
                dialog.setContentView(R.layout.dialog_content_niagara_fab, new ActionDispatcher8(14, config));
                DialogBuilder.setMessage(dialog, context.getText(R.string.app_option_fab_use_niagara_icon_description), 6);
                DialogBuilder.setToggle(dialog, config.title, config.description, checked, null, new HybridModeListener(config, null, 1), 24);
                return unit;
            case 2:
                // Shortcut-unavailable dialog titled with the shortcut's label; the toggle handler
                // is set before the message.
                ShortcutAction2 shortcutAction = (ShortcutAction2) data;
                DialogBuilder builder = (DialogBuilder) target;
                builder.setTitle(shortcutAction.label);
                builder.setToggleHandler(false, true, new SuspendStateMachine2(shortcutAction, builder, null, 3));
                Context shortcutContext = builder.context;
                DialogBuilder.setMessage(builder, shortcutContext.getText(R.string.error_shortcut_not_available), 6);
                // With enabled set there is a learn-more button plus the default cancel; otherwise
                // a single okay button.
                if (checked) {
                    DialogBuilder.setPositiveButton(builder, shortcutContext.getText(R.string.button_learn_more), null, false, false, new ClickActionNoDismissLambda(3, 1, null), 62);
                    DialogBuilder.setDefaultCancel(builder);
                } else {
                    DialogBuilder.setPositiveButton(builder, shortcutContext.getText(R.string.button_okay), null, false, false, null, 126);
                }
                return unit;
            case 3:
                // Lock-screen implementation dialog whose message joins the accessibility service
                // texts with a double newline.
                LockScreenActionController controller = (LockScreenActionController) data;
                DialogBuilder dialog2 = (DialogBuilder) target;
                DialogBuilder.setInputClassName(dialog2, "accessibility_permission");
                Context dialogContext = dialog2.context;
                dialog2.setTitle(dialogContext.getText(R.string.pref_lock_screen_implementation));
                DialogBuilder.markModified(dialog2);
                dialog2.setContentView(R.layout.dialog_content_enable_setting, new DependencyFactory(4));
                DialogBuilder.setMessage(dialog2, CardLayoutFactory.buildMessage(dialog2.context, R.string.concatenation_double_newline, R.string.accessibility_service_disabled_v3, R.string.accessibility_service_summary_v3, null, null, 24), 6);
                // The negative button reads keep-disabled only when the controller reports the
                // action off and enabled is set; otherwise it reads disable.
                if (!controller.isLockScreenActionEnabled() && checked) {
                    logoRes = R.string.button_keep_disabled;
                }
                DialogBuilder.setPositiveButton(dialog2, dialogContext.getText(R.string.button_i_understand), null, false, false, null, 126);
                DialogBuilder.setNegativeButton(dialog2, dialogContext.getText(logoRes), false, null, 14);
                return unit;
            case 4:
                // Nearby-devices permission dialog; the grant button carries hearingAids and
                // enabled.
                MediaSectionHearingAids hearingAids = (MediaSectionHearingAids) data;
                DialogBuilder dialog3 = (DialogBuilder) target;
                DialogBuilder.setInputClassName(dialog3, "nearby_permission");
                Context nearbyContext = dialog3.context;
                DialogBuilder.setMessage(dialog3, DialogTexts.titleAndMessage(nearbyContext, R.string.dialog_permission_required_nearby_devices_music, dialog3, R.string.permission_details_nearby_devices), 6);
                DialogBuilder.setPositiveButton(dialog3, nearbyContext.getText(R.string.button_grant_permission), null, false, false, new FlowSuspendLambda(hearingAids, checked, null, 1), 62);
                // When hearingAids already lists media devices, the negative button disables
                // access through DisableAccessAction; with an empty list it is a plain cancel.
                if (!hearingAids.mediaDevices.items.isEmpty()) {
                    DialogBuilder.setNegativeButton(dialog3, nearbyContext.getText(R.string.button_disable), false, new DisableAccessAction(hearingAids, null, 1), 6);
                } else {
                    DialogBuilder.setNegativeButton(dialog3, nearbyContext.getText(R.string.button_cancel), false, null, 14);
                }
                return unit;
            case 5:
                // Default-launcher sheet: opened expanded without a separator, with an image view
                // driven by helper and two explanatory tiles.
                DefaultLauncherHelper helper = (DefaultLauncherHelper) data;
                PlaygroundPage sheet = (PlaygroundPage) target;
                PlaygroundPage.setMessageStyle(4, sheet, "set_as_default_system_preview");
                sheet.expanded = true;
                sheet.showSeparator = false;
                Context sheetContext = sheet.context;
                sheet.setTitle(sheetContext.getText(R.string.onboarding_select_as_default_dialog_title), null);
                sheet.addCustomView(R.layout.dialog_sheet_padded_image, new ContactAction(new ShiftSource(29), R.dimen.material24, R.dimen.material16, new LambdaDispatcher(12, helper), 3));
                PlaygroundPage.addCaretTile(sheet, new Object(), sheetContext.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), sheetContext.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), sheet.createIdentifier(R.drawable.ic_ip_act_home), null, false, 880);
                PlaygroundPage.addCaretTile(sheet, new Object(), sheetContext.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), sheetContext.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), sheet.createIdentifier(R.drawable.ic_ip_act_replay), null, false, 880);
                // The switch-back extra is added only when enabled is set.
                if (checked) {
                    SwitchBackInfo.add(sheet);
                }
                // Switch is the positive action and learn-more the negative one.
                PlaygroundPage.addPositiveButton(sheet, sheetContext.getText(R.string.button_switch), null, null, 14);
                PlaygroundPage.addNegativeButton(sheet, sheetContext.getText(R.string.button_learn_more), null, 6);
                return unit;
            default:
                // Any type other than 0 to 5 lands here; adapter.clockSource and adapter.clipboard
                // go where case 1 passes config.title and config.description.
                SettingsScreen2 adapter = (SettingsScreen2) data;
                DialogBuilder dialog4 = (DialogBuilder) target;
                DialogBuilder.setInputClassName(dialog4, "battery");
                dialog4.setTitle(dialog4.context.getText(R.string.pref_show_battery));
                DialogBuilder.markModified(dialog4);
                dialog4.setContentView(R.layout.dialog_content_at_a_glance_preview, new WidgetActionHandler(adapter, 3));
                DialogBuilder.setToggle(dialog4, adapter.clockSource, adapter.clipboard, checked, null, new HybridModeListener(adapter, null, 5), 24);
                return unit;
        }
    }
}
