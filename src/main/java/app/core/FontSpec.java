package app.core;

import java.util.List;

/**
 * A font that a setting names (the system font is one): the font categories it stands for, and
 * whether it is offered in the font search.
 */
public interface FontSpec {
    List getSystemCategories();

    boolean isSearchable();
}
