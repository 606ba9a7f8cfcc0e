package app.core;

/** Gives the labels and display names of apps by package name. */
public interface LabelSource {

    String getLabel(String packageName);

    CharSequence getDisplayName(String key);
}
