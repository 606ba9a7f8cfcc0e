package app.core;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Binds the content of an enable-setting dialog (layout dialog_content_enable_setting): the header
 * names this app and the switch shows whether the setting is on. Called with the dialog's scope
 * and the content view.
 */
public final class EnableSettingListener implements SuspendFunction {
    public final boolean enabled;

    public EnableSettingListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object scope, Object content) {
        View view = (View) content;
        Context context = view.getContext();
        ((TextView) view.findViewById(dralalio.launcher.R.id.header_text_view)).setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        ((CompoundButton) view.findViewById(dralalio.launcher.R.id.compound_button)).setChecked(this.enabled);
        return Unit.INSTANCE;
    }
}
