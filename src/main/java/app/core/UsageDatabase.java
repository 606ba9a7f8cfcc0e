package app.core;

/** The store of the app usage records (a DI key that the app usage tracker is built with). */
public interface UsageDatabase {
}
