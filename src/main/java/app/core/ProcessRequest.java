package app.core;

/** The input that an AbstractProcessor reads a value from. */
public class ProcessRequest {
}
