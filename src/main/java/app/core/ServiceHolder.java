/*
 * Carries a single ServiceEndpoint reference, assigned once in the constructor.
 */
package app.core;

public final class ServiceHolder {
    public final ServiceEndpoint service;

    public ServiceHolder(ServiceEndpoint service) {
        this.service = service;
    }
}
