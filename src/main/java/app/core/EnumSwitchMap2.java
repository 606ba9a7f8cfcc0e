/*
 * Table sized to KotlinVersionKind's constants. Ordinal 0 maps to case 1, and every other ordinal
 * stays 0.
 */
package app.core;

public abstract class EnumSwitchMap2 {
    public static final int[] $SwitchMap$app$core$KotlinVersionKind;

    static {
        int[] map = new int[KotlinVersionKind.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$KotlinVersionKind = map;
    }
}
