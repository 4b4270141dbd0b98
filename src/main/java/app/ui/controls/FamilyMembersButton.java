package app.ui.controls;

import android.content.Context;

import com.syrolio.customcontrols.DcaAddItemButtonWithLeftImage;
import com.perkbox.medical.R;

/**
 * Add-item button using the family members layout.
 */
public class FamilyMembersButton extends DcaAddItemButtonWithLeftImage {

    public FamilyMembersButton(Context context, int rightImageResource) {
        super(context, rightImageResource);
    }

    @Override
    public int getLayoutResource() {
        // The base class inflates this layout.
        return R.layout.button_family_members;
    }
}
