/*
 * Holds a request, a delegate and a listener, which each constructor fills differently; request
 * and listener are volatile so later writes are visible across threads, while delegate stays
 * fixed.
 */
package app.core;

import java.util.ArrayList;

public final class LocationRequester {

    public volatile Object request;

    public final Object delegate;

    public volatile Object listener;

    public LocationRequester(RequestDelegate requestDelegate) {
        this.delegate = requestDelegate;
    }

    public LocationRequester(BufferHolder2 bufferHolder) {
        this.delegate = DefaultDelegate.INSTANCE;
        this.request = bufferHolder;
        AnimationProperty.checkNotEmpty("GetCurrentLocation");
        this.listener = new CurrentLocationListener(bufferHolder);
    }

    public LocationRequester(LazyHolder lazyHolder) {
        this.listener = new DefaultListener();
        this.request = new ParseContext(21);
        this.delegate = new ArrayList<>();
        // The forwarder for this is registered only after all fields are set.
        lazyHolder.addListener(new CrashReportForwarder(this));
    }
}
