package app.core;

/** A task as it is handed around by description (ThemeTask names a theme target's task). */
public interface TaskDescriptor {
}
