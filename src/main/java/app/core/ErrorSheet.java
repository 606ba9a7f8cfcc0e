package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.jvm.functions.Function2;

/**
 * A purchase-screen sheet that tells of a state the purchase cannot go on from (no network, server
 * error, outdated or unsupported version, sign-out, go back): a title, a message (a string resource,
 * or prebuilt text when the resource is 0) and up to two buttons. A title, message or button that is
 * not given stays hidden. A button's action runs with the sheet and the clicked view. It uses the
 * plan sheet's layout: header, primary and secondary buttons, info text.
 */
public class ErrorSheet extends BillingClient implements FavoritesHeader {
    public final TextView titleView;
    public final TextView messageView;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final boolean retry;

    public ErrorSheet(PurchaseProActivity activity, PurchaseScreenArgs screenArgs, int titleRes, int messageRes, CharSequence message, SheetButton primary, SheetButton secondary, boolean retry, int flags) {
        super(activity, screenArgs, R.layout.purchase_sheet_purchase_plan);
        this.retry = retry;
        this.titleView = contentView.findViewById(R.id.header_text_view);
        this.messageView = contentView.findViewById(R.id.info_text_view);
        this.primaryButton = contentView.findViewById(R.id.button_primary);
        this.secondaryButton = contentView.findViewById(R.id.button_secondary);
        contentView.findViewById(R.id.button_tertiary).setVisibility(View.GONE);
        bindText(titleView, titleRes != 0 ? context.getText(titleRes) : null);
        bindText(messageView, messageRes != 0 ? context.getText(messageRes) : message);
        bindButton(primaryButton, primary);
        bindButton(secondaryButton, secondary);
    }

    private static void bindText(TextView view, CharSequence text) {
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
        view.setText(text);
    }

    private void bindButton(TextView button, SheetButton sheetButton) {
        if (sheetButton == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(sheetButton.labelRes);
        Object action = sheetButton.action;
        button.setOnClickListener(view -> {
            ((HapticFeedbackHelper) hapticFeedback).performDragHaptic(view, true);
            if (action instanceof Function2) {
                ((Function2) action).invoke(this, view);
            }
            else if (action instanceof BiCallable) {
                ((BiCallable) action).dispatch(this, view);
            }
        });
    }
}
