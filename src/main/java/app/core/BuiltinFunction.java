/*
 * Evaluates a built-in script function by switching on its integer opcode. Opcode 0 and any
 * unlisted opcode return the shared empty value. Opcodes 1 and 2 return the function object
 * itself, and opcode 3 returns a new number value of zero.
 */
package app.core;

import java.util.List;

public final class BuiltinFunction extends ScriptFunction {
    public final int opcode;

    public BuiltinFunction(final String name, final int opcode) {
        super(name);
        this.opcode = opcode;
    }

    @Override
    public final ScriptValue evaluate(final Config config,
            final List arguments) 
         {
        // Starts as this, so opcodes 1 and 2, which only break out of the switch, hand back the
        // function itself.
        ScriptValue result = this;
        final EmptyValue empty = ScriptValue.EMPTY;

        switch (opcode) {
            case 0:
                return empty;
            case 1:
            case 2:
                break;
            case 3:
                {
                    result =
                        new NumberValue(0.0);
                    break;
                }
            default:
                return empty;
        }
        return result;
    }
}
