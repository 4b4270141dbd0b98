/*
 * Click listener that runs its VoidAction on every click and ignores which view was clicked.
 */
package app.booking2;

import android.view.View;

import app.functional.VoidAction;

public final class InvokeClickListener implements View.OnClickListener {

    public final VoidAction action;

    public InvokeClickListener(VoidAction action) {
        super();
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
