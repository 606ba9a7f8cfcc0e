package app.core;

/** A unit of work run by execute(), as a type that interfaces can extend (BaseTask is its base class). */
public interface ExecutableTask {
    void execute();
}
