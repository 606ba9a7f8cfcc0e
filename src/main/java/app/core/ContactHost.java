package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.R;

/**
 * The contact-the-developer host (the ChainHost that the settings, help and purchase screens are built with): it
 * offers a message to the developer through the device's share sheet, the way the purchase sheet's contact button does.
 */
public final class ContactHost implements ChainHost {
    @Override
    public void show(Context context, String title, String text, View view) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, context.getText(R.string.purchase_failed_button_contact));
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** A purchase that could not be attached: its failure and the purchase are offered to the developer. */
    @Override
    public Object process(Context context, View view, AnalyticsConsentStore analytics,
            dralalio.launcher.util.exception.PvException exception, Failure2 session, PurchaseDetails purchase,
            ErrorResolver resolver, AnimationConfig logger, kotlin.coroutines.Continuation continuation) {
        if (context != null) {
            show(context, String.valueOf(context.getText(R.string.purchase_failed_button_contact)),
                    exception + (purchase != null ? "\n\n" + purchase : ""), view);
        }
        return kotlin.Unit.INSTANCE;
    }
}
