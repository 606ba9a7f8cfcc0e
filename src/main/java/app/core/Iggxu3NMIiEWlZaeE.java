package app.core;

/** A Unit-like singleton: the result of actions and lambdas that return no value. */
public final class Iggxu3NMIiEWlZaeE {

    public static final Iggxu3NMIiEWlZaeE CNgszdRYJt5id8JyAvJCfEG = new Iggxu3NMIiEWlZaeE();

    private Iggxu3NMIiEWlZaeE() {
    }
}
