package app.core;

/** Hosts views and hands the ones it is given to its handler (ObjectHolder's click kind; ViewModelHolder's first value). */
public final class ViewHost {
    public final ViewHandler handler;

    public ViewHost(ViewHandler handler) {
        this.handler = handler;
    }
}
