package app.core;

/** A service handed out by the container under this type, once (IconTheme2 is bound under it). */
public interface DataLoader {
}
