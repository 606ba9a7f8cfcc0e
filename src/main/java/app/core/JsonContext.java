package app.core;

/** The JSON context (Gson's role) that type adapters are made for: an AdapterFactory is asked with it. */
public class JsonContext {
}
