package app.core;

/**
 * The argument that ActionLambda case 6 is called with; it only checks the argument's type and then
 * asks its ValueProvider.
 */
public interface ProviderArgument {
}
