/*
 * Holds a button choice: its text goes to the base choice with all three flags false, alongside a
 * style, a label string and a suspendable click action.
 */
package app.core;

public final class ButtonText extends BaseChoice {
    public final SuspendFunction3 action;
    public final String label;
    public final ButtonType style;

    public ButtonText(CharSequence charSequence, int offset, int offset2, ButtonType transition, String uri, SuspendFunction3 clickHandler) {
        super(charSequence, false, false, false, offset, offset2);
        // offset2 is the button's layout, which picks its view holder.
        this.layoutRes = offset2;
        this.style = transition;
        this.label = uri;
        this.action = clickHandler;
    }

    @Override
    public final String toString() {
        // The button text itself is masked in this string form.
        return "Button(t=***";
    }
}
