package app.core;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * One name for several small holders, each made with its kind and the object it works on (target):
 * a task handed to a queue (run runs it), a view or class loader that a helper wraps, the event bus
 * that an event host pauses, and the task whose result holder a cancel clears (task). value holds
 * what a wrapper hands on (a worker).
 */
public class TaskWrapper implements Runnable {
    public final int kind;
    public final Object target;
    public Object task;
    public Object value;
    public Object eventBus;

    public TaskWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Wraps a task for a queue; running the wrapper runs the task. */
    public TaskWrapper(Object task) {
        this(0, task);
        this.task = task;
    }

    @Override
    public void run() {
        Object work = task != null ? task : target;
        if (work instanceof Runnable) {
            ((Runnable) work).run();
        }
    }

    /**
     * Kind 9 (target is a class loader): adds a listener for values of type to component, by its
     * addWindowLayoutInfoListener(Activity, Consumer) for the activity, with the Consumer type that the loader gives;
     * each value that it gets goes to callback. Returns the call that removes the listener again.
     */
    public ReflectiveCall createSubscription(Object component, KClass type, Activity activity, Function1 callback)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader loader = (ClassLoader) target;
        Class consumerClass = loader.loadClass("java.util.function.Consumer");
        Class valueType = JvmClassMappingKt.getJavaClass(type);
        Object listener = Proxy.newProxyInstance(loader, new Class[]{consumerClass}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "accept":
                    callback.invoke(valueType.cast(args[0]));
                    return null;
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "listener of " + callback;
            }
        });
        component.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, consumerClass)
                .invoke(component, activity, listener);
        Method remove = component.getClass().getMethod("removeWindowLayoutInfoListener", consumerClass);
        return new ReflectiveCall(remove, component, new Object[]{listener});
    }

    /**
     * The suspend form of run that LaunchContinuation re-enters: it runs the task and ends with Unit; no file shows its body (a guess, BRIEF decision 5).
     */
    public Object invoke(Object argument, kotlin.coroutines.Continuation continuation) {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
