/*
 * Declares the calls a client can make on a remote service through Android's binder interface
 * (IInterface). Most methods take a ClientListener; loadBlob, queryItems, searchItems and logEvent
 * take none.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IRemoteService extends IInterface {
   SessionInfo getSessionInfo(ClientListener listener);

   void submitRequest(RequestToken request, ClientListener listener);

   byte[] loadBlob(RequestToken request, String name);

   void subscribe(Subscription subscription, ClientListener listener);

   void setListener(ClientListener listener, TimeRange range);

   void disconnect(ClientListener listener);

   void sendBundle(Bundle bundle, ClientListener listener);

   void ping(ClientListener listener);

   /**
    * Takes the same scope, origin and prefix as searchItems, plus an includeAll flag.
    */
   List queryItems(String scope, String origin, String prefix, boolean includeAll);

   void stop(ClientListener listener);

   void pause(ClientListener listener);

   void resume(ClientListener listener);

   List searchItems(String scope, String origin, String prefix);

   void startWithExtras(ClientListener listener, Bundle extras, StartOptions options);

   void cancel(ClientListener listener);

   /**
    * Takes the same origin and prefix as filterItems, plus an includeAll flag; both pass the
    * listener last.
    */
   List fetchList(String origin, String prefix, boolean includeAll, ClientListener listener);

   void flush(ClientListener listener);

   List filterItems(String origin, String prefix, ClientListener listener);

   String getToken(ClientListener listener);

   void attachSession(SessionRef session, ClientListener listener);

   void applyOptions(ClientListener listener, ConfigBundle config, ConfigExtra extra);

   void logEvent(long timestamp, String name, String origin, String value);
}
