package app.core;

/** A source of values whose map call (suspending) hands them on; it is re-entered from its saved state. */
public interface MappingSource extends ValueMapper {
}
