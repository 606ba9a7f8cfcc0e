package app.core;

/**
 * A haptic composition written as a lambda (the steps that HapticFeedbackHelper.createEffectRunner's
 * runner fills an Animatable with), one class for several sites; kind tells which. Kind 27 is the
 * locked purchase page's staged reveal (PurchaseLockedView): no file shows its steps, so it adds none
 * and the runner plays the view's own haptic constant (EffectRunner's fallback).
 */
public final class ArgsFactory implements ActionHandler {
    public final int kind;

    public ArgsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object steps) {
        return kotlin.Unit.INSTANCE;
    }
}
