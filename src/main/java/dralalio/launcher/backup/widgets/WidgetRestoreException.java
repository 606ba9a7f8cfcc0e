/*
 * Names why one backed-up widget could not go back on the home screen, as six final subclasses of
 * a sealed base. Four carry a fixed message. The other two carry the system's error text or its
 * cause. Being sealed, a switch over the kinds can cover all six, as WidgetBackup maps each to its
 * own status bit.
 */
package dralalio.launcher.backup.widgets;

/** Why a widget of a backup could not be put back on the home screen. */
public abstract sealed class WidgetRestoreException extends Exception {

    /**
     * Package-private; without a permits clause, only the subclasses declared here may extend it.
     */
    WidgetRestoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class AppNotInstalled extends WidgetRestoreException {
        public AppNotInstalled() {
            super("app not installed", null);
        }
    }

    public static final class AppDoesNotSupportWidget extends WidgetRestoreException {
        public AppDoesNotSupportWidget() {
            super("app has no such widget", null);
        }
    }

    public static final class WidgetRequiresConfiguration extends WidgetRestoreException {
        public WidgetRequiresConfiguration() {
            super("widget requires configuration", null);
        }
    }

    public static final class WidgetCreationPermissionMissing extends WidgetRestoreException {
        public WidgetCreationPermissionMissing() {
            super("no permission to bind the widget", null);
        }
    }

    /** The system's widget service failed; message is its error text, if any. */
    public static final class SystemComponentUnavailable extends WidgetRestoreException {
        public final String message;

        /**
         * The text may be null when the service gave none; the field and getMessage both return
         * it.
         */
        public SystemComponentUnavailable(String message) {
            super(message, null);
            this.message = message;
        }
    }

    public static final class SystemFailure extends WidgetRestoreException {
        public SystemFailure(Throwable cause) {
            // A null message leaves getMessage null, so only the cause carries the error text.
            super(null, cause);
        }
    }
}
