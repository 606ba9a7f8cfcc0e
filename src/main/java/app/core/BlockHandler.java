package app.core;

/**
 * What ItemSuspendAction's composable content is built for (it hands it to ErrorReporter.dispatch and FlowHolder's
 * content); no file reads more of it.
 */
public final class BlockHandler {
}
