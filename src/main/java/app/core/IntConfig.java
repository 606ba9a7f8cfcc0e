/*
 * Carries one int as a BaseConfig; the constructor argument is stored in count.
 */
package app.core;

public final class IntConfig extends BaseConfig {

    public final int count;

    public IntConfig(int id) {
        this.count = id;
    }
}
