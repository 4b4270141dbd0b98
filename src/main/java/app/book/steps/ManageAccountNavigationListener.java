/*
 * Click handler that opens the who-can-you-book-for screen using the step-two view's context; its
 * behaviour is the same as ManageAccountClickListener's.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.views.book.DcaBookStepTwoView;

import app.lifecycle.NavigationKt;

public final class ManageAccountNavigationListener implements View.OnClickListener {
    public final DcaBookStepTwoView view;

    @Override
    public final void onClick(View clickedView) {
        NavigationKt.openWhoCanYouBookFor(this.view.getContext());
    }

    public ManageAccountNavigationListener(DcaBookStepTwoView view) {
        this.view = view;
    }
}
