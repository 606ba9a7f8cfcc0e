package app.core;

/**
 * A Play services API as its clients name it ("LocationServices.API"): its name, the builder of its
 * client connection, and the key builder that LocationClient passes along.
 */
public final class ServiceApi {
    public final String name;
    public final Object clientBuilder;
    public final Object keyBuilder;

    public ServiceApi(String name, Object clientBuilder, Object keyBuilder) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.keyBuilder = keyBuilder;
    }
}
