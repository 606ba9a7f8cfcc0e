package dralalio.launcher.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scrim behind a sheet or a bubble (dialog_background_dimm): a plain view filling the screen,
 * whose click listener the overlay sets to dismiss itself.
 */
public class DialogDismissView extends View {

    public DialogDismissView(Context context) {
        super(context);
    }

    public DialogDismissView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
