/*
 * Fills the PlaygroundPage given to invoke with one of two backup dialogs, chosen by the kind set
 * at construction. Kind 0 builds the backup-and-restore page: information tiles, an actions
 * header, then create and restore rows. Every other kind builds the restore-backup page, with two
 * information tiles and a button. The tiles and the button that react to taps get BackupMenuAction
 * or ClickActionLambda objects that carry this object's host. invoke itself changes nothing but
 * the page, and both branches return the same shared Iggxu3NMIiEWlZaeE value.
 */
package app.core;

import android.content.Context;

import app.core.Iggxu3NMIiEWlZaeE;

import dralalio.launcher.R;

public final class BackupDialogAction implements ActionHandler {
    /**
     * Chooses the page: 0 gives backup-and-restore, and any other value gives the restore page.
     */
    public final int kind;
    /**
     * invoke never calls this itself; it only passes it to the click actions it creates.
     */
    public final BackupRestorer host;

    public BackupDialogAction(BackupRestorer host, int i) {
        this.kind = i;
        this.host = host;
    }


    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Both branches return this one shared value, so the caller gets nothing that depends on
        // the page.
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        BackupRestorer host = this.host;
        switch (kind) {
            case 0: {
                // obj must be a PlaygroundPage, or the cast throws ClassCastException.
                PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                playgroundPage.expanded = true;
                Context context = playgroundPage.context;
                // The title joins the backup-and-restore label and the beta note through the space
                // concatenation string; the nulls and 24 pass to concatStrings unchanged.
                playgroundPage.setTitle(CardLayoutFactory.concatStrings(context, R.string.concatenation_space, R.string.pref_backup_and_restore, R.string.beta_feature_note, null, null, 24), null);
                // Both branches set the same tag, so readers of tag cannot tell the two pages
                // apart by it.
                playgroundPage.tag = "BACKUP";
                playgroundPage.addLearnMoreMessage(context.getText(R.string.backup_create_and_restore_dialog_description), "https://help.example/article/179-backup-restore");
                // Every tile gets a new Object as its key, so no two keys are ever equal, within a
                // page or across calls.
                Object switchDeviceKey = new Object();
                CharSequence switchDeviceTitle = context.getText(R.string.backup_create_and_restore_dialog_item_switch_device_title);
                CharSequence switchDeviceDescription = context.getText(R.string.backup_create_and_restore_dialog_item_switch_device_description);
                int switchDeviceIconRes = R.drawable.ic_ip_act_arrow_swap;
                DialogIcon switchDeviceIcon = playgroundPage.createIdentifier(switchDeviceIconRes);
                // Passes no action, unlike the not-included tile below.
                PlaygroundPage.addCaretTile(playgroundPage, switchDeviceKey, switchDeviceTitle, switchDeviceDescription, switchDeviceIcon, null, false, 880);
                Object keepSetupKey = new Object();
                PlaygroundPage.addCaretTile(playgroundPage, keepSetupKey, context.getText(R.string.backup_create_and_restore_dialog_item_keep_setup_title), context.getText(R.string.backup_create_and_restore_dialog_item_keep_setup_description), playgroundPage.createIdentifier(R.drawable.ic_ip_act_sliders), null, false, 880);
                Object notIncludedKey = new Object();
                CharSequence notIncludedTitle = context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title);
                // Only this description goes through learnMoreText before it is shown.
                CharSequence notIncludedDescription = PlaygroundPage.learnMoreText(playgroundPage, context.getText(R.string.backup_create_and_restore_dialog_item_not_included_description_v3), null, 6);
                int clearIconRes = R.drawable.ic_ip_act_clear;
                // The only information tile with an action: it hands host to BackupMenuAction kind
                // 0.
                PlaygroundPage.addCaretTile(playgroundPage, notIncludedKey, notIncludedTitle, notIncludedDescription, playgroundPage.createIdentifier(clearIconRes), new BackupMenuAction(host, 0), false, 976);
                // Separates the information tiles above from the action rows below.
                PlaygroundPage.addHeader(playgroundPage, context.getText(R.string.header_actions));
                Object createBackupKey = new Object();
                CharSequence createBackupTitle = context.getText(R.string.create_backup);
                int fileIconRes = R.drawable.ic_ip_act_file;
                // Create and restore build BackupMenuAction kinds 1 and 2 on the same host, so the
                // kind number is what tells them apart.
                PlaygroundPage.addIndicatorTile(playgroundPage, createBackupKey, createBackupTitle, null, playgroundPage.createIdentifier(fileIconRes), new BackupMenuAction(host, 1), 468);
                PlaygroundPage.addIndicatorTile(playgroundPage, new Object(), context.getText(R.string.restore_backup), null, playgroundPage.createIdentifier(R.drawable.ic_ip_act_replay), new BackupMenuAction(host, 2), 468);
                // Only this branch hides the close icon; the restore page leaves it as it was.
                playgroundPage.showCloseIcon = false;
                return unit;
            }
            // Every kind other than 0 comes here, not only 1.
            default: {
                PlaygroundPage restorePage = (PlaygroundPage) obj;
                Context restoreContext = restorePage.context;
                restorePage.setTitle(restoreContext.getText(R.string.restore_backup), null);
                restorePage.tag = "BACKUP";
                Object fileTypeKey = new Object();
                CharSequence fileTypeTitle = restoreContext.getText(R.string.backup_restore_dialog_item_file_type_title);
                // The extension string goes in as a TextSpanItem, so formatString places it inside
                // the localized description.
                CharSequence fileTypeDescription = Checks.formatString(restoreContext, R.string.backup_restore_dialog_item_file_type_description, new TextSpanItem(2, ".nlb"));
                int fileTypeIconRes = R.drawable.ic_ip_act_file;
                DialogIcon fileTypeIcon = restorePage.createIdentifier(fileTypeIconRes);
                PlaygroundPage.addCaretTile(restorePage, fileTypeKey, fileTypeTitle, fileTypeDescription, fileTypeIcon, null, false, 880);
                Object overrideKey = new Object();
                PlaygroundPage.addCaretTile(restorePage, overrideKey, restoreContext.getText(R.string.backup_restore_dialog_item_override_title), restoreContext.getText(R.string.backup_restore_dialog_item_override_description), restorePage.createIdentifier(R.drawable.ic_ip_act_alert), null, false, 880);
                // The page's only action: the button gives host to ClickActionLambda with kind 7.
                PlaygroundPage.addPositiveButton(restorePage, restoreContext.getText(R.string.button_open_downloads), null, new ClickActionLambda(host, null, 7), 6);
                return unit;
            }
        }
    }
}
