package app.core;

import java.util.List;

/** The implementations that a service loader found, as a list (ComponentFactory 25 and 26). */
public final class ServiceLists {
    private ServiceLists() {
    }

    public static List wrap(List services) {
        return services;
    }
}
