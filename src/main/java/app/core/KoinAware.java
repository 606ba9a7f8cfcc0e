package app.core;

/** A part that reaches the container itself (ContentHeaderViewHolder): ContainerScope under the name its implementers give it. */
public interface KoinAware extends ContainerScope {
}
