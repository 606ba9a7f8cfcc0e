package app.core;

/** One link of a chain of buffers given back to a ScrollActionPool (releaseChain): its buffer and the next link. */
public class PoolNode {
    public Object buffer;
    public Object next;
}
