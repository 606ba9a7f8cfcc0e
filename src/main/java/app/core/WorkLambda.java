package app.core;

/** A load listener that ViewModelHolder.addLoadListener keeps: its kind, the resolver it calls and the key. */
public final class WorkLambda {
    public final int kind;
    public final Resolver3 resolver;
    public final Object key;

    public WorkLambda(int kind, Resolver3 resolver, Object key) {
        this.kind = kind;
        this.resolver = resolver;
        this.key = key;
    }
}
