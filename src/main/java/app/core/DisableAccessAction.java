package app.core;

/**
 * The nearby-devices permission dialog's "Disable" button (SettingsDialogAction 4; kind 1 over the media
 * section; continuation null when first made): the media section stops using hearing aids.
 */
public final class DisableAccessAction implements SuspendFunction3 {
    public final MediaSectionHearingAids hearingAids;
    public final Object continuation;
    public final int kind;

    public DisableAccessAction(MediaSectionHearingAids hearingAids, Object continuation, int kind) {
        this.hearingAids = hearingAids;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        hearingAids.setUseHearingAids(false);
        return Unit.INSTANCE;
    }
}
