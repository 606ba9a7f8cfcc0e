package app.core;

/**
 * The destination that the media section's nearby devices prompt switches to once the permission is granted
 * (MediaSectionHearingAids.ensureBluetoothPermission): the home, where the media section now shows. The review flow
 * keeps the name PromptRequest (decision 2). No file shows this screen: HOME and no items of its own are guesses.
 */
public final class MediaSectionDestination extends HomeFragment {
    public final boolean fromUser;

    public MediaSectionDestination(boolean fromUser, ScreenHost screenHost) {
        super(screenHost, new int[0], 0);
        this.fromUser = fromUser;
    }
}
