package app.core;

/**
 * A decompiled lambda of one argument, kind picking the body, target what it captured: 3 the
 * changelog row's action of the advanced settings (target the screen), 12 the continuation that
 * Crashlytics runs once data collection is turned on (target its holder), 19 the report encoder
 * configuration (target the ConfigBuilder with one encoder per report type), and the result registry
 * source of a fragment's result request (FragmentRequestTask; target the fragment, also read as owner). Kind 3 opens
 * the what's-new screen, as the secret command SHOW_WHATS_NEW does (WhatsNewManager.show). No file shows the other
 * bodies: kind 12 hands its input on (a continuation that adds no work), the others do nothing.
 */
public final class ChangelogClickListener implements ActionHandler {
    public final int kind;
    public final Object target;
    public final Object owner;

    public ChangelogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 12) {
            return value;
        }
        if (kind == 3) {
            ((WhatsNewManager) CoroutineLauncher.getInstance().resolver.resolve(ClassLookup.keyOf(WhatsNewManager.class), null, null)).show(true);
        }
        return Unit.INSTANCE;
    }
}
