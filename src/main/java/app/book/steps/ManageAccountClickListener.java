/*
 * Click handler that opens the who-can-you-book-for screen from the step-two view's context and
 * logs no analytics, unlike AddDependentsClickListener.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.views.book.DcaBookStepTwoView;

import app.lifecycle.NavigationKt;

public final class ManageAccountClickListener implements View.OnClickListener {
    public final DcaBookStepTwoView view;

    @Override
    public final void onClick(View clickedView) {
        NavigationKt.openWhoCanYouBookFor(this.view.getContext());
    }

    public ManageAccountClickListener(DcaBookStepTwoView view) {
        this.view = view;
    }
}
