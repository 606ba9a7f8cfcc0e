/*
 * Wraps a resource handle so try-with-resources can release it, and close simply forwards to that
 * handle.
 */
package app.core;

public final class ClosableResource implements AutoCloseable {

    public final ResourceHandle resource;

    public ClosableResource(ResourceHandle resource) {
        this.resource = resource;
    }

    @Override
    public final void close() {
        resource.close();
    }
}
