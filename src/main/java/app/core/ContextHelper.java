package app.core;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import java.lang.reflect.Modifier;

/**
 * The base of small helper objects, made with a kind or with the application context. Its
 * instantiate makes an object of a class without a constructor call where a subclass can;
 * checkInstantiable rejects interfaces and abstract classes first.
 */
public class ContextHelper {
    /** True when the default locale is written right to left. */
    public static final boolean isRtl = CommonUtils.isRtl;
    /** Set when a bound list should start again from its first item (ViewActionDispatcher 13); nothing sets it yet. */
    public static boolean needsScrollReset;

    public final int kind;
    public final Context context;

    /** The moves, inserts, removes and changes that turn a list's old rows into its new ones (DiffUtil's). */
    public static DiffUtil.DiffResult calculateDiff(DiffUtil.Callback rows) {
        return DiffUtil.calculateDiff(rows);
    }

    public ContextHelper(int kind) {
        this.kind = kind;
        this.context = null;
    }

    public ContextHelper(Context context) {
        this.kind = 0;
        this.context = context;
    }

    public Object instantiate(Class type) throws Exception {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }

    /** @throws UnsupportedOperationException for an interface or an abstract class */
    public static void checkInstantiable(Class type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + type.getName());
        }
    }

    /** The sum of a context element and another context, as Kotlin's CoroutineContext.plus makes it. */
    public static ContextValue combine(ContextEntry element, ContextValue context) {
        kotlin.coroutines.CoroutineContext sum = kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(element, context);
        return sum instanceof ContextValue ? (ContextValue) sum : new CombinedValue(sum);
    }

    /** The names of the services the context's package declares (LauncherWorker 6). */
    public static java.util.List<String> getNames(ServiceState state) {
        java.util.List<String> names = new java.util.ArrayList<>();
        try {
            android.content.pm.PackageInfo info = state.context.getPackageManager().getPackageInfo(state.context.getPackageName(), android.content.pm.PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (android.content.pm.ServiceInfo service : info.services) names.add(service.name);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
            // the package's own info is always there
        }
        return names;
    }
}
