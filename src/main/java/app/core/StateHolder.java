package app.core;

/** A state cell: the value that it holds now (null until one is set). */
public class StateHolder {
    public Object value;

    public StateHolder() {
    }

    public StateHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
