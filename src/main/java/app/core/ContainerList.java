package app.core;

/** The containers of a FAQ list: the one that holds the tiles and the one below it that slides when a tile opens. */
public final class ContainerList {
    public final Object container;
    public final Object fallbackContainer;

    public ContainerList(Object container, Object fallbackContainer) {
        this.container = container;
        this.fallbackContainer = fallbackContainer;
    }
}
