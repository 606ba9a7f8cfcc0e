package app.core;

/**
 * The notice that the user found a Pro feature (DialogFlowLambda 17 builds its dialog; Refreshable is a
 * listener, another role): the setting that its "don't show again" checkbox keeps.
 */
public final class FeatureDiscoveryNotice {
    public final ClipboardStore checkbox;

    public FeatureDiscoveryNotice(ClipboardStore checkbox) {
        this.checkbox = checkbox;
    }
}
