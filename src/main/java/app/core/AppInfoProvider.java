package app.core;

/** The source of the apps' information that AppRepository is built with (a DI key). */
public interface AppInfoProvider {
}
