package app.core;

/**
 * Turns an item's label into what its list sorts and sections it by: the label's normalized form,
 * and the key of the section that it falls in.
 */
public interface LabelKeyProvider {
    UserInfo iconSourceFor(String label);

    String keyFor(String label);
}
