package core;

/** The lazy factory of app.core.LazyFactory under the name that package core's callers import. */
public final class LazyFactory extends app.core.LazyFactory {

    private LazyFactory() {
    }
}
