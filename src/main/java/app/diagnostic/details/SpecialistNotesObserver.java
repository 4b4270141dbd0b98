package app.diagnostic.details;

import com.syrolio.fragments.appointment.SpecialistReviewNotesFragment;

import app.specialist.review.SpecialistReviewNotesUiBinding;

import v.r.p;

public final class SpecialistNotesObserver implements p {
  public final SpecialistReviewNotesFragment fragment;

  public SpecialistNotesObserver(SpecialistReviewNotesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object obj) {
    // The value must be a SpecialistReviewNotesUiBinding or the cast fails. Only its notes are
    // passed to the binding.
    SpecialistReviewNotesUiBinding state = (SpecialistReviewNotesUiBinding) obj;
    fragment.binding.setNotes(state.notes);
  }
}
