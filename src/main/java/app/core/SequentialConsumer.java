package app.core;

public final class SequentialConsumer implements ValueHandler {
    public final int kind;
    public final ValueHandler first;
    public final ValueHandler second;

    public SequentialConsumer(ValueHandler first, ValueHandler second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ValueHandler secondHandler = this.second;
        ValueHandler firstHandler = this.first;
        // Both branches are identical, so kind has no effect. First always runs before second, a
        // throw from first skips second, and unit is returned.
        switch (kind) {
            case 0:
                firstHandler.invoke(obj);
                secondHandler.invoke(obj);
                return unit;
            default:
                firstHandler.invoke(obj);
                secondHandler.invoke(obj);
                return unit;
        }
    }
}
