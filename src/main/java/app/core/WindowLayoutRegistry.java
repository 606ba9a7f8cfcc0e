/*
 * Shares one MulticastConsumer per context among any number of layout listeners. The first
 * listener for a context creates the consumer, subscribes it to the window layout component
 * through the bridge and stores the returned call; later listeners for that context join the same
 * consumer. Removing the last listener of a context drops the context's entries and runs the
 * stored call. Every change to the three maps happens under one ReentrantLock.
 */
package app.core;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import dralalio.launcher.ui.HomeActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutRegistry extends WindowBackend {
    public final WindowLayoutComponent windowComponent;
    public final TaskWrapper bridge;
    public final ReentrantLock lock;
    /**
     * Each context maps to its consumer, each listener to its context, and each consumer to the
     * call stored when it was subscribed; these entries are added and removed together.
     */
    public final LinkedHashMap contextToConsumers;
    public final LinkedHashMap listenerToContext;
    public final LinkedHashMap consumerToRegistration;

    public WindowLayoutRegistry(WindowLayoutComponent component, TaskWrapper wrapper) {
        this.windowComponent = component;
        this.bridge = wrapper;
        this.lock = new ReentrantLock();
        this.contextToConsumers = new LinkedHashMap();
        this.listenerToContext = new LinkedHashMap();
        this.consumerToRegistration = new LinkedHashMap();
    }

    @Override
    public void removeListener(Consumer2 consumer) {
        LinkedHashMap map = this.contextToConsumers;
        LinkedHashMap map2 = this.listenerToContext;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Context context = (Context) map2.get(consumer);
            // An unknown listener, or a context with no consumer, returns early; the finally block
            // still releases the lock.
            if (context == null) return;
            MulticastConsumer multicastConsumer = (MulticastConsumer) map.get(context);
            if (multicastConsumer == null) return;
            // The multicast consumer changes its listener set under its own lock, so it is changed
            // only while holding both locks.
            multicastConsumer.removeListener((androidx.core.util.Consumer) consumer);
            map2.remove(consumer);
            // Teardown happens only when the consumer has no listeners left, so other listeners on
            // the same context keep receiving updates.
            if (multicastConsumer.isEmpty()) {
                map.remove(context);
                ReflectiveCall reflectiveCall = (ReflectiveCall) this.consumerToRegistration.remove(multicastConsumer);
                if (reflectiveCall != null) {
                    try {
                        // Runs the stored call with its saved receiver and arguments.
                        reflectiveCall.method.invoke(reflectiveCall.receiver, reflectiveCall.args);
                    } catch (Throwable e) {
                        // Rethrow checked reflection exceptions without wrapping them
                        throw sneakyThrow(e);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void addListener(HomeActivity activity, Executor executor, Consumer2 consumer) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LinkedHashMap map = this.contextToConsumers;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            MulticastConsumer multicastConsumer = (MulticastConsumer) map.get(activity);
            Map map2 = this.listenerToContext;
            // A context that already has a consumer only gains a listener; no new subscription is
            // made.
            if (multicastConsumer != null) {
                multicastConsumer.addListener((androidx.core.util.Consumer) consumer);
                map2.put(consumer, activity);
            } else {
                MulticastConsumer multicastConsumer2 = new MulticastConsumer(activity);
                map.put(activity, multicastConsumer2);
                map2.put(consumer, activity);
                multicastConsumer2.addListener((androidx.core.util.Consumer) consumer);
                // The subscription's callback targets the new consumer's accept(WindowLayoutInfo).
                ReflectiveReference reference = new ReflectiveReference(1, multicastConsumer2, MulticastConsumer.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0, 0);
                ReflectiveCall call = this.bridge.createSubscription(this.windowComponent, ClassLookup.lookup(WindowLayoutInfo.class), activity, reference);
                // Stored so removeListener can find and run this call when the consumer empties.
                this.consumerToRegistration.put(multicastConsumer2, call);
            }
        } finally {
            lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
