package app.core;

/** Makes the object that it stands for, each time it is asked. */
public interface ObjectFactory {
    Object create();
}
