package app.core;

import java.time.Duration;

@FunctionName(name = "value")
public class DurationFunction extends FunctionBase {
    @Override
    public NumericValue evaluateDuration(Expression expression, FunctionCallContext fcc, NumericValue... args) {
        // The first argument is read as milliseconds and truncated to a long, so 1500.7 becomes
        // 1500 ms.
        return expression.toValue(Duration.ofMillis(args[0].asNumber().longValue()));
    }
}
