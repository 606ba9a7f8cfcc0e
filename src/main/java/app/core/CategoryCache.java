package app.core;

/** The categorization module's cache of the apps' categories (CategoryDefinitions 6). */
public final class CategoryCache {
}
