/*
 * Inflates an informational screen, wires its close button to a back-press listener, turns part of
 * the "still unclear" text into an actionable link and fills a second question view from
 * prescription data. The fields textLinker and prescriptionsRepository are dereferenced in
 * onCreateView without checks, so both must be assigned before the view is created. The
 * prescription request shows the loader first, and its observer, which is given the fragment and
 * the target text view, is added to the fragment's disposables.
 */
package com.syrolio.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextButton;
import com.perkbox.medical.R;

import app.booking2.PrescriptionSource;
import app.listeners.BackPressClickListener;
import app.listeners.FragmentTextAction;
import app.listeners.PrescriptionQuestionObserver;
import app.loader.BaseFragment;
import app.ui.appointment.text.SpannableTextHelper;

public class EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    public SpannableTextHelper textLinker;
    public PrescriptionSource prescriptionsRepository;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout attributes on the root element are not
        // resolved against a container.
        View rootView = inflater.inflate(R.layout.fragment_eprescriptions_and_price_guarantees, null);
        ContentTextView stillUnclearTextView = rootView.findViewById(R.id.ePrescription_still_unclear_text_view);
        TitleTextButton titleTextButton = rootView.findViewById(R.id.ePrescription_close_button);
        titleTextButton.setOnClickListener(new BackPressClickListener(this));
        String textBase = rootView.getResources().getString(R.string.ePrescription_still_unclear);
        String linksTo = rootView.getResources().getString(R.string.ePrescription_contact_us_email_addres);
        String linkName = rootView.getResources().getString(R.string.ePrescription_contact_us_link);
        FragmentTextAction linkTo = new FragmentTextAction(this, linkName);
        textLinker.setClickableTextWithAction(stillUnclearTextView, textBase, linksTo, linkTo);

        ContentTextView secondQuestionTextView = rootView.findViewById(R.id.ePrescription_second_question_text_view);
        // Show the loader while the prescriptions for the second question are fetched
        loader.show(requireContext());
        PrescriptionQuestionObserver observer = new PrescriptionQuestionObserver(this, this, secondQuestionTextView);
        // Subscribing starts the fetch; adding the observer to disposables lets it be disposed
        // along with the fragment's other subscriptions.
        prescriptionsRepository.getPrescriptions().subscribe(observer);
        disposables.add(observer);
        return rootView;
    }

    @Override
    public void bindViewModel() {
    }
}
