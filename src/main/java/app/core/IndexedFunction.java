/*
 * Reads one fixed slot from an IndexedSource: convert casts its input and returns
 * valueAt(argument), whatever mode holds.
 */
package app.core;

public final class IndexedFunction extends Lambda implements ActionHandler {

    public final int mode;
    public final int argument;

    /**
     * The first parameter becomes argument and the second becomes mode, so IndexedFunction(3, 0)
     * reads slot 3.
     */
    public IndexedFunction(int reg, int tag) {
        super(1);
        this.mode = tag;
        this.argument = reg;
    }

    @Override
    public final Object convert(Object query) {
        switch (mode) {
            case 0:
                return ((IndexedSource) query).valueAt(argument);
            case 1:
                return ((IndexedSource) query).valueAt(argument);
            default:
                return ((IndexedSource) query).valueAt(argument);
        }
    }
}
