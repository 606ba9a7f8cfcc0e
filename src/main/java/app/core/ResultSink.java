package app.core;

/**
 * Where the outcome of an asynchronous call goes (a Play services call's completion source, a
 * location request's waiting caller): complete takes the value, or a Failure holding the exception.
 */
public interface ResultSink {
    void complete(Object result);
}
