package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The base of the app's fragments: an AndroidX Fragment that inflates the given layout. It keeps the
 * container it was added to, a unique tag and a counter for the keys of its result requests, and gives
 * subclasses the hooks onCreate2 (after onCreate), onViewCreated(View) and onClosing.
 */
public abstract class BaseFragment extends Fragment {

    public final String tag = UUID.randomUUID().toString();

    public final AtomicInteger requestCounter = new AtomicInteger();

    public ViewGroup container;

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate2(savedInstanceState);
    }

    public void onCreate2(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    /** Runs when the fragment's screen is being closed. */
    public void onClosing() {
    }

    /** The activity that this fragment is attached to, or null (getActivity). */
    public final androidx.fragment.app.FragmentActivity activityOrNull() {
        return getActivity();
    }

    /** The lifecycle owner of this fragment's view (getViewLifecycleOwner). */
    public final androidx.lifecycle.LifecycleOwner viewLifecycleOwner() {
        return getViewLifecycleOwner();
    }
}
