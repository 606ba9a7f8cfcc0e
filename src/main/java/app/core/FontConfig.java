package app.core;

/**
 * A type that ActionLambda, DialogActionLambda names (as config, fontConfig). Its callers read none
 * of its members yet, so it declares none.
 */
public interface FontConfig {
}
