/*
 * Shows a prescription summary dialog for the DcaFormulation passed under the "formulation"
 * argument. Its fields are joined into one comma-separated line, and its prescription date is
 * formatted. Both go into an inflated layout inside a title-less Dialog with a transparent
 * background. The close and continue buttons both dismiss it.
 */
package app.tormevex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.syrolio.webservice.entities.DcaFormulation;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MedicationDialog extends DialogFragment {
    public Context context;
    public DcaFormulation formulation;
    public View dialogView;

    /**
     * Appends the field, or a single space if it is null or empty, followed by ", ". For
     * medication "Ibuprofen", dose "200mg", an empty route, frequency "daily" and duration "7
     * days", the line reads "Ibuprofen, 200mg,  , daily, 7 days".
     */
    public final void appendField(StringBuilder builder, String field) {
        if (NavigationKt.isNotNullOrEmpty(field)) {
            builder.append(field);
        } else {
            builder.append(" ");
        }
        builder.append(", ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = ((FragmentActivity) context).getLayoutInflater();
        // A throwaway LinearLayout parent with attachToRoot false lets the root's layout_
        // attributes resolve without attaching the view to that parent.
        dialogView = layoutInflater.inflate(R.layout.fragment_medication_dialog, new LinearLayout(context), false);

        // The dialog must be created with an arguments bundle, since a missing bundle fails here;
        // a missing formulation key leaves both text views below unset.
        formulation = (DcaFormulation) getArguments().get("formulation");

        if (formulation != null) {
            StringBuilder medicationName = new StringBuilder();

            appendField(medicationName, formulation.getMedication());
            appendField(medicationName, formulation.getDose());
            appendField(medicationName, formulation.getRoute());
            appendField(medicationName, formulation.getFrequency());
            // The last field gets no trailing separator, so the line never ends with a comma.
            medicationName.append(NavigationKt.isNotNullOrEmpty(formulation.getQuantityDuration()) ? formulation.getQuantityDuration() : " ");
            TextView medicationNameTextView = dialogView.findViewById(R.id.medication_name_text_view);
            medicationNameTextView.setText(medicationName.toString());
        }
        if (formulation != null) {
            TextView dateTextView = dialogView.findViewById(R.id.date_text_view);
            String prescriptionDateString = null;
             Date prescriptionDate = DateUtils.parseIsoDate(formulation.getPrescriptionDate());
             if (prescriptionDate != null) {
                 // Produces a two-digit day, an English short month name and a four-digit year
                 // regardless of device locale; a null parse result leaves the date text empty.
                 SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                 prescriptionDateString = dateFormat.format(prescriptionDate);
             }

            dateTextView.setText( prescriptionDateString != null ? prescriptionDateString : "" );
        }

        ImageButton closeButton = dialogView.findViewById(R.id.close_button);
        Button continueButton = dialogView.findViewById(R.id.continue_button);
        closeButton.setOnClickListener(new MedicationDialogCloseListener(this));
        continueButton.setOnClickListener(new MedicationDialogContinueListener(this));

        Dialog dialog = new Dialog(this.context);
        // This must run before setContentView, because window features cannot be requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(dialogView);

        return dialog;
    }
}
