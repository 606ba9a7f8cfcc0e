package app.core;

/** An option of the font picker's list (RemoteFontOption is the one for a downloadable font). */
public abstract class OptionBase {
}
