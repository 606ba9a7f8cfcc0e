package app.core;

/** A row that a DAO's insert adapter writes (OpcodeTask); no file reads its columns, so it declares none. */
public interface ThumbnailEntry {
}
