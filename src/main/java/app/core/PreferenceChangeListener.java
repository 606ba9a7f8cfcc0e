package app.core;

/**
 * A tile of the privacy settings overview (PrivacyPageAction's last case), clicked as (page, view, continuation): it
 * opens the tile's own page or dialog, where the switch is changed. Kind 0 the digital wellbeing initiative's page,
 * 1 the app categorization page, 2 the marketing analytics dialog, 3 the functional analytics dialog.
 */
public final class PreferenceChangeListener implements SuspendFunction3 {
    public final PrivacyController owner;
    public final int kind;

    public PreferenceChangeListener(PrivacyController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object create(Object page, Object view, Object continuation) {
        switch (kind) {
            case 0:
                new DialogDispatcher().dispatch(new PrivacyPageAction(owner, 4));
                break;
            case 1:
                new DialogDispatcher().dispatch(new PrivacyPageAction(owner, 2));
                break;
            case 2:
                new DialogDispatcher().post(new PrivacyPageAction(owner, 0));
                break;
            default:
                new DialogDispatcher().post(new PrivacyPageAction(owner, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
