package app.ui.controls;

import android.content.Context;
import android.view.View;

import com.syrolio.customcontrols.DcaAddItemButtonWithLeftImage;
import com.perkbox.medical.R;

/**
 * Add-item button using the family members layout.
 */
public class FamilyMembersButton extends DcaAddItemButtonWithLeftImage {

    /**
     * Verification mark of the member; hidden until the family list shows it.
     */
    public View statusView;

    public FamilyMembersButton(Context context, int rightImageResource) {
        super(context, rightImageResource);
        statusView = findViewById(R.id.family_member_status_view);
    }

    /**
     * Green mark when the member may use the service, orange while proof is still needed.
     */
    public void setPrivelixEnabled(boolean enabled) {
        statusView.setBackgroundColor(getContext().getColor(enabled ? R.color.colorGreen : R.color.colorOrange));
    }

    @Override
    public int getLayoutResource() {
        // The base class inflates this layout.
        return R.layout.button_family_members;
    }
}
