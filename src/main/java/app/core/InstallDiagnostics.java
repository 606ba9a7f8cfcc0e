package app.core;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Hears how installing the app's baseline profile went (ObjectHolder for the profile install
 * receiver): ProfileInstaller's DiagnosticsCallback, whose result goes to onReceiveResult; the
 * diagnostics along the way are not needed.
 */
public interface InstallDiagnostics extends ProfileInstaller.DiagnosticsCallback {
    void onReceiveResult(int code, Object data);

    @Override
    default void onResultReceived(int code, Object data) {
        onReceiveResult(code, data);
    }

    @Override
    default void onDiagnosticReceived(int code, Object data) {
    }
}
