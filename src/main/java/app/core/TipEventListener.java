/*
 * A listener that extends EventSource and receives each TipEvent through onEvent.
 */
package app.core;

public interface TipEventListener extends EventSource {
   void onEvent(TipEvent event);
}
