/*
 * Computes the secant of an angle given in degrees as 1 / cos after converting the angle to
 * radians.
 */
package app.core;

@ParamSpec(name = "value", nonZero = true)
public class SecantFunction extends FunctionBase {
    @Override
    public NumericValue evaluate(Expression expr, FunctionCallContext context, NumericValue... args) {
        // For 60 degrees cos is 0.5, so the result is 2.
        return expr.ofDouble(
                1 / Math.cos(Math.toRadians(args[0].getValue().doubleValue())));
    }
}
