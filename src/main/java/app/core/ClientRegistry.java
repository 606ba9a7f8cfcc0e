package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The remote data loader's registry of its stream listeners: the listeners still waiting for
 * updates and the state of the streaming connection that serves them. Code that changes either
 * holds the registry's lock first (RemoteDataLoader.setStopped).
 */
public final class ClientRegistry {
    public final Set pending = new LinkedHashSet();
    public Object state;
}
