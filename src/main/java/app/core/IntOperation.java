package app.core;

/** Places a size within a space along one axis for a layout direction (ValueOperation 2: the horizontal offset). */
public interface IntOperation {
    int compute(int size, int space, Direction direction);
}
