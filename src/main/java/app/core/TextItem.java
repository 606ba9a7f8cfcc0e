/*
 * DbUtil subtype that carries a single string that cannot change.
 */
package app.core;

public final class TextItem extends DbUtil {
    public final String text;

    public TextItem(String str) {
        this.text = str;
    }
}
