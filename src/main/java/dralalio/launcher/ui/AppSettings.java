/*
 * Sets up window inset handling for settings screens and decides which system bars to hide or
 * show. onCreate binds the window and installs an insets listener on the decor view.
 * updateSystemUiInsets builds hide and show bitmasks from systemUiMode and the two wantsInset
 * flags, then passes them to the insets controller. When systemUiMode is not 1, gaining window
 * focus applies the bars again, and losing focus cancels the hide job.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.ActivityBase;
import core.AppSettingsDefaults;
import app.core.CallbackHub;
import app.core.DialogItemsBinder;
import core.HideController;
import app.core.ListFactory;
import app.core.ListenerList;
import app.core.TimeUnitKind;
import app.core.UpdateJob;
import app.core.ViewInsetsKt;

public abstract class AppSettings extends ActivityBase {
  public static final AppSettingsDefaults Companion = new AppSettingsDefaults();

  public boolean dirty;
  public HideController hideController;
  /**
   * A four-second timeout shared by every instance, built once when the class loads.
   */
  public static final long timeout = ListFactory.createTimeout(4, TimeUnitKind.SECONDS);
  public final ListenerList listeners = new ListenerList();

  public View rootView;

  public int systemUiMode = 1;
  public boolean wantsTopInset = true;
  public boolean wantsBottomInset = true;

  @Override
  public void onWindowFocusChanged(boolean windowFocusChanged) {
    super.onWindowFocusChanged(windowFocusChanged);

    // In mode 1, focus changes leave the system bars alone.
    if (this.systemUiMode != 1) {
      if (windowFocusChanged) {
        this.updateSystemUiInsets();
      } else {
        UpdateJob hc = this.hideController;
        if (hc != null) {
          hc.cancel(null);
        }
      }
    }
  }

  public final void updateSystemUiInsets() {
    // bit 1 stands for the top bars, bit 2 for the bottom bars
    final boolean topApplies = this.systemUiMode == 1;
    // Example: in mode 2 with wantsTopInset true and wantsBottomInset false, topApplies is false
    // and bottomApplies is true, so hideTypes is 2 and showTypes is 1.
    final boolean bottomApplies = this.systemUiMode != 3;
    int hideTypes = topApplies && !this.wantsTopInset ? 1 : 0;
    if (bottomApplies && !this.wantsBottomInset) {
      hideTypes |= 2;
    }
    int showTypes = !topApplies && this.wantsTopInset ? 1 : 0;
    if (!bottomApplies && this.wantsBottomInset) {
      showTypes |= 2;
    }
    if (hideTypes != 0) {
      ((ListFactory) this.insetsController.impl).hideSystemBars(hideTypes);
    }

    if (showTypes != 0) {
      ((ListFactory) this.insetsController.impl).showSystemBars(showTypes);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    DialogItemsBinder.bindWindow(this.getWindow());
    View decorView = this.getWindow().getDecorView();
    CallbackHub insetsListener = new CallbackHub(7, this);
    ViewInsetsKt.setInsetsListener(decorView, insetsListener);
  }
}
