/*
 * Fills the get-started screen's plan message. Each DcaPlan becomes a description from the account
 * service, with the included-people count shown in the highlighted font. Completion releases the
 * loading dialog.
 */
package app.getstarted;

import android.widget.TextView;

import com.syrolio.fragments.getstarted.GetStartedFragment;
import com.syrolio.webservice.entities.DcaPlan;
import com.perkbox.medical.R;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class PlanCoveredPeopleSubscriber extends SingleViewObserver<DcaPlan> {
    public final GetStartedFragment fragment;

    public PlanCoveredPeopleSubscriber(GetStartedFragment fragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.fragment = fragment;
    }

    @Override // app.network.rx.SingleViewObserver
    public void onComplete() {
        this.fragment.loader.releaseDialog();
    }

    @Override // app.network.rx.SingleViewObserver
    public void onValue(DcaPlan plan) {
        TextView planCoveredPeopleMessage = (TextView) this.fragment.rootView.findViewById(R.id.people_covered_message);
        planCoveredPeopleMessage.setText(this.fragment.accountService.getPlanDescription(this.fragment.getContext(), plan));
        // The count is turned into text with String.valueOf, so a plan covering 3 people
        // highlights the substring "3" within the description.
        this.fragment.spannableTextHelper.applyFontToSubstring(planCoveredPeopleMessage, String.valueOf(plan.getIncludedPeople()), R.string.font_text_highlighted);
    }
}
