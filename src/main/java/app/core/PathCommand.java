package app.core;

/**
 * One command of a vector path, such as MoveToCommand; kind tells the commands apart.
 */
public abstract class PathCommand {
    public final int kind;

    public PathCommand(int kind) {
        this.kind = kind;
    }
}
