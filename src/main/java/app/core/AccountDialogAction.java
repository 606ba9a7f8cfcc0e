/*
 * Configures the dialog builder passed to applyTo with one of two contents, chosen by the variant
 * fixed at construction, and returns a shared constant. Variant 0 builds an add-email dialog with
 * an icon, a title, a message joined from three strings, a positive button and a cancel handler.
 * Any other variant builds a forced sign-out error dialog with positive and negative buttons. Each
 * button handler is a PaywallStepCoroutine or SignOutLambda bound to the same emailVerifier and
 * told apart by its integer argument.
 */
package app.core;

import android.content.Context;

import app.core.Iggxu3NMIiEWlZaeE;
import app.core.UnaryFunction;
import dralalio.launcher.R;

public final class AccountDialogAction implements UnaryFunction {
    // Selects which dialog content is built: 0 adds an e-mail, anything else forces a sign-out.
    public final int variant;
    public final EmailVerifier emailVerifier;

    public AccountDialogAction(EmailVerifier emailVerifier, int i) {
        this.variant = i;
        this.emailVerifier = emailVerifier;
    }

    @Override
    public final Object applyTo(Object obj) {
        int i = this.variant;
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        EmailVerifier emailVerifier = this.emailVerifier;
        switch (i) {
            case 0:
                // The argument must be a DialogBuilder; any other type throws ClassCastException
                // here.
                DialogBuilder showDialog = (DialogBuilder) obj;
                DialogBuilder.setToggleResource(showDialog, R.drawable.ic_ip_act_mail, 2);
                Context context = showDialog.context;
                showDialog.setTitle(context.getText(R.string.account_add_email_dialog_title));
                DialogBuilder.setMessage(showDialog, CardLayoutFactory.createMessage(showDialog.context, R.string.concatenation_double_newline, R.string.account_add_email_dialog_text, R.string.account_add_email_dialog_text_disclaimer, null, null, 24), 6);
                DialogBuilder.setPositiveButton(showDialog, context.getText(R.string.account_add_email), null, false, false, new PaywallStepCoroutine(emailVerifier, null, 0), 62);
                // Cancel uses SignOutLambda variant 0, while the sign-out dialog's negative button
                // uses variant 1.
                showDialog.setCancelButton(new SignOutLambda(emailVerifier, null, 0));
                return unit;
            default:
                DialogBuilder showDialog2 = (DialogBuilder) obj;
                Context context2 = showDialog2.context;
                // No title is set in this branch; buildErrorMessage gets the builder itself along
                // with the title and message ids.
                DialogBuilder.setMessage(showDialog2, MathUtils.buildErrorMessage(context2, R.string.account_force_sign_out_error_title, showDialog2, R.string.account_force_sign_out_error_message), 6);
                DialogBuilder.setPositiveButton(showDialog2, context2.getText(R.string.account_force_sign_out_button), null, false, false, new PaywallStepCoroutine(emailVerifier, null, 2), 62);
                DialogBuilder.setNegativeButton(showDialog2, context2.getText(R.string.button_cancel), false, new SignOutLambda(emailVerifier, null, 1), 6);
                return unit;
        }
    }
}
