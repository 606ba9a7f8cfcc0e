/*
 * Evaluates to the instant at which the current day starts, in the zone named by the first
 * argument, or in the expression configuration's zone when that argument is absent or null.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

@FunctionSignature(isVarArg = true, name = "parameters")
public class TimeZoneFunction extends FunctionBase {

    private ZoneId resolveZone(final Expression expression, final FunctionCallContext context, final NumericValue... numericValues) throws EvaluationException {
        final ZoneId zone;
        // A null first argument falls back to the configured zone, just as no argument does, and
        // any further arguments are ignored.
        if ((numericValues.length > 0)
                && ((!numericValues[0].isNull())))
            zone = ZoneParser.parseZone(context, numericValues[0].asString());
        else zone = expression.getConfiguration().getZoneId();

        return zone;
    }

    @Override
    public NumericValue evaluate(final Expression expr, final FunctionCallContext ctx, final NumericValue... args) throws EvaluationException {
        final ZoneId zone = this.resolveZone(expr, ctx, args);
        // The date comes from the resolved zone, and its start of day is placed in that same
        // zone.
        final LocalDate date = LocalDate.now(zone);

        // If the zone's rules skip midnight on that date, atStartOfDay returns the first valid
        // time after the gap rather than 00:00.
        final ZonedDateTime start = date.atStartOfDay(zone);
        final Instant instant = start.toInstant();

        return expr.toValue(instant);
    }
}
