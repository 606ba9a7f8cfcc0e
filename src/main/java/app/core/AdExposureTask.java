/*
 * Runs one ad-unit exposure call on the owning client's service. Action 0 begins exposure for the
 * ad unit, and any other action value ends it; both calls pass the task's MainDispatcher.
 */
package app.core;

public final class AdExposureTask extends ClientTask {

    public final int action;
    public final String adUnitId;
    public final AnalyticsClient owner;

    public AdExposureTask(AnalyticsClient analyticsClient, String adUnitId, int i) {
        super(analyticsClient, true);
        this.action = i;
        this.adUnitId = adUnitId;
        this.owner = analyticsClient;
    }

    @Override // app.core.ClientTask
    public final void run() {
        switch (this.action) {
            case 0:
                // The service is read when the task runs, not when it is built, so the owner's
                // service at that moment is used.
                AdExposureService service = this.owner.service;
                BinderUtil.checkNotNull(service);
                service.beginAdUnitExposure(this.adUnitId, this.MainDispatcher);
                return;
            default:
                AdExposureService service2 = this.owner.service;
                BinderUtil.checkNotNull(service2);
                service2.endAdUnitExposure(this.adUnitId, this.MainDispatcher);
                return;
        }
    }
}
