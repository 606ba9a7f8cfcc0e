package app.core

import kotlinx.serialization.encoding.CompositeDecoder

/**
 * The app's StructuredDecoder over one structure of a kotlinx.serialization decoder (what
 * Decoder.beginStructure gives): every read goes to that CompositeDecoder.
 */
class CompositeDecoderAdapter(private val decoder: CompositeDecoder) : StructuredDecoder, CompositeDecoder by decoder
