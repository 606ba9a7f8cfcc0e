/*
 * Adapts a dialog button click to a ClickHandler: whatever the stored code or the pressed button,
 * it calls the stored listener's onClick with a null view.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

public final class DialogClickListener implements DialogInterface.OnClickListener {

  public final int which;
  public final View.OnClickListener listener;

  public DialogClickListener(View.OnClickListener listener, int which) {
    this.which = which;
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (this.which) {
      case 0:
        ((ClickHandler) this.listener).onClick(null);
        break;

      default:
        ((ClickHandler) this.listener).onClick(null);
        break;
    }
  }
}
