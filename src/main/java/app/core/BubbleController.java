package app.core;

/** The bubble controller's dependencies, as the DI container builds them (DefinitionFactory 27). */
public final class BubbleController implements DispatcherProvider {
    public final BubbleRenderer bubbleRenderer;
    public final ClockSource clockSource;

    public BubbleController(BubbleRenderer bubbleRenderer, ClockSource clockSource) {
        this.bubbleRenderer = bubbleRenderer;
        this.clockSource = clockSource;
    }
}
