package app.core;

/** A link annotation that opens a URL: the URL, the link's styles (may be null) and its listener (may be null). */
public final class UrlLink {
    public final String url;
    public final LinkStyles styles;
    public final Object listener;

    public UrlLink(String url, LinkStyles styles, Object listener) {
        this.url = url;
        this.styles = styles;
        this.listener = listener;
    }
}
