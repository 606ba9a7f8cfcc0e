package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The array that combining flows fills with each one's latest value (kotlinx's combine: its arrayFactory), one slot a
 * flow; BranchDispatcher's variants build it alike (kind).
 */
public final class ArrayFlow implements Function0<Object[]> {
    public final Object[] flows;
    public final int kind;

    public ArrayFlow(Object[] flows, int kind) {
        this.flows = flows;
        this.kind = kind;
    }

    @Override
    public Object[] invoke() {
        return new Object[flows.length];
    }
}
