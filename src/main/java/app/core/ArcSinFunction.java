/*
 * Expression function that returns the arcsine of its single "value" parameter in degrees. Inputs
 * outside [-1, 1] raise an EvaluationException tied to the call's token.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;

@FunctionParam(
   name = "value"
)
public class ArcSinFunction extends FunctionBase {
   @Override
   public NumericValue evaluate(Expression expression, FunctionCallContext context, NumericValue... parameterValues) throws EvaluationException {
      BigDecimal x = parameterValues[0].getValue();
      if (x.compareTo(BigDecimal.ONE) > 0) {
         throw new EvaluationException(context.getToken(), "Illegal asin(x) for x > 1: x = ".concat(String.valueOf(x)));
      } else if (x.compareTo(FunctionBase.MINUS_ONE) < 0) {
         throw new EvaluationException(context.getToken(), "Illegal asin(x) for x < -1: x = ".concat(String.valueOf(x)));
      } else {
         // Math.asin returns radians and toDegrees converts them, so 1 yields 90 and -1 yields
         // -90.
         return expression.ofDouble(Math.toDegrees(Math.asin(x.doubleValue())));
      }
   }
}
