package app.core;

/**
 * The action of a double tap on the home or all-apps screen (SectionScrollbar, kind 2), launched in the tap
 * detector's scope: the lock action ("Double-tap the home screen to lock your device"), whose controller is the
 * detector's gesture settings; when the service is off, it asks to turn it on (setLockScreenAction(true)).
 */
public final class DoubleTapJob extends SuspendAction {
    public DoubleTapJob(TapDetector detector, Continuation2 completion, int kind) {
        super(detector, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((LockScreenActionController) ((TapDetector) captured).settings).performLockScreen(true, (Continuation2) completion);
    }
}
