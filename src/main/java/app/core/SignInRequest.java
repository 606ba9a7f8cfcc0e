package app.core;

/** The options that ServiceClientFactory builds its Play services client with; it has no members of its own. */
public final class SignInRequest {
}
