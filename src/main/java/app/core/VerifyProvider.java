package app.core;

/** How the user verifies the account: the choices of the sign-in method sheet, which tag its tiles. */
public enum VerifyProvider {
    GOOGLE,
    EMAIL
}
