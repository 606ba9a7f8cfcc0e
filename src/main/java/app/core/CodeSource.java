package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The save functions of FieldSpecs' savers, chosen by kind: each takes the save scope and a value and gives what is
 * stored, in the shape that the saver's restore function (SwitchDispatcher) reads back. A null value, or a nested
 * save that gives null, is stored as FALSE, as the restorers expect. Kinds whose restore functions no file shows
 * store the value as it is.
 */
public final class CodeSource implements BinaryFunction {
    public final int kind;

    public CodeSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        switch (kind) {
            case 1: {
                // Read back by SwitchDispatcher 24: [start, end].
                RangeSpec range = (RangeSpec) value;
                return ListFactory.listOf(range.getStart(), range.getEnd());
            }
            case 2: {
                // Read back by SwitchDispatcher 25: [colour (FALSE when unspecified, else ARGB), offset, blur radius].
                ShadowSpec shadow = (ShadowSpec) value;
                Object colour = shadow.color == PackedCoords.UNSPECIFIED ? Boolean.FALSE : (Object) ColorUtils.toArgb(shadow.color);
                return ListFactory.listOf(colour, saveNested(FieldSpecs.pairSpec05.saver, scope, new OffsetSpec(shadow.offset)), shadow.radius);
            }
            case 3:
                return ((DecorationSpec) value).flags;
            case 4:
                return ((AlignSpec) value).value;
            case 5:
                return ((DirectionSpec) value).value;
            case 8:
                return ((PackedUnit) value).packedValue;
            case 10:
                return ((OffsetSpec) value).packedValue;
            case 23: {
                // Read back by SwitchDispatcher 17: the four link styles, each through spec07.
                LinkStyles styles = (LinkStyles) value;
                Object saver = FieldSpecs.spec07.save;
                return ListFactory.listOf(saveNested(saver, scope, styles.style), saveNested(saver, scope, styles.focusedStyle),
                        saveNested(saver, scope, styles.hoveredStyle), saveNested(saver, scope, styles.pressedStyle));
            }
            default:
                return value;
        }
    }

    private static Object saveNested(Object saver, Object scope, Object value) {
        if (value == null) {
            return Boolean.FALSE;
        }
        Object saved = ((Function2) saver).invoke(scope, value);
        return saved != null ? saved : Boolean.FALSE;
    }
}
