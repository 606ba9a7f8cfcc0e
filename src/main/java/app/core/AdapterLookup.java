package app.core;

/** A value handed on under a kind: the kind tells its users what the value is. */
public class AdapterLookup {
    public final int kind;
    public final Object value;
    /** The value, as a decay animation reads its spec's fling decay (ActivityListModel). */
    public final Object adapter;

    /** The observers registered with this value (ContentHelper's kind 16 registers its StateObserver here). */
    public final java.util.List<Object> observers = new java.util.concurrent.CopyOnWriteArrayList<>();

    public AdapterLookup(int kind) {
        this(kind, null);
    }

    public AdapterLookup(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.adapter = value;
    }

    /** Registers observer with this value. */
    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
