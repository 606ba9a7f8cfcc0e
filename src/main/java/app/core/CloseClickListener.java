package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A close button's click on a screen fragment (FullScreenVideoFragment builds it as (4, fragment); ActionClickListener
 * is the first commit's click listener of another form). Closing does what back does on the fragment's activity.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public CloseClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
