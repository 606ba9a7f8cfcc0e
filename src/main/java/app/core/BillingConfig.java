package app.core;

/**
 * A handler chosen by kind that captures nothing. Kind 4: the two-column layout switch's change, which the
 * row stores itself. (Other kinds are named by callers with bodies no file shows.)
 */
public final class BillingConfig implements ChangeListener {
    public final int kind;

    public BillingConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onChanged(ContextHolder holder, ClickTarget target, boolean value) {
        return true;
    }
}
