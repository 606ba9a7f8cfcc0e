/*
 * Static helpers that cast the given dispatcher to DetailsDialogEventHandler and forward to its
 * dispatch method; sendEvent first wraps the AppEntry in a new Message with code 19.
 */
package app.core;

public interface EventDispatcher2 {
  static void sendEvent(EventDispatcher2 eventDispatcher, AppEntry eventObj) {
    DetailsDialogEventHandler detailsDialogEventHandler = (DetailsDialogEventHandler) eventDispatcher;
    Message message = new Message(19, false);
    message.data = eventObj;
    detailsDialogEventHandler.dispatch(message);
  }

  static void dispatch(EventDispatcher2 eventDispatcher, EventSignal event) {
    DetailsDialogEventHandler detailsDialogEventHandler = (DetailsDialogEventHandler) eventDispatcher;
    detailsDialogEventHandler.dispatch(event);
  }
}
