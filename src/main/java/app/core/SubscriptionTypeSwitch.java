package app.core;

/** The case of each SubscriptionType in DialogAction's invite dialog: LIFETIME 1, SUBSCRIPTION 2. */
public final class SubscriptionTypeSwitch {
    public static final int[] $SwitchMap$app$core$SubscriptionType;

    static {
        int[] map = new int[SubscriptionType.values().length];
        map[SubscriptionType.LIFETIME.ordinal()] = 1;
        map[SubscriptionType.SUBSCRIPTION.ordinal()] = 2;
        $SwitchMap$app$core$SubscriptionType = map;
    }

    private SubscriptionTypeSwitch() {
    }
}
