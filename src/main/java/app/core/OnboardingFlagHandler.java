/*
 * Runs one of several callbacks on an OnboardingController, chosen by the selector given at
 * construction. Most selectors set a single bit flag on the controller and return Boolean.TRUE.
 * Selector 0 updates a tip subscription for the item found by a flag, 17 fills in a dialog, and 18
 * clears a flag under conditions; these three return UnitValue.INSTANCE. Any selector outside 0 to
 * 20 sets bit 4096.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.LauncherContext;

public final class OnboardingFlagHandler implements ActionFunction {
  // Selects which action this instance performs.
  public final int classId;
  public final OnboardingController controller;

  public OnboardingFlagHandler(OnboardingController onboardingController, int i) {
    this.classId = i;
    this.controller = onboardingController;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.classId;
    UnitValue unit = UnitValue.INSTANCE;
    OnboardingController onboardingController = this.controller;
    switch (i) {
      case 0: {
        // For this selector the argument must be a Long; a null or any other type fails when it is
        // unboxed.
        long longValue = (Long) obj;
        onboardingController.tipScheduler.updateSubscription(onboardingController.findItemByFlag(longValue), onboardingController);
        return unit;
      }
      case 1:
        // Each setFlag(true, bit) call sets one power-of-two bit; for example, selector 2 sets
        // 1024, which is bit 10.
        onboardingController.setFlag(true, 1L);
        break;
      case 2:
        onboardingController.setFlag(true, 1024L);
        break;
      case 3:
        onboardingController.setFlag(true, 2048L);
        break;
      case 4:
        onboardingController.setFlag(true, 8192L);
        break;
      case 5:
        onboardingController.setFlag(true, 16384L);
        break;
      case 6:
        onboardingController.setFlag(true, 8L);
        break;
      case 7:
        onboardingController.setFlag(true, 32768L);
        break;
      case 8:
        onboardingController.setFlag(true, 16L);
        break;
      case 9:
        // The analytics event is logged only when setFlag reports true, but Boolean.TRUE is
        // returned either way.
        if (onboardingController.setFlag(true, 65536L)) {
          Analytics2.logEvent(AnalyticsEvent.Companion, "link_email_acknowledged");
        }
        return Boolean.TRUE;
      case 10:
        onboardingController.setFlag(true, 131072L);
        break;
      case 11:
        onboardingController.setFlag(true, 524288L);
        break;
      case 12:
        onboardingController.setFlag(true, 128L);
        break;
      case 13:
        onboardingController.setFlag(true, 262144L);
        break;
      case 14:
        onboardingController.setFlag(true, 32L);
        break;
      case 15:
        onboardingController.setFlag(true, 1048576L);
        break;
      case 16:
        onboardingController.setFlag(true, 64L);
        break;
      case 17: {
        // For this selector the argument must be a DialogBuilder; it is filled in place and
        // nothing is built or shown here.
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        Context context = dialogBuilder.context;
        DialogBuilder.setMessage(dialogBuilder, DialogTexts.formatMessage(context, R.string.dialog_gesture_navigation_title, dialogBuilder, R.string.dialog_xiaomi_gesture_navigation_message), 6);
        DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.button_learn_more), null, false, false, new DialogButton(3, 4, null), 62);
        DialogBuilder.setNegativeButton(dialogBuilder, context.getText(R.string.button_dismiss), false, null, 14);
        // When the dialog closes, the controller's handler with selector 11 runs.
        dialogBuilder.setOnDialogClosedCallback(new OnboardingActionHandler(onboardingController, 11));
        return unit;
      }
      case 18: {
        // Clears the given flag. Bit 32768 is cleared only when a subscription handler exists. Bit
        // 65536 is cleared only when the session (if any) has no e-mail address and
        // show_link_email_tip is true; a missing preference counts as false. Any other bit is
        // always cleared.
        long longValue = (Long) obj;
        if (longValue == 32768L) {
          // The Subscribable is resolved from the root dependency scope and cast to
          // SubscriptionManager; if some other implementation is bound, the cast throws.
          if (((SubscriptionManager) (Subscribable) ((DependencyScope) CoroutineLauncher.getComponent().registry.rootScope).resolve(ClassLookup.lookup(Subscribable.class), null, null)).getHandler() != null) {
            onboardingController.setFlag(false, longValue);
          }
        } else if (longValue == 65536L) {
          Boolean showTip = onboardingController.userPrefs.getBoolean("show_link_email_tip");
          boolean z = showTip != null ? showTip.booleanValue() : false;
          Failure2 navigatorUiState = ((LauncherContext) onboardingController.navigator).getSession();
          if ((navigatorUiState != null ? navigatorUiState.email : null) == null && z) {
            onboardingController.setFlag(false, longValue);
          }
        } else {
          onboardingController.setFlag(false, longValue);
        }
        return unit;
      }
      case 19:
        onboardingController.setFlag(true, 256L);
        break;
      case 20:
        onboardingController.setFlag(true, 512L);
        break;
      default:
        // Reached by selectors of 21 and above and by negative ones.
        onboardingController.setFlag(true, 4096L);
        break;
    }
    // Each case that ends in break lands here.
    return Boolean.TRUE;
  }
}
