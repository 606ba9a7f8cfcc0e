package app.core;

/**
 * A service that the container hands out under this type (DependencyFactory 6 passes it to SettingsBundle; the
 * private space controller and BindingTriple hold it). Its holders call none of its members.
 */
public interface Presenter2 {
}
