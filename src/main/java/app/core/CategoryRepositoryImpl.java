package app.core;

/** The categorization module's repository of the apps' categories (ScopeKey 4; bound as CategoryRepository). */
public final class CategoryRepositoryImpl implements CategoryRepository {
}
