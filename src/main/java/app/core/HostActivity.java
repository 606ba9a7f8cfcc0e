package app.core;

import androidx.fragment.app.FragmentActivity;

/**
 * An activity that hosts fragments and can run the store's purchase flows (AndroidX's FragmentActivity
 * under the name its callers use).
 */
public class HostActivity extends FragmentActivity {
}
