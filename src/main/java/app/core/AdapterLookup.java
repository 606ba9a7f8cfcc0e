package app.core;

/** A value handed on under a kind: the kind tells its users what the value is. */
public class AdapterLookup implements kotlin.jvm.functions.Function1<Object, Object> {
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

    /**
     * The lambda's run with the clicked row's view (ActionPreferenceClickListener): kind 3, the advanced settings' switch
     * launcher row, opens the system's choice of home app.
     */
    @Override
    public Object invoke(Object view) {
        if (kind == 3) {
            ((android.view.View) view).getContext().startActivity(new android.content.Intent(android.provider.Settings.ACTION_HOME_SETTINGS));
        }
        return kotlin.Unit.INSTANCE;
    }
}
