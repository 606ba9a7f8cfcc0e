package app.core;

/** The apps' categories as the categorization module hands them out (CategoryRepositoryImpl is bound under it). */
public interface CategoryRepository {
}
