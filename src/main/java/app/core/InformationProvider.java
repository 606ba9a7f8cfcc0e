package app.core;

/** Something that describes itself in one string (read through InformationStringProperty). */
public interface InformationProvider {
    String getInformationString();
}
