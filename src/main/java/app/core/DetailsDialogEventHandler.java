/*
 * Logs "details_dialog" and opens the details dialog for any event except an AppEntry whose key
 * kind is 5.
 */
package app.core;

public final class DetailsDialogEventHandler implements EventDispatcher2 {
  public DialogSession dialogSession;

  public final void dispatch(EventSignal event) {
    if (!(event instanceof AppEntry)
        || ((AppEntry) event).key.kind != 5) {
      // The analytics event is sent even if no dialog ends up shown.
      Analytics2.send(AnalyticsEvent.Companion, "details_dialog");
      DialogSession session = dialogSession;
      // The dialog opens only with an attached, unclosed session, and uses its payload's title
      // source, icon source and listener.
      if (session != null && !session.config.closed) {
        DialogDetails sessionConfig = session.payload;
        AppOptionsProvider eventHandler =
            new AppOptionsProvider(
                new EntryValue(event), sessionConfig.titleSource, sessionConfig.iconSource, sessionConfig.listener);
        DialogHost.show(session.context, eventHandler);
      }
    }
  }
}
