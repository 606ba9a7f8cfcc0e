package app.core;

/** A Play services API client as the location callback (ActionCallback 11) calls it: runs a call and answers its pending response. */
public interface FileItemList {
    TaskResponse runCall(int kind, Object call);
}
