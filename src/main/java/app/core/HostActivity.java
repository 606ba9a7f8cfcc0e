package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentActivityAccess;
import androidx.fragment.app.FragmentController;

/**
 * An activity that hosts fragments and can run the store's purchase flows (AndroidX's FragmentActivity
 * under the name its callers use).
 */
public class HostActivity extends FragmentActivity {
    /** The fragment controller of this activity (FragmentActivity's own). */
    public final FragmentController controller = FragmentActivityAccess.fragments(this);
}
