package app.core;

import java.util.ArrayList;

/**
 * The account repository as the purchase screen uses it: the observers of the account, which the screen
 * attaches while it is started.
 */
public class AccountRepository {
    public final Observers observers = new Observers();

    /** The attached observers, in the order they were attached. */
    public static final class Observers {
        public final ArrayList<Object> attached = new ArrayList<>();

        public void attach(Object observer) {
            if (!attached.contains(observer)) {
                attached.add(observer);
            }
        }

        public void detach(Object observer) {
            attached.remove(observer);
        }
    }
}
