package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills a dialog's content view, chosen by kind. Kind 4 (the legacy notification access dialog,
 * NotificationOnboardingAction 2): the row of the system's notification access list that the user switches on, with
 * the launcher's icon and name and its switch still off.
 */
public final class ContentBinder implements SuspendFunction {
    public final int kind;

    public ContentBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        View root = (View) argument;
        android.content.Context context = root.getContext();
        ((ImageView) root.findViewById(dralalio.launcher.R.id.icon_image_view))
                .setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        ((TextView) root.findViewById(dralalio.launcher.R.id.header_text_view))
                .setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        CompoundButton toggle = root.findViewById(dralalio.launcher.R.id.compound_button);
        toggle.setChecked(false);
        toggle.setClickable(false);
        return Unit.INSTANCE;
    }
}
