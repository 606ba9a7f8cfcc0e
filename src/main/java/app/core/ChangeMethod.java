package app.core;

/** The user picks a verification method to change the verified account. */
public final class ChangeMethod extends VerifyMethod {
}
