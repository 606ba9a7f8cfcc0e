/*
 * Picks which connection client to build from the integer type fixed at construction. Both
 * overrides of ClientBuilder switch on that type and downcast the opaque obj argument to the
 * request type the chosen client expects. createConnection handles types 0, 1, 3, 6 and 9 with
 * RemoteCallbacks and a ConnectionFailedListener, while createConnectionWithCallbacks handles 2,
 * 4, 5, 7 and 8 with two ConnectionCallbacks. Any other type falls back to the superclass in both
 * methods. Type 0 also assembles a Bundle of sign-in options before constructing its client.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class ServiceClientFactory extends ClientBuilder {
  /**
   * Set once per instance and read by both factory methods to choose a branch, so a value with no
   * matching case always gets the superclass behaviour.
   */
  public final int type;

  public ServiceClientFactory(int i) {
    super();
    this.type = i;
  }

  @Override
  public ConnectionProvider createConnection(Context context, Looper looper, PreviewAdapter previewAdapter, Object obj, RemoteCallbacks remoteCallbacks, ConnectionFailedListener clientListener) {
    // Labels 2, 4, 5, 7 and 8 share the default branch here, so those types delegate to super in
    // this method and are built in createConnectionWithCallbacks instead.
    switch (this.type) {
      case 0:
        // The cast throws ClassCastException if a caller passes any other request type for type 0.
        SignInRequest signInRequest = (SignInRequest) obj;
        // Dereferencing previewAdapter makes a null adapter fail with NullPointerException before
        // the bundle is built.
        previewAdapter.getClass();
        Integer num = previewAdapter.sessionId;
        Bundle bundle = new Bundle();
        // Fixed defaults follow: no requested account, server client id, hosted domain or log
        // session id, and prompt mode for the auth code is the only flag switched on.
        bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
        // The session id is optional, and when it is null the key is left out of the bundle
        // entirely rather than stored with a default.
        if (num != null) {
          bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num.intValue());
        }
        bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
        bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
        bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
        bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
        bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
        bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
        bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
        bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
        return new SignInClient(context, looper, previewAdapter, bundle, remoteCallbacks, clientListener);
      case 1:
        // Type 1 never yields a client; it always throws whatever exception MathUtils builds from
        // obj.
        throw MathUtils.createException(obj);
      case 2:
      case 4:
      case 5:
      case 7:
      case 8:
      default:
        return super.createConnection(context, looper, previewAdapter, obj, remoteCallbacks, clientListener);
      case 3:
        AuthRequest authRequest = (AuthRequest) obj;
        // Both listener arguments are cast to ConnectionCallbacks, so for type 3 the caller must
        // pass objects implementing that interface or a ClassCastException follows.
        return new AuthClient(context, looper, previewAdapter, authRequest, (ConnectionCallbacks) remoteCallbacks, (ConnectionCallbacks) clientListener);
      case 6:
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        return new OptionsClient(context, looper, previewAdapter, googleSignInOptions, (ConnectionCallbacks) remoteCallbacks, (ConnectionCallbacks) clientListener);
      case 9:
        NoOpAction noOpAction = (NoOpAction) obj;
        // obj is only cast, which checks its type; the client receives fixed constructor arguments
        // instead of the request.
        return new LegacyClient(context, looper, 148, previewAdapter, remoteCallbacks, clientListener, 0);
    }
  }

  @Override
  public ConnectionProvider createConnectionWithCallbacks(Context context, Looper looper, PreviewAdapter previewAdapter, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionCallbacks connectionCallbacks2) {
    switch (this.type) {
      case 2:
        ConnectionRequest connectionRequest = (ConnectionRequest) obj;
        // Only type 2 hands its request object to the client; types 4, 5, 7 and 8 just check obj's
        // type by casting it.
        return new SessionClient(context, looper, previewAdapter, connectionRequest, connectionCallbacks, connectionCallbacks2);
      case 4:
        IdentityMarker identityMarker = (IdentityMarker) obj;
        return new MarkerClient(context, looper, previewAdapter, connectionCallbacks, connectionCallbacks2);
      case 5:
        FileRequest fileRequest = (FileRequest) obj;
        return new FileClient(context, looper, previewAdapter, connectionCallbacks, connectionCallbacks2);
      case 7:
        NoOpAction noOpAction = (NoOpAction) obj;
        return new ResponseEvent(context, looper, previewAdapter, connectionCallbacks, connectionCallbacks2);
      case 8:
        NoOpAction noOpAction2 = (NoOpAction) obj;
        return new DelayedClient(context, looper, 300, previewAdapter, connectionCallbacks, connectionCallbacks2, 0);
      default:
        return super.createConnectionWithCallbacks(context, looper, previewAdapter, obj, connectionCallbacks, connectionCallbacks2);
    }
  }
}
