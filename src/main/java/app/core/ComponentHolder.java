/*
 * Holds eleven collaborators, each passed once through the constructor and kept in a public final
 * field. The class has no behaviour of its own, so every reader gets the same instances for as
 * long as the holder lives.
 */
package app.core;

public final class ComponentHolder {
    public final AppCoroutineScope dispatcher;
    public final xHQhTJmjAzjSkCSD listener;
    public final UserProfileService handler;
    public final ItemFilter callback;
    public final ComponentRegistry registry;
    public final ComponentDecorator decorator;
    public final ClockSource observer;
    public final ClipboardStore componentReceiver;
    public final ComponentNavigator navigator;
    public final UsageEventListener scheduler;
    public final ActivityIconSource controller;

    /**
     * Each parameter is stored in the field of the same name, in declaration order. No argument is
     * checked for null, so a null passed here stays null in the field.
     */
    public ComponentHolder(AppCoroutineScope dispatcher, xHQhTJmjAzjSkCSD listener,
                           UserProfileService handler, ItemFilter callback, ComponentRegistry registry,
                           ComponentDecorator decorator, ClockSource observer, ClipboardStore componentReceiver,
                           ComponentNavigator navigator, UsageEventListener scheduler,
                           ActivityIconSource controller) 
    {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.handler = handler;
        this.callback = callback;
        this.registry = registry;
        this.decorator = decorator;
        this.observer = observer;
        this.componentReceiver = componentReceiver;
        this.navigator = navigator;
        this.scheduler = scheduler;
        this.controller = controller;
    }
}
