package app.core;

/** Maps the category database's entries onto the apps (CategoryDefinitions 8). */
public final class CategoryMapper {
}
