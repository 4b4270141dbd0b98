/*
 * Handles the family data request for the get-started screen. Each value is rendered into the
 * add-family-members layout, and an unverified primary member triggers the verification dialog.
 * Completion releases the fragment's loading dialog.
 */
package app.getstarted;

import android.widget.LinearLayout;

import com.syrolio.fragments.getstarted.GetStartedFragment;
import com.syrolio.webservice.entities.DcaFamily;
import com.perkbox.medical.R;

import app.booking2.DialogFactory;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class FamilySubscriber extends SingleViewObserver<DcaFamily> {
    public final GetStartedFragment fragment;

    public FamilySubscriber(GetStartedFragment fragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.fragment = fragment;
    }

    @Override // app.network.rx.SingleViewObserver
    public void onComplete() {
        this.fragment.loader.releaseDialog();
    }

    @Override // app.network.rx.SingleViewObserver
    public void onValue(DcaFamily family) {
        this.fragment.familyMembersView.renderFamily(family, (LinearLayout) this.fragment.rootView.findViewById(R.id.add_family_members_layout));
        if (family.isPrimaryUnverified()) {
            GetStartedFragment getStartedFragment = this.fragment;
            // The first listener opens VerificationInfoActivity. The second stores the dialog's
            // checkbox state in verificationStore, which is also handed to the dialog factory.
            DialogFactory.createVerificationDialog(getStartedFragment.context, new OpenVerificationInfoClickListener(this), new RemoveFamilyMemberClickListener(this), getStartedFragment.verificationStore);
        }
    }
}
