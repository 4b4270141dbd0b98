/*
 * Binds one card, held in a CardListViewModel's LiveData, to the text and visibility of result
 * views inside a scroll view, and wires a click on the container that opens the model's test
 * groups. The constructor resolves the view tree into a 23-slot array, hands the views to
 * ResultsBindingBase, tags the root with this binding and schedules a full first bind. A change in
 * the observed LiveData (through onFieldChange) or a new model (through setViewModel) sets bits in
 * dirtyFlags. executeBindings then takes and clears those bits under the same lock and rewrites
 * only the views the bits cover.
 */
package app.arrange.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.NavigationKt;
import app.appointment.CardListViewModel;
import app.diagnostics.DiagnosticTestTypeGroup;
import app.specialist.review.SpecialistReviewNotesUiBinding;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.DcaScrollView;
import com.perkbox.medical.R;

import java.util.List;

public class InvestigationResultsBinding extends ResultsBindingBase {

    /**
     * Maps layout ids of views without binding expressions to their slot in the binding array,
     * filling slots 11 to 22; the views in lower slots are the ones executeBindings writes to.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // listeners
    public OpenTestsClickListener openTestsClickListener;
    // 0x1 for the observed card, 0x2 for the view model, 0x4 for a full rebind
    public long dirtyFlags = -1L;
    public final DcaScrollView scrollView;

    static {
        viewIds.put(R.id.title_text_view, 11);
        viewIds.put(R.id.review_specialists_title_text_view, 12);
        viewIds.put(R.id.review_specialists_recycler_view, 13);
        viewIds.put(R.id.inner_separator, 14);
        viewIds.put(R.id.related_results_title_text_view, 15);
        viewIds.put(R.id.summary_of_investigation_title_text_view, 16);
        viewIds.put(R.id.separator_1, 17);
        viewIds.put(R.id.urgency_title_text_view, 18);
        viewIds.put(R.id.separator_2, 19);
        viewIds.put(R.id.recommendations_title_text_view, 20);
        viewIds.put(com.stripe.android.R.id.start, 21);
        viewIds.put(com.stripe.android.R.id.end, 22);
    }

    public InvestigationResultsBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the slot count of the array, one more than the highest index used by the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, viewIds));
    }

    private InvestigationResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the card LiveData under id 0. The views are cast by slot
        // index, so each index must match where the layout places that view.
        super(bindingComponent, root, 1
            , (Guideline) bindings[22] // end
            , (View) bindings[14] // inner_separator
            , (ContentTextView) bindings[8] // detailText
            , (TitleTextView) bindings[7] // titleText
            , (ContentTextView) bindings[10] // subtitleText
            , (TitleTextView) bindings[20] // recommendations_title_text_view
            , (ConstraintLayout) bindings[1] // container
            , (TitleTextView) bindings[15] // related_results_title_text_view
            , (RecyclerView) bindings[13] // review_specialists_recycler_view
            , (TitleTextView) bindings[12] // review_specialists_title_text_view
            , (View) bindings[17] // separator_1
            , (View) bindings[19] // separator_2
            , (View) bindings[6] // topSeparator
            , (View) bindings[9] // bottomSeparator
            , (ContentTextView) bindings[5] // noteText
            , (TitleTextView) bindings[4] // titleLabel
            , (Guideline) bindings[21] // start
            , (ContentTextView) bindings[2] // valueText
            , (TitleTextView) bindings[16] // summary_of_investigation_title_text_view
            , (TitleTextView) bindings[11] // title_text_view
            , (ContentTextView) bindings[3] // footerText
            , (TitleTextView) bindings[18]); // urgency_title_text_view
        // Slot 0 holds the scroll view itself, which is this binding's root.
        this.scrollView = (DcaScrollView) bindings[0];
        // Clearing the layout's binding tags once the views are captured leaves each tag free for
        // other use.
        this.scrollView.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        this.topSeparator.setTag(null);
        this.bottomSeparator.setTag(null);
        this.noteText.setTag(null);
        this.titleLabel.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 is the full-rebind bit, so the first executeBindings passes every mask test and
            // writes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardListViewModel viewModel = this.mViewModel;
        // Any of the three bits (card 0x1, model 0x2, full 0x4) means the card values have to be
        // read again.
        long cardDirtyFlags = dirtyFlags & 0x7L;
        String subtitle = null;
        String recommendations = null;
        String onwardTherapy = null;
        String summaryOfInvestigation = null;
        int noteVisibility = 0;
        int onwardTherapyVisibility = 0;
        int noteTextId = 0;
        // temporary variables below, used during the listeners assignment
        OpenTestsClickListener viewModelOpenDiagnosticVisits = null;

        if (cardDirtyFlags != 0) {
            LiveData<SpecialistReviewNotesUiBinding> viewModelCardLiveData = null;
            if (viewModel != null) {
                viewModelCardLiveData = viewModel.cardsLiveData;
            }
            // Registration slot 0 is the one onFieldChange case 0 answers to; passing a different
            // LiveData moves the observer over, and null stops observing.
            updateLiveDataRegistration(0, viewModelCardLiveData);
            SpecialistReviewNotesUiBinding card = null;
            if (viewModelCardLiveData != null) {
                card = viewModelCardLiveData.getValue();
            }
            Integer cardNoteTextId = null;
            if (card != null) {
                subtitle = card.followupUrgency;
                cardNoteTextId = card.specialistAssessment;
                // 8 and 0 are View.GONE and View.VISIBLE. For example, a null or empty
                // recommendation hides the onward-therapy text, its title and the bottom
                // separator.
                onwardTherapyVisibility = NavigationKt.isNullOrEmpty(card.recommendationForOnwardTherapy) ? 8 : 0;
                onwardTherapy = card.recommendationForOnwardTherapy;
                summaryOfInvestigation = card.summaryOfInvestigation;
                // The note, its label and the top separator show only when specialistAssessment is
                // non-null, and that same value is used as a string resource id.
                noteVisibility = card.specialistAssessment == null ? 8 : 0;
                recommendations = card.recommendations;
            }
            // safeUnbox turns a null id into 0, which the note branch below reads as having no
            // resource to show.
            noteTextId = ViewDataBinding.safeUnbox(cardNoteTextId);

            // The listener is rebuilt only when the model or full-rebind bit is set. One instance
            // is created once and kept, and its model is replaced on each such pass. With a null
            // model it stays null, so the container's listener is cleared.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelOpenDiagnosticVisits = openTestsClickListener;
                if (viewModelOpenDiagnosticVisits == null) {
                    viewModelOpenDiagnosticVisits = new OpenTestsClickListener();
                    this.openTestsClickListener = viewModelOpenDiagnosticVisits;
                }
                viewModelOpenDiagnosticVisits.value = viewModel;
            }
        }

        if (cardDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.detailText, onwardTherapy);
            this.detailText.setVisibility(onwardTherapyVisibility);
            this.titleText.setVisibility(onwardTherapyVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.topSeparator.setVisibility(noteVisibility);
            this.bottomSeparator.setVisibility(onwardTherapyVisibility);
            this.noteText.setVisibility(noteVisibility);
            // 0 is not a valid resource id, so the note is given null text instead of a lookup.
            if (noteTextId != 0) {
                this.noteText.setText(noteTextId);
            } else {
                TextViewBindingAdapter.setText(this.noteText, null);
            }
            this.titleLabel.setVisibility(noteVisibility);
            TextViewBindingAdapter.setText(this.valueText, recommendations);
            TextViewBindingAdapter.setText(this.footerText, summaryOfInvestigation);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on model or full-rebind changes only, because a card change alone does not
            // alter which model the click uses.
            this.container.setOnClickListener(viewModelOpenDiagnosticVisits);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCard((LiveData<SpecialistReviewNotesUiBinding>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCard(LiveData<SpecialistReviewNotesUiBinding> viewModelCard, int fieldId) {
        // LiveData changes are reported with fieldId 0; setting 0x1 makes the next pass read the
        // card again.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CardListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    /**
     * Carries the model that executeBindings stored in it at bind time, so a click acts on the
     * model that was current at the last rebind.
     */
    public static class OpenTestsClickListener implements View.OnClickListener{
        public CardListViewModel value;
        @Override
        public void onClick(View arg0) {
            CardListViewModel viewModel = value;
            Context context = arg0.getContext();
            List<DiagnosticTestTypeGroup> groups = viewModel.cards;
            // Null groups never reach openTorbeVan, because this branch ends in throw null,
            // which raises a NullPointerException.
            if (groups == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("diagnosticTestTypeGroups");
                throw null;
            }
            // The view's context is used to start navigation with the model's group list.
            NavigationKt.openTorbeVan(context, groups, false);
        }
    }
}
