/*
 * Lets a dialog fragment be added by its own transaction instead of through show, for callers that
 * may run after the activity has saved its state.
 */
package com.common.app.base;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/**
 * A DialogFragment that can also be shown after its activity saved its state, e.g. from a network
 * answer that arrives while the screen is in the background.
 */
public class DialogFragmentExt extends DialogFragment {

    /**
     * Like {@link #show(FragmentManager, String)}, but commits with commitAllowingStateLoss, so it
     * does not throw once the activity's state is saved; the dialog is then not restored if the
     * activity is recreated.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // The fragment is added with no container, so only its dialog appears; the tag is the name
        // findFragmentByTag finds it by.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
