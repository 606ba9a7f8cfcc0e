package app.core;

/** What a request is as something that can be called off (BaseRequest is one). */
public interface Cancelable {
}
