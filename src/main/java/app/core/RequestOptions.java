package app.core;

import java.util.List;

/**
 * The options of one request: a resolve request's, which a ResultResolver hands on to the result it makes, or a
 * purchase flow's (SuspendTask 8): the products to buy, the subscription change, extras, and whether the first
 * product names a package.
 */
public final class RequestOptions {
    public boolean hasPackageName;
    public UpdateParams updateParams;
    public List<Object> extras;
    public List productParams;
}
