package app.core;

/** Requests runtime permissions; handed out by the container (PermissionRequester is bound under it). */
public interface PermissionRequester2 {
}
