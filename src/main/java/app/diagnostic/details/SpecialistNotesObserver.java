package app.diagnostic.details;

import com.syrolio.fragments.appointment.SpecialistReviewNotesFragment;

import app.specialist.review.SpecialistReviewNotesUiBinding;

import androidx.lifecycle.Observer;

public final class SpecialistNotesObserver implements Observer {
  public final SpecialistReviewNotesFragment fragment;

  public SpecialistNotesObserver(SpecialistReviewNotesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    // The value must be a SpecialistReviewNotesUiBinding or the cast fails. Only its reviewers
    // are passed on, to the reviewer list; the binding shows the rest.
    SpecialistReviewNotesUiBinding state = (SpecialistReviewNotesUiBinding) obj;
    fragment.adapter.replaceItems(state.reviewers);
  }
}
