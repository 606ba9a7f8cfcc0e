package app.core;

/** The request parameters that the section host is built with (a DI key). */
public interface RequestParams2 {
}
