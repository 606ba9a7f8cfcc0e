package app.core;

import java.time.format.DateTimeFormatter;

/**
 * What the accept-new-terms dialog is built with (DialogActionHandler, kind 19): the formatter of the
 * date the terms changed, and the remote configuration that may give that date.
 */
public final class TermsDialogHelper {
    public final DateTimeFormatter dateFormatter;
    public final RemoteConfig remoteConfig;

    public TermsDialogHelper(DateTimeFormatter dateFormatter, RemoteConfig remoteConfig) {
        this.dateFormatter = dateFormatter;
        this.remoteConfig = remoteConfig;
    }
}
