package app.core;

/** The user picks a verification method to sign in. */
public final class SignInMethod extends VerifyMethod {
}
