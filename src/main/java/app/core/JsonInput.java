package app.core;

/** The JSON source that type adapters read values from. */
public class JsonInput {
}
