package dralalio.launcher.util.exception;

/** The backend no longer serves this version of the app. */
public class ClientIsOutdatedException extends ServerConnectionException {
    public ClientIsOutdatedException() {
        super("Client is outdated", null);
    }
}
