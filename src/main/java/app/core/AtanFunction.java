/*
 * Expression function that returns the arc tangent of its single "value" argument, in radians
 * between -pi/2 and pi/2.
 */
package app.core;

		@FunctionArgument(name = "value")
public class AtanFunction extends FunctionBase {
    @Override
    public NumericValue evaluate(
            Expression expression, FunctionCallContext context, NumericValue... args) {
        return expression.ofDouble(Math.atan(args[0].numberValue().doubleValue()));
    }
}
