package app.core;

/** The data source that the container hands out under this type (the theme module and the icon pack manager take it). */
public interface DataSource {
}
