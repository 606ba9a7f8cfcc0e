package app.core;

/** What an InstanceHolder was made with (AppUtils2.defaultInstance); no caller asks it for anything. */
public final class InstanceProvider {
}
