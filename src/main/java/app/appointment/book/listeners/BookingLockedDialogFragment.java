/*
 * Builds a title-less dialog with a transparent window background around an inflated layout. The
 * layout's back, close-cross and pay buttons are each wired to a listener that holds this
 * fragment. The context saved in onAttach is used for inflating, for resources and for the Dialog
 * itself, so onCreateDialog relies on onAttach having run first and on the host being a
 * FragmentActivity. Optional arguments supply the URL kept in urlString and a RequiresAction value
 * whose ordinal picks the description text and whether the pay button is shown.
 */
package app.appointment.book.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextButton;
import com.syrolio.webservice.entities.RequiresAction;
import com.perkbox.medical.R;

public class BookingLockedDialogFragment extends DialogFragment {

    public TitleTextButton payButton;
    public View dialogView;
    public ContentTextView descriptionView;
    /**
     * Filled from the "urlString" argument in onCreateDialog; it stays null when the fragment has
     * no arguments.
     */
    public String urlString;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateDialog, which casts it to FragmentActivity to get an inflater, so a
        // host of any other type fails there.
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = ((FragmentActivity) context).getLayoutInflater();
        // Inflating against a throwaway LinearLayout with attachToRoot false resolves the root's
        // layout params without attaching it anywhere, since the view is handed to the dialog as
        // content later.
        dialogView = inflater.inflate(R.layout.fragment_booking_locked_dialog, new LinearLayout(context), false);

        View backButton = dialogView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new DialogCloseListener(this));

        descriptionView = dialogView.findViewById(R.id.paymentRequiredDescription);

        ImageButton closeCrossButton = dialogView.findViewById(R.id.close_cross_button);
        closeCrossButton.setOnClickListener(new DialogDismissListener(this));

        payButton = dialogView.findViewById(R.id.pay_button);
        payButton.setOnClickListener(new OpenWebUrlClickListener(this));

        if (getArguments() != null) {
            RequiresAction requiresAction;
            urlString = getArguments().getString("urlString");
            requiresAction = (RequiresAction) getArguments().getSerializable("requiresActionEnum");
            if (requiresAction != null) {
                // Branches on the enum's declaration position, so reordering RequiresAction
                // constants changes the result: ordinal 1 shows the locked-booking text and the
                // pay button, ordinal 2 only swaps the text, and any other ordinal such as 0 keeps
                // the layout's defaults.
                int ordinal = requiresAction.ordinal();
                if (ordinal == 1) {
                    descriptionView.setText(context.getResources().getString(R.string.sorry_booking_locked));
                    payButton.setVisibility(View.VISIBLE);
                } else if (ordinal == 2) {
                    descriptionView.setText(context.getResources().getString(R.string.get_policy_holder_payment));
                }
            }
        }
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(dialogView);

        return dialog;
    }
}
