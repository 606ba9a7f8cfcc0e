/*
 * Fills a DialogBuilder for one of four notification-setup dialogs, chosen by the actionId fixed
 * at construction. invokeSuspend receives the builder as its input, sets tags, texts, a content
 * layout and buttons, and returns the UnitResult singleton. The shared NotificationState supplies
 * the current notifications-enabled setting. It is also passed on to the content binder and to the
 * button and close callbacks that act on it.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class NotificationOnboardingAction implements ActionHandler {
   public final int actionId;
   public final NotificationState owner;

   public NotificationOnboardingAction(NotificationState owner, int actionId) {
      this.actionId = actionId;
      this.owner = owner;
   }

   // Fills the dialog for the step selected by actionId.
   @Override
   public final Object invokeSuspend(Object input) {
      int actionId = this.actionId;
      UnitResult unit = UnitResult.INSTANCE;
      NotificationState owner = this.owner;
      switch (actionId) {
         case 0: {
            // The input must be a DialogBuilder; any other object makes this cast throw
            // ClassCastException.
            DialogBuilder dialog = (DialogBuilder)input;
            // Input class names tag each variant: notification_access, notification_access_legacy
            // or disable_notifications, while case 1 sets none.
            DialogBuilder.setInputClassName(dialog, "notification_access");
            dialog.setTitle(dialog.context.getText(R.string.notification_onboarding_title));
            DialogBuilder.setMessage(dialog, Texts.formatJoined(dialog.context, R.string.concatenation_space, R.string.notification_onboarding_message, R.string.notification_access_note, null, null, 24), 6);
            dialog.setContentView(R.layout.dialog_content_home_screen_notifications, new NotificationContentBinder(0, owner));
            boolean enabled = owner.settings.notificationsEnabled;
            // Both toggle buttons start from the notificationsEnabled value read just above, so
            // the dialog reflects the setting at the moment it is built.
            dialog.setToggleButtons(enabled, new ToggleAction(enabled, owner, null, 3), new ToggleInfoAction(owner, null, 0));
            return unit;
         }
         case 1: {
            DialogBuilder dialog = (DialogBuilder)input;
            Context context = dialog.context;
            dialog.setTitle(context.getText(R.string.notification_dots_enable_title_short));
            // Case 1 pairs the explanation with a help-article link and a change-settings button,
            // and closing the dialog runs NotificationDialogAction variant 2.
            dialog.setLearnMoreText(context.getText(R.string.notification_dots_enable_text), "https://help.app.example/article/131-enabling-notification-dots");
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_change_settings), null, false, false, new OwnerSuspendAction(owner, null, 12), 62);
            dialog.setOnDialogClosedCallback(new NotificationDialogAction(owner, null, 2));
            return unit;
         }
         case 2: {
            DialogBuilder dialog = (DialogBuilder)input;
            DialogBuilder.setInputClassName(dialog, "notification_access_legacy");
            Context context = dialog.context;
            DialogBuilder.setMessage(dialog, CommonUtils.titleAndMessage(context, R.string.notification_onboarding_button_allow_notification_access, dialog, R.string.notification_onboarding_legacy_access_message), 6);
            dialog.setContentView(R.layout.dialog_content_enable_setting, new ContentBinder(4));
            // The legacy dialog's OK button carries no action, and its close callback is
            // NotificationDialogAction variant 1.
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 126);
            dialog.setOnDialogClosedCallback(new NotificationDialogAction(owner, null, 1));
            return unit;
         }
         // Any actionId other than 0, 1 or 2 lands here and builds the dialog for turning
         // notifications off.
         default: {
            DialogBuilder dialog = (DialogBuilder)input;
            DialogBuilder.setInputClassName(dialog, "disable_notifications");
            Context context = dialog.context;
            DialogBuilder.setMessage(dialog, CommonUtils.titleAndMessage(context, R.string.notification_access_cancellation_title, dialog, R.string.notification_access_cancellation_text), 6);
            boolean enabled = owner.settings.notificationsEnabled;
            // Labels follow the current setting: when it is enabled the choices read disable or
            // keep enabled, and when it is disabled they read keep disabled or enable.
            DialogBuilder.setPositiveButton(dialog, context.getText(enabled ? R.string.button_disable : R.string.button_keep_disabled), null, true, false, new NotificationDialogAction(owner, null, 0), 58);
            DialogBuilder.setNegativeButton(dialog, context.getText(enabled ? R.string.button_keep_enabled : R.string.button_enable), false, new IndexedAction(3, 2, null), 6);
            return unit;
         }
      }
   }
}
