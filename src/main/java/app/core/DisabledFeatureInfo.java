package app.core;

/** A disabled feature's explanation, shown as the body of its dialog (DialogAction). */
public final class DisabledFeatureInfo {
    public final CharSequence description;

    public DisabledFeatureInfo(CharSequence description) {
        this.description = description;
    }
}
