package app.core;

/**
 * The shortcut factory's resolver as a link shortcut's row asks it (DialogActionHandler 18): the label's
 * normalized form (the row's search key, normalized_label) and its section label (section_label).
 */
public interface UriIconResolver extends IconResolver {
    UserInfo resolveIcon(String label);

    String resolveIconName(String label);
}
