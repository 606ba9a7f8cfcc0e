package app.core;

/** A settings screen whose rows are links that open other screens (ProxyHolder launches a LinkClickTask on a touch). */
public abstract class LinkScreen<A> extends LinkHost<A> {
    public LinkScreen(Object owner, String key, String screenName) {
        super(owner, key, screenName);
    }
}
