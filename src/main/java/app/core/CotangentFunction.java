/*
 * Computes the cotangent of its single argument, taken in radians, as one divided by its tangent.
 */
package app.core;

@ParameterSpec(
   name = "value",
   nonZero = true
)
public class CotangentFunction extends FunctionBase {
   @Override
   public NumericValue evaluate(Expression expression, FunctionCallContext callContext, NumericValue... args) {
      double value = Math.tan(args[0].getNumber().doubleValue());
      return expression.ofDouble(1.0 / value);
   }
}
