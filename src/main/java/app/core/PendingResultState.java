package app.core;

/** The final result of a Play services call, holding its status: Play services' own Result. */
public interface PendingResultState extends com.google.android.gms.common.api.Result {
}
