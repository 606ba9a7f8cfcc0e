package app.core;

/** The body of a response, opened through its exchange (Exchange.openResponseBody). No caller in the build reads a member of it yet. */
public class ResponseBody {
}
