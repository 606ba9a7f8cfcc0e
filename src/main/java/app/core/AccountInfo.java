package app.core;

/** The signed-in account as its dialog shows it: its e-mail address (DialogActionHandler). */
public final class AccountInfo {
    public final String email;

    public AccountInfo(String email) {
        this.email = email;
    }
}
