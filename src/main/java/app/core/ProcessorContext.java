package app.core;

/**
 * What a flush hands to an audio processor (AudioProcessor.setListener): the stream that the
 * processor is about to be fed. The processors here read nothing from it.
 */
public final class ProcessorContext {
}
