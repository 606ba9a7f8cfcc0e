package app.core;

/** The protobuf property of an encoded field (a FieldDescriptor's properties map it to its value): the field number. */
public interface EventsDropped {
    int tag();
}
