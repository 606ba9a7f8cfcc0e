package app.core;

/** A provider that holds a token (TokenField reads it). */
public interface TokenProvider extends ApiProviderBundler {
    String getToken();
}
