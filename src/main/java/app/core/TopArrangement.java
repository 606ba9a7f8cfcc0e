/*
 * Lays out items from offset zero: each output slot gets the sum of all earlier sizes, so sizes
 * 10, 20, 5 give 0, 10, 30.
 */
package app.core;

public final class TopArrangement implements SampleMixer {
    @Override // app.core.SampleMixer
    public final void writeSamples(int i, Context2 context2, int[] iArr, int[] iArr2) {
        int index = 0;
        int i2 = 0;
        for (int i3 : iArr) {
            iArr2[index] = i2;
            i2 += i3;
            index++;
        }
    }

    @Override
    public final String toString() {
        return "Arrangement#Top";
    }
}
