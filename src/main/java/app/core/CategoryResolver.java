package app.core;

/** The database's access object for app categories and their icons (Database.getDao13, Filters.keyStore). */
public class CategoryResolver {
}
