/*
 * Consumer2 whose behaviour depends on kind. Kind 0 hands a Result to a ServiceState and
 * substitutes a Result of -3 for null. Any other kind delivers the Result to every listener
 * registered in Registry under the target key.
 */
package app.core;

import java.util.ArrayList;

public final class CallbackConsumer implements Consumer2 {

    public final int kind;
    public final Object target;

    public CallbackConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                Result result = (Result) obj;
                if (result == null) {
                    result = new Result(-3);
                }
                ((ServiceState) target).publish(result);
                break;
            default:
                Result result2 = (Result) obj;
                Object obj2 = Registry.lock;
                ArrayList list;
                int i;
                // The list is taken and its key removed under the registry lock, so each
                // registered list is delivered at most once.
                synchronized (obj2) {
                    ImageLruCache imageLruCache = Registry.listeners;
                    list = (ArrayList) imageLruCache.get((String) target);
                    // Nothing is registered under the key, so there is nobody to deliver to.
                    if (list == null) {
                        return;
                    }
                    imageLruCache.remove((String) target);
                    i = 0;
                }
                // The callbacks run after the lock is released, so a listener that touches
                // Registry does not run while the lock is held.
                for (; i < list.size(); i++) {
                    ((Consumer2) list.get(i)).accept(result2);
                }
                break;
        }
    }
}
