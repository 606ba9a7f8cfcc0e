package app.core;

/** An enum constant that is written as its number. */
public interface IntEnum {
    int getNumber();
}
