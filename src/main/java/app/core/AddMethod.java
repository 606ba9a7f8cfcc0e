package app.core;

/** The user picks a verification method to add a verified account. */
public final class AddMethod extends VerifyMethod {
}
