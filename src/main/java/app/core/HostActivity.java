package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivityAccess;
import androidx.fragment.app.FragmentController;

/**
 * An activity that hosts fragments and can run the store's purchase flows (AndroidX's FragmentActivity
 * under the name its callers use): the app's activities (CompatActivity) are ones, the purchase screen among them.
 */
public class HostActivity extends AppCompatActivity {
    /** The fragment controller of this activity (FragmentActivity's own). */
    public final FragmentController controller = FragmentActivityAccess.fragments(this);
}
