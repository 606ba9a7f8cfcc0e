/*
 * Declares a time format's label, description, placeholder, 24-hour flag and typeface lookup.
 */
package app.core;

public interface TimeFormatSource {
    String getLabel();

    String getDescription();

    CharSequence getPlaceholder();
    boolean is24HourFormat();
    ComponentUserKey getTypefaceFor(UserProfileService time);
}
