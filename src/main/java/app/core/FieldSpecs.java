/*
 * Builds a fixed table of PrivacyPolicyClickListener and SpecPair constants once, during class
 * initialization, each from a numbered source object paired with a numbered dispatcher or shift
 * object. The class is abstract and holds only statics, so callers use its fields directly.
 * firstResolved is a separate helper that applies a Transformer and falls back to Boolean.FALSE.
 */
package app.core;

public abstract class FieldSpecs {

    public static final PrivacyPolicyClickListener spec00;
    public static final PrivacyPolicyClickListener spec01;
    public static final PrivacyPolicyClickListener spec02;
    public static final PrivacyPolicyClickListener spec03;
    public static final PrivacyPolicyClickListener spec04;
    public static final PrivacyPolicyClickListener spec05;
    public static final PrivacyPolicyClickListener spec06;
    public static final PrivacyPolicyClickListener spec07;
    public static final PrivacyPolicyClickListener spec08;
    public static final PrivacyPolicyClickListener spec09;
    public static final PrivacyPolicyClickListener spec10;
    public static final PrivacyPolicyClickListener spec11;
    public static final PrivacyPolicyClickListener spec12;
    public static final PrivacyPolicyClickListener spec13;
    public static final PrivacyPolicyClickListener spec14;
    public static final PrivacyPolicyClickListener spec15;
    public static final PrivacyPolicyClickListener spec16;
    public static final PrivacyPolicyClickListener spec17;
    public static final PrivacyPolicyClickListener spec18;
    public static final PrivacyPolicyClickListener spec19;

    public static final SpecPair pairSpec00;
    public static final SpecPair pairSpec01;
    public static final SpecPair pairSpec02;
    public static final SpecPair pairSpec03;
    public static final SpecPair pairSpec04;
    public static final SpecPair pairSpec05;
    public static final SpecPair pairSpec06;
    public static final SpecPair pairSpec07;
    public static final SpecPair pairSpec08;
    public static final SpecPair pairSpec09;

    static {
        // created but not stored
        new PrivacyPolicyClickListener(14, new CalculatorDispatcher(23), new SwitchDispatcher(18));
        // Every listener here is built with the same leading argument 14. Across the whole block,
        // including the unstored instances, each CodeSource number from 0 to 23 and each
        // ShiftSource number from 0 to 17 is used exactly once.
        spec00 = new PrivacyPolicyClickListener(14, new CodeSource(0), new ShiftSource(0));
        spec01 = new PrivacyPolicyClickListener(14, new CodeSource(12), new ShiftSource(12));
        spec02 = new PrivacyPolicyClickListener(14, new CodeSource(19), new ShiftSource(14));
        spec03 = new PrivacyPolicyClickListener(14, new CodeSource(21), new ShiftSource(15));
        // Unlike its neighbours, this spec pairs a CalculatorDispatcher with a SwitchDispatcher.
        // Across the block, CalculatorDispatcher numbers 23 to 29 and SwitchDispatcher numbers 17
        // to 29 are likewise each used exactly once.
        spec04 = new PrivacyPolicyClickListener(14, new CalculatorDispatcher(28), new SwitchDispatcher(27));
        spec05 = new PrivacyPolicyClickListener(14, new CodeSource(9), new ShiftSource(8));
        spec06 = new PrivacyPolicyClickListener(14, new CodeSource(20), new ShiftSource(16));
        spec07 = new PrivacyPolicyClickListener(14, new CodeSource(22), new ShiftSource(17));
        // spec08 mixes kinds, a CodeSource with a SwitchDispatcher, as do spec14 and pairSpec01 to
        // pairSpec03.
        spec08 = new PrivacyPolicyClickListener(14, new CodeSource(23), new SwitchDispatcher(17));
        spec09 = new PrivacyPolicyClickListener(14, new CalculatorDispatcher(24), new SwitchDispatcher(19));
        spec10 = new PrivacyPolicyClickListener(14, new CalculatorDispatcher(25), new SwitchDispatcher(20));
        spec11 = new PrivacyPolicyClickListener(14, new CalculatorDispatcher(26), new SwitchDispatcher(21));
        spec12 = new PrivacyPolicyClickListener(14, new CalculatorDispatcher(27), new SwitchDispatcher(22));
        spec13 = new PrivacyPolicyClickListener(14, new CalculatorDispatcher(29), new SwitchDispatcher(23));
        // created but not stored
        new PrivacyPolicyClickListener(14, new CodeSource(1), new SwitchDispatcher(24));
        spec14 = new PrivacyPolicyClickListener(14, new CodeSource(2), new SwitchDispatcher(25));

        // pairSpec00 is the one pair built from the shared DefaultSave and DefaultRestore
        // constants rather than from fresh numbered objects.
        pairSpec00 = new SpecPair(DefaultSave.DEFAULT, DefaultRestore.DEFAULT);
        pairSpec01 = new SpecPair(new CodeSource(3), new SwitchDispatcher(26));
        pairSpec02 = new SpecPair(new CodeSource(4), new SwitchDispatcher(28));
        pairSpec03 = new SpecPair(new CodeSource(5), new SwitchDispatcher(29));

        spec15 = new PrivacyPolicyClickListener(14, new CodeSource(6), new ShiftSource(1));
        spec16 = new PrivacyPolicyClickListener(14, new CodeSource(7), new ShiftSource(2));

        pairSpec04 = new SpecPair(new CodeSource(8), new ShiftSource(3));
        pairSpec05 = new SpecPair(new CodeSource(10), new ShiftSource(4));
        pairSpec06 = new SpecPair(new CodeSource(11), new ShiftSource(5));

        spec17 = new PrivacyPolicyClickListener(14, new CodeSource(13), new ShiftSource(6));
        spec18 = new PrivacyPolicyClickListener(14, new CodeSource(14), new ShiftSource(7));
        spec19 = new PrivacyPolicyClickListener(14, new CodeSource(15), new ShiftSource(9));

        pairSpec07 = new SpecPair(new CodeSource(16), new ShiftSource(10));
        pairSpec08 = new SpecPair(new CodeSource(17), new ShiftSource(11));
        pairSpec09 = new SpecPair(new CodeSource(18), new ShiftSource(13));
    }

    /**
     * Returns handler.text(param, first) when first is non-null and that call yields non-null;
     * otherwise it returns Boolean.FALSE. For example, a null first returns Boolean.FALSE without
     * calling handler, and so does a handler that returns null.
     */
    public static Object firstResolved(Object first, Transformer handler, Key param) {
        // handler is only dereferenced on this branch, so a null handler raises no error when
        // first is null.
        if (first != null) {
            Object result = handler.text(param, first);
            if (result != null) {
                return result;
            }
        }
        // Because the fallback is Boolean.FALSE, a caller cannot tell it apart from a handler that
        // itself returned Boolean.FALSE.
        return Boolean.FALSE;
    }
}
