package app.core;

import java.util.ArrayList;

/** The device's user profiles: their user handles (DialogAction's migration job). */
public interface UserProfiles {
    ArrayList getUserHandles();
}
