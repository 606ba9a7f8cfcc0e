package app.core;

/** A column that centres its elements across and places them along it by its vertical bias (DispatchTask 1). */
public final class ColumnLayout {
    public final VerticalBias bias;

    public ColumnLayout(VerticalBias bias) {
        this.bias = bias;
    }
}
