package app.core;

/**
 * The app options screen's client (DetailsDialogEventHandler): it holds the entry that the dialog was opened for, and
 * then the entry that the screen resolved. It is no number or flag, so those reads give null.
 */
public final class EntryValue implements ValueAccessor {
    private Object value;

    public EntryValue(Object value) {
        this.value = value;
    }

    @Override
    public Constants getHandler() {
        return null;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public Object convert(Continuation2 cont) {
        return value;
    }

    @Override
    public Double asDouble() {
        return null;
    }

    @Override
    public Boolean asBoolean() {
        return null;
    }
}
