package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds the home screen's message cards (a container singleton; each CardContext hands it on).
 * build is the defaults form that the callers use: the message is messageRes's text unless the text
 * is given, a buttonRes of 0 leaves the card without a button, and mask names the arguments left at
 * their defaults (0 and null, which are what the callers pass there).
 */
public class CardBuilder {

    public static TipCard build(CardBuilder builder, CardContext context, int messageRes, CharSequence message, int buttonRes,
                                int iconRes, Function1 dismissAction, Function2 action, int mask) {
        Context androidContext = context.context;
        CharSequence text = message != null || messageRes == 0 ? message : androidContext.getText(messageRes);
        CharSequence buttonText = buttonRes == 0 ? null : androidContext.getText(buttonRes);
        return new TipCard(text, buttonText, iconRes, action, dismissAction);
    }

    /** build under the name NewYearTipProvider gives it. */
    public static TipCard createCard(CardBuilder builder, CardContext context, int messageRes, CharSequence message, int buttonRes,
                                     int iconRes, Function1 dismissAction, Function2 action, int mask) {
        return build(builder, context, messageRes, message, buttonRes, iconRes, dismissAction, action, mask);
    }

    /**
     * A card whose click and dismiss actions take nothing (ProPurchaseController's form, through
     * CardContext.factory); a null action leaves the card without one.
     */
    public TipCard create(CardContext context, int messageRes, CharSequence message, int buttonRes, int iconRes,
                          Function0<Unit> action, Function0<Unit> dismissAction) {
        Function1<Object, Unit> onDismiss = dismissAction == null ? null : card -> dismissAction.invoke();
        Function2<Object, Object, Unit> onClick = action == null ? null : (card, view) -> action.invoke();
        return build(this, context, messageRes, message, buttonRes, iconRes, onDismiss, onClick, 0);
    }

    /** build as WeatherManager calls it on the builder: the dismiss action, then the button's action. */
    public TipCard create(CardContext context, int messageRes, CharSequence message, int buttonRes, int iconRes,
                          Function1 dismissAction, Function2 action) {
        return build(this, context, messageRes, message, buttonRes, iconRes, dismissAction, action, 0);
    }
}
