package app.core;

import android.util.Patterns;

/** Tells whether the text typed into the account's e-mail field has the form of an e-mail address. */
public final class EmailFormatChecker {

    public boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
