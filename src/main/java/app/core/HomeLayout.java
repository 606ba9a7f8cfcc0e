package app.core;

/**
 * The home screen's layout as the settings read it (SearchScreen.home): the media section shown in it, which
 * registers itself here when it is made (HomeFeaturesScreen offers the hearing aids row while it shows).
 */
public final class HomeLayout {
    public MediaSectionHearingAids mediaSection;
}
