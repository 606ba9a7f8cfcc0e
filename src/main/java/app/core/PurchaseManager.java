package app.core;

import java.util.ArrayList;
import java.util.List;

/** The base of the purchase state holders: the listeners told when the purchase state changes. */
public abstract class PurchaseManager implements PurchaseProvider {

    public final List listeners = new ArrayList();

    /** The scope that the purchase work runs in. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();
}
