package app.core;

/** The container's scope under the name that the start-up code casts its resolvers to. */
public interface DependencyResolver extends DependencyScope {
}
