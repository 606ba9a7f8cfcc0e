/*
 * Releases a ResourceOwner by disposing its four held objects in order, first to fourth; an
 * exception from one stops the rest.
 */
package app.core;

public final class ResourceReleaser implements Target2 {
    public final ResourceOwner owner;

    public ResourceReleaser(ResourceOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void release() {
        this.owner.first.dispose();
        this.owner.second.dispose();
        this.owner.third.dispose();
        this.owner.fourth.dispose();
    }
}
