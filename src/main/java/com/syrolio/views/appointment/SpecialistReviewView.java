/*
 * Shows a specialist review block. The constructor inflates its layout into the view, and each
 * setter looks up its child by id on every call, sets its text or click listener, and keeps no
 * reference to it.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.perkbox.medical.R;

public class SpecialistReviewView extends ConstraintLayout {

    public SpecialistReviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_specialist_review, this);
    }

    public void setSpecialistReviewersText(CharSequence text) {
        TextView specialistParticipantsTextView = findViewById(R.id.specialist_review_participants_text_view);
        specialistParticipantsTextView.setText(text);
    }

    public void setReviewDateText(CharSequence text) {
        TextView specialistReviewDateTextView = findViewById(R.id.specialist_review_date_text_view);
        specialistReviewDateTextView.setText(text);
    }

    public void setOnDownloadPdfClickListener(View.OnClickListener listener) {
        findViewById(R.id.download_specialist_review_pdf_button).setOnClickListener(listener);
    }

    public void setOnExpandDetailsClickListener(View.OnClickListener listener) {
        // The expand listener goes on the view with id specialist_review_layout_view rather than
        // on a separate button, so a tap on that view triggers it.
        findViewById(R.id.specialist_review_layout_view).setOnClickListener(listener);
    }
}
