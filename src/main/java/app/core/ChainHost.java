package app.core;

/**
 * The service type under which the contact-the-developer host is handed out (support mails about
 * purchases, shares of the app); its callers cast it or hand it on.
 */
public interface ChainHost {
}
