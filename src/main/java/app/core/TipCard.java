package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The card that a message key gets on the home screen (CardBuilder.build makes it for the key's
 * NotificationCallback): its message, its button's label, its icon, the action of its button
 * (given the card and the clicked view) and the action of dismissing it (given the card; none for a
 * card that can't be dismissed).
 */
public final class TipCard implements ViewModelDefinition, FavoritesHeader {
    public final CharSequence message;
    public final CharSequence buttonText;
    public final int iconRes;
    public final Function2 action;
    public final Function1 dismissAction;

    public TipCard(CharSequence message, CharSequence buttonText, int iconRes, Function2 action, Function1 dismissAction) {
        this.message = message;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
        this.action = action;
        this.dismissAction = dismissAction;
    }
}
