package app.core;

import java.util.Comparator;

/**
 * A comparator that can be turned around: CNgszdRYJt5id8JyAvJCfEG() gives the reverse order.
 */
public abstract class lHmQMoU69k1jRV8YmLH implements Comparator<Object> {
    public lHmQMoU69k1jRV8YmLH(int unused) {
    }

    public lHmQMoU69k1jRV8YmLH CNgszdRYJt5id8JyAvJCfEG() {
        return new ReverseComparator(this);
    }
}
