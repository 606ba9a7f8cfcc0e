package app.core;

/** Bytes held in a chain of segments; size counts the bytes not yet read. */
public final class DataBuffer {
    public BufferSegment head;
    public long size;

    /** Appends the bytes at the end of the chain. */
    public final void write(byte[] bytes, int offset, int count) {
        int end = offset + count;
        while (offset < end) {
            BufferSegment tail = head;
            while (tail != null && tail.next != null) {
                tail = tail.next;
            }
            if (tail == null || tail.limit == BufferSegment.SIZE) {
                BufferSegment segment = new BufferSegment();
                if (tail == null) {
                    head = segment;
                } else {
                    tail.next = segment;
                }
                tail = segment;
            }
            int toCopy = Math.min(end - offset, BufferSegment.SIZE - tail.limit);
            System.arraycopy(bytes, offset, tail.data, tail.limit, toCopy);
            tail.limit += toCopy;
            offset += toCopy;
            size += toCopy;
        }
    }
}
