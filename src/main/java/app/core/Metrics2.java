/*
 * Exposes a millisecond timestamp, a float progress and a BrushSpec snapshot.
 */
package app.core;

public interface Metrics2 {
   long timestampMillis();

   float progress();

   BrushSpec snapshot();
}
