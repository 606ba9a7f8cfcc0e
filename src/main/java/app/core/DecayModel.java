package app.core;

/**
 * The weight of a launch by where it falls in the ranking window (MostUsedAppsTask): size bins, bin i
 * weighing curve(i / (size - 1)), so the oldest bin weighs curve(0) and the newest curve(1); cap is the
 * last bin.
 */
public final class DecayModel {
    public final double[] weights;
    public final int cap;

    public DecayModel(int size, ActionHandler curve) {
        weights = new double[size];
        for (int i = 0; i < size; i++) {
            weights[i] = ((Number) curve.invoke((double) i / (size - 1))).doubleValue();
        }
        cap = size - 1;
    }
}
