package app.core;

import kotlinx.coroutines.DisposableHandle;

/** Four handles that are disposed together (see {@link ResourceReleaser}). */
public final class ResourceOwner {
    public DisposableHandle first;
    public DisposableHandle second;
    public DisposableHandle third;
    public DisposableHandle fourth;
}
