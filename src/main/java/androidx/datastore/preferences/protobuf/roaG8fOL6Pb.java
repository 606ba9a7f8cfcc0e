package androidx.datastore.preferences.protobuf;

/** A protobuf message of DataStore's protobuf runtime, under the name that the app's code gives it (TaggedHolder, MessageInfo). */
public interface roaG8fOL6Pb extends MessageLite {
}
