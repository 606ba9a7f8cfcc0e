package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction as the start-up code drives it (the fragment library's back-stack record):
 * fragments are instantiated and added to it, and the manager's queue commits it, on the back stack
 * or not.
 */
public final class FragmentTransactionHelper {
    public final Queue manager = new Queue();
    public final FragmentTransaction transaction;
    /** True once the transaction has gone to the manager. */
    public boolean committed;
    public boolean addToBackStack;
    private final FragmentManager fragmentManager;

    public FragmentTransactionHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.transaction = fragmentManager.beginTransaction();
        this.allowsBackStack = transaction.isAddToBackStackAllowed();
    }

    /** A new fragment of the class, made by the manager's fragment factory, with the arguments (or none). */
    public Fragment instantiate(Bundle arguments, Class<? extends Fragment> fragmentClass) {
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(fragmentClass.getClassLoader(), fragmentClass.getName());
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    /** Adds the fragment to the container under the tag (command 1, an add, is the one its callers give). */
    public void add(int containerViewId, Fragment fragment, String tag, int command) {
        transaction.add(containerViewId, fragment, tag);
    }

    /** The manager's queue of transactions: an enqueued one is committed. */
    public final class Queue {
        public void enqueueAction(FragmentTransactionHelper record, boolean allowStateLoss) {
            record.committed = true;
            if (record.addToBackStack) {
                record.transaction.addToBackStack(record.pendingCommit);
            }
            if (allowStateLoss) {
                record.transaction.commitAllowingStateLoss();
            } else {
                record.transaction.commit();
            }
        }
    }

    /** Whether the transaction may go on the back stack. */
    public final boolean allowsBackStack;

    /** The name of the back stack entry that the transaction makes (null: none). */
    public String pendingCommit;

    /** Commits through the manager's queue; allowStateLoss as commitAllowingStateLoss (the second flag is the library's, true for a commit). */
    public void commitInternal(boolean allowStateLoss, boolean commit) {
        manager.enqueueAction(this, allowStateLoss);
    }

    /** Puts the fragment in the container in place of what it holds, under the tag (command as in add). */
    public void replace(int containerViewId, Fragment fragment, String tag, int command) {
        transaction.replace(containerViewId, fragment, tag);
    }
}
