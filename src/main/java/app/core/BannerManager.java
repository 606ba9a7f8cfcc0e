package app.core;

/** The banners' manager that the new-year card is built with (NewYearTipProvider); no file calls a member of it. */
public interface BannerManager {
}
