/*
 * Closes the alcohol guidelines screen by popping the top entry off the host activity's support
 * fragment back stack.
 */
package app.tormevex;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syrolio.base.BaseActivity;

public final class AlcoholGuidelinesCloseListener implements View.OnClickListener {
    public final AlcoholGuidelinesFragment fragment;

    public AlcoholGuidelinesCloseListener(AlcoholGuidelinesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlcoholGuidelinesFragment alcoholGuidelinesFragment = this.fragment;
        // The fragment's context, saved in onAttach, must be a BaseActivity; before attach it is
        // null.
        FragmentManager fragmentManager = ((BaseActivity) alcoholGuidelinesFragment.context).getSupportFragmentManager();
        fragmentManager.popBackStack();
    }
}
