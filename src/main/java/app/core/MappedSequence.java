package app.core;

import java.util.Iterator;

/** A sequence whose items are another's mapped by a function (Kotlin's Sequence.map). */
public final class MappedSequence implements ItemSequence {
    public final kotlin.sequences.Sequence source;
    public final kotlin.jvm.functions.Function1 mapper;

    public MappedSequence(kotlin.sequences.Sequence source, kotlin.jvm.functions.Function1 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return kotlin.sequences.SequencesKt.map(source, mapper).iterator();
    }
}
