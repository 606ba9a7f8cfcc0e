/*
 * Coroutine context element that carries a name under one shared key. Two elements are equal
 * exactly when their names are equal, and one prints as CoroutineName(name).
 */
package app.core;

public final class CoroutineNameElement extends CoroutineContextElement {
    public static final ElementKey KEY = new ElementKey(28);
    public final String name;

    public CoroutineNameElement(String name) {
        super(KEY);
        this.name = name;
    }

    /**
     * name must not be null, since both equals and hashCode call methods on it directly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CoroutineNameElement) && this.name.equals(((CoroutineNameElement) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.join(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
