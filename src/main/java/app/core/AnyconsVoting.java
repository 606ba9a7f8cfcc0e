/*
 * Stateless CoroutineLauncher singleton whose equality is by type, so any two instances are equal
 * and share a fixed hash code.
 */
package app.core;

public final class AnyconsVoting extends CoroutineLauncher {

    public static final AnyconsVoting INSTANCE = new AnyconsVoting();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AnyconsVoting);
    }

    @Override
    public final int hashCode() {
        return 2050178999;
    }

    @Override
    public final String toString() {
        return "AnyconsVoting";
    }
}
