package app.core;

import android.view.View;

/**
 * Dialog buttons. The answers a confirmation dialog gives back are ButtonType values.
 *
 * <p>An instance is a dialog's button click, a suspend lambda of two parameters (the dialog sheet's holder and the
 * clicked view) that the kind selects: 0 is the server-connection error's "learn more" (DialogActionHandler), 4 the
 * Xiaomi gesture-navigation dialog's "learn more" (OnboardingFlagHandler 17), both opening a help article from the
 * clicked view; 5 is the feature-and-privacy dialog's "okay", which only lets the dialog close.
 */
public class DialogButton extends SuspendLambdaBase implements SuspendFunction3 {
    public static final ButtonType POSITIVE = ButtonType.POSITIVE;
    public static final ButtonType NEUTRAL = ButtonType.NEUTRAL;

    public final int kind;

    public DialogButton(int arity, int kind, Continuation2 completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder, Object view, Object completion) {
        String url;
        switch (kind) {
            case 0:
                url = "https://help.app.example/article/no-server-connection";
                break;
            case 4:
                url = "https://help.app.example/article/xiaomi-gesture-navigation";
                break;
            default:
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        }
        CoroutineLauncher.openUrl(((View) view).getContext(), url);
        return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
    }
}
