/*
 * Converts a zone string to a ZoneId for expression evaluation and turns a parsing failure into an
 * EvaluationException tied to the calling token.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

import java.time.DateTimeException;
import java.time.ZoneId;

public class ZoneParser {
   private ZoneParser() {
   }

   public static ZoneId parseZone(FunctionCallContext callContext, String zone) throws EvaluationException {
      try {
         ZoneId zoneId = ZoneId.of(zone);
         return zoneId;
      } catch (DateTimeException e) {
         // The message quotes the rejected string and then the cause's own message. A null zone is
         // not caught here, because ZoneId.of throws NullPointerException for it.
         throw new EvaluationException(callContext.getToken(), StringFormatter.format("Unable to convert zone string '", zone, "' to a zone ID: ", e.getMessage()));
      }
   }
}
