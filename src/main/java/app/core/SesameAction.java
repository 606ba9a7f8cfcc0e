package app.core;

/**
 * The Sesame tile of the search settings sheet (SearchSettingsAction): its checked state is whether Sesame can
 * import, not a stored setting, so a change stores nothing; no file shows more of it.
 */
public final class SesameAction implements SuspendFunction3 {
    public final ChannelHolder holder;
    public final boolean canImport;

    public SesameAction(ChannelHolder holder, boolean canImport) {
        this.holder = holder;
        this.canImport = canImport;
    }

    @Override
    public Object invoke(Object tileHolder, Object view, Object checked) {
        return Unit.INSTANCE;
    }
}
