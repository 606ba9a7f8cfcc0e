package app.core;

/**
 * The focus invalidations waiting to be applied (TaskDispatcher kind 3 applies them): the invalidated
 * focus targets and event nodes, the focus owner they belong to, and whether a visit is scheduled.
 */
public final class VisitState {
    public final ParticleSystem preCallback = new ParticleSystem();
    public final ParticleSystem postCallback = new ParticleSystem();
    public final OutgoingConnection source;
    public boolean visiting;

    public VisitState(OutgoingConnection source) {
        this.source = source;
    }
}
