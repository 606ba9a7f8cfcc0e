package app.core;

/** What MessageDispatcher's messages 1 to 4 run: the component receiver, the navigator, the scheduler, the controller. */
public final class MessageTargets {
    public final Object componentReceiver;
    public final Object navigator;
    public final Object scheduler;
    public final Object controller;

    public MessageTargets(Object componentReceiver, Object navigator, Object scheduler, Object controller) {
        this.componentReceiver = componentReceiver;
        this.navigator = navigator;
        this.scheduler = scheduler;
        this.controller = controller;
    }
}
