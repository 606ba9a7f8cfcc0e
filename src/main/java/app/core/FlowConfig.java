package app.core;

/**
 * A request of one kind that a holder queues for later instead of running it at once (WidgetHostManager queues kind
 * 3, a refresh of its widgets).
 */
public final class FlowConfig {
    public final int kind;

    public FlowConfig(int kind) {
        this.kind = kind;
    }
}
