package app.core;

/** Why the user is asked to pick a verification method (DialogFlowLambda 18): to sign in, to change or to add one. */
public abstract class VerifyMethod {
}
