package app.core;

/** A component that reads its dependencies from the app's Koin container (KoinComponent-like). */
public interface ContainerScope {

    default KoinScope getKoin() {
        return CoroutineLauncher.getKoinScope();
    }
}
