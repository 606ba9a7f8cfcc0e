package app.core;

/**
 * The icon resolver of the shortcut factory as a link shortcut asks it (DialogActionHandler 18): the icon
 * that a shortcut with this label gets, and that icon's name.
 */
public interface UriIconResolver extends IconResolver {
    IconReference resolveIcon(String label);

    String resolveIconName(String label);
}
