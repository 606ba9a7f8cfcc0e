package app.core;

/** The answer of a server to one {@link HttpRequest}: its status code and body. */
public final class ServerResponse {
    public final int statusCode;
    public final byte[] body;

    public ServerResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
