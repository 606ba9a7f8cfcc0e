package app.core;

public final class ButtonText extends BaseChoice {
    public final ClickHandler action;
    public final String label;
    public final Transition style;

    public ButtonText(CharSequence charSequence, int offset, int offset2, Transition transition, String uri, ClickHandler clickHandler) {
        super(charSequence, false, false, false, offset, offset2);
        this.style = transition;
        this.label = uri;
        this.action = clickHandler;
    }

    @Override
    public final String toString() {
        // Always returns the same fixed string, never the text, label or action.
        return "Button(t=***";
    }
}
