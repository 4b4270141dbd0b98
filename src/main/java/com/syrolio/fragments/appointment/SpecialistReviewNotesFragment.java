/*
 * Shows a specialist's review notes together with a list of diagnostic test groups, both taken
 * from the fragment's arguments. bindViewModel creates the CardListViewModel, and onCreateView
 * binds it to the data-binding layout. onActivityCreated then fills the model's cardsData with a
 * SpecialistReviewNotesUiBinding, stores the test groups in cards and starts observing
 * cardsLiveData. If either argument is missing, the host activity is finished instead.
 */
package com.syrolio.fragments.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.perkbox.medical.R;

import app.ui.adapters.ReviewerAdapter;
import app.loader.BaseFragment;
import app.booking2.DateUtils;
import app.arrange.databinding.ResultsBindingBase;
import app.diagnostic.details.SpecialistNotesObserver;
import app.specialist.review.ReviewParticipant;
import app.specialist.review.SpecialistReviewModel;
import app.specialist.review.SpecialistReviewNotesUiBinding;
import app.specialist.review.SpecialistReviewerUiBinding;
import app.appointment.CardListViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialistReviewNotesFragment extends BaseFragment {

    public ViewModelProvider.Factory viewModelFactory;

    public ResultsBindingBase binding;
    public CardListViewModel viewModel;

    public ReviewerAdapter adapter;

    @Override
    public void bindViewModel() {
        // Assigns one instance to both the base class's viewModel and this class's typed field, so
        // both refer to the same model. onCreateView binds whatever this field holds, so this must
        // run before the view is created.
        super.viewModel = viewModel = viewModelFactory.create(CardListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.specialist_review_notes_fragment, container, false, DataBindingUtil.getDefaultComponent());
        binding.setViewModel(viewModel);
        // With a lifecycle owner set, LiveData bound in the layout updates only while this
        // fragment's view is active.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both values are read untyped and cast, so a value of the wrong type under either key
        // throws ClassCastException before the null check is reached.
        SpecialistReviewModel model = (SpecialistReviewModel) requireArguments().get("specialistReviewModel");
        List diagnosticTestTypeGroups = (List) requireArguments().get("com.syrolio.intent.extra.DIAGNOSTIC_TESTS");

        if(model == null || diagnosticTestTypeGroups == null) {
            // After finishing, the already-bound layout has no notes set and no observer
            // registered.
            requireActivity().finish();
        } else {
            // Map the review into the notes UI model
            MutableLiveData<SpecialistReviewNotesUiBinding> reviewNotes = viewModel.cardsData;
            Iterable participants = model.participants;
            ArrayList<SpecialistReviewerUiBinding> reviewers = new ArrayList<>(DateUtils.collectionSizeOrDefault(participants, 10));
            for (ReviewParticipant participant : (Iterable<ReviewParticipant>) participants) {
                // Every reviewer gets the review's single publication time, so all reviewer rows
                // show the same date.
                String publishedOn = model.publishedOn;
                reviewers.add(new SpecialistReviewerUiBinding(participant.fullName, participant.description,
                        DateUtils.formatDisplayDateTime(publishedOn), participant.image, participant.signature));
            }
            Boolean inPersonSpecialistRequired = model.inPersonSpecialistRequired;
            // Three-way mapping: true selects the "required" string resource, false the "not
            // required" one, and null gives a null resource ID, so the layout gets no in-person
            // text.
            Integer inPersonTextRes = inPersonSpecialistRequired == null ? null
                    : inPersonSpecialistRequired.booleanValue() ? Integer.valueOf(R.string.specialist_review_in_person_specialist_required)
                    : Integer.valueOf(R.string.specialist_review_in_person_specialist_not_required);
            reviewNotes.setValue(new SpecialistReviewNotesUiBinding(reviewers, model.specialistNotes, model.followupUrgency, inPersonTextRes,
                    model.specialistRecommendations, model.detailedRecommendations));
            viewModel.cards = diagnosticTestTypeGroups;

            // Observation is tied to the view lifecycle, so it stops when the fragment's view is
            // destroyed.
            viewModel.cardsLiveData.observe(getViewLifecycleOwner(), new SpecialistNotesObserver(this));
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
