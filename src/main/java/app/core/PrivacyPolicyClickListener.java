package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A function pair chosen by kind. Kind 14 is a saver as FieldSpecs builds them (Compose text's savers): text runs
 * the save function (CodeSource or CalculatorDispatcher, given the scope and the value) and apply runs the restore
 * function kept in handler (ShiftSource or SwitchDispatcher), which SwitchDispatcher reads to restore nested values.
 */
public final class PrivacyPolicyClickListener implements Transformer, Function1<Object, Object> {
    public final int kind;
    public final Object save;
    public final Object handler;
    /** The theme editor's setup that a top padding change goes to (PaddingUpdateContinuation 0); none until it is set. */
    public Object editorSetup;

    public PrivacyPolicyClickListener(int kind, Object save, Object handler) {
        this.kind = kind;
        this.save = save;
        this.handler = handler;
    }

    @Override
    public Object text(Key context, Object node) {
        return ((Function2) save).invoke(context, node);
    }

    @Override
    public Object apply(Object param) {
        return handler instanceof ActionHandler ? ((ActionHandler) handler).convert(param) : ((Function1) handler).invoke(param);
    }

    /**
     * Kind 1, the advanced settings' privacy policy row (save the screen, handler the accepted terms' state): the
     * clicked row's view opens the privacy policy, as the terms texts' legal link does (TermsLinkClick 0).
     */
    @Override
    public Object invoke(Object view) {
        if (kind != 1) return kotlin.Unit.INSTANCE;
        return new TermsLinkClick(((android.view.View) view).getContext(), handler, new LinkOpener(15), 0).invoke((android.view.View) view);
    }
}
