package app.core;

/** The screen presenter's dependencies, as the DI container builds them (DefinitionFactory 2). */
public final class ScreenPresenter {
    public final ScreenHost screenHost;
    public final Clock3 clock3;
    public final ClockSource clockSource;
    public final ItemFactory itemFactory;
    public final Constants2 constants2;

    public ScreenPresenter(ScreenHost screenHost, Clock3 clock3, ClockSource clockSource, ItemFactory itemFactory, Constants2 constants2) {
        this.screenHost = screenHost;
        this.clock3 = clock3;
        this.clockSource = clockSource;
        this.itemFactory = itemFactory;
        this.constants2 = constants2;
    }
}
