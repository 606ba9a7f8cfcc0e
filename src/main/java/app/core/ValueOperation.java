/*
 * Two-argument function whose opcode picks one of five operations on payload. Opcode 0 runs a
 * WeatherManager's action and opcode 1 launches icon loading on an IconReloader's scope; both
 * return Unit. Opcodes 2 to 4 transform a PackedValue, whose 64 bits hold two 32-bit halves, and
 * return a LongResult.
 */
package app.core;

import android.view.View;

public final class ValueOperation implements SuspendFunction {
    public final int opcode;
    public final Object payload;

    public ValueOperation(int i, Object obj) {
        this.opcode = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.opcode;
        Unit unit = Unit.INSTANCE;
        Object target = this.payload;
        switch (i) {
            case 0:
                ShortcutItem shortcutItem = (ShortcutItem) first;
                View view = (View) second;
                ((WeatherManager) target).action.run();
                return unit;
            case 1:
                ShortcutItem shortcutItem2 = (ShortcutItem) first;
                View view2 = (View) second;
                IconReloader iconLoader = (IconReloader) target;
                CoroutineLauncher.launch(iconLoader.scope, null, 0, new LoadIconBlock(iconLoader, null, 5), 3);
                return unit;
            case 2:
                PackedValue packedValue = (PackedValue) first;
                Direction direction = (Direction) second;
                IntOperation intOperation = (IntOperation) target;
                // The upper 32 bits go to compute and the result is shifted back into the upper
                // half, leaving the lower half zero. Example: value 0x0000000A00000014 passes 10.
                return new LongResult(((long) intOperation.compute(0, (int) (packedValue.value >> 32), direction)) << 32);
            case 3:
                PackedValue packedValue2 = (PackedValue) first;
                Direction direction2 = (Direction) second;
                VerticalBias verticalBias = (VerticalBias) target;
                // The lower 32 bits are halved, scaled by (1 + bias), rounded and masked into the
                // lower half. Example: 200 with bias 0.5 gives 150, and bias -1 gives 0.
                return new LongResult(((long) Math.round(((float) ((int) (packedValue2.value & 4294967295L))) / 2.0f * (1.0f + verticalBias.bias))) & 4294967295L);
            default:
                PackedValue packedValue3 = (PackedValue) first;
                Direction direction3 = (Direction) second;
                // Any other opcode applies the LongOperation to the whole packed value.
                return new LongResult(((LongOperation) target).compute(0, packedValue3.value, direction3));
        }
    }
}
