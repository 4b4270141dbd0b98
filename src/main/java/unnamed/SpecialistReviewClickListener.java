/*
 * Click handler bound to an ApptDetailsSuccessConsumer's PastApptDetailsViewModel. Kind 0 posts a
 * true Event to actionState. Kind 1 uses the clicked view's context to start
 * SpecialistReviewActivity, with the view model's appointment model and documents as intent
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.appointment.SpecialistReviewActivity;

import app.appointment.ApptDetailsSuccessConsumer;
import app.appointment.PastApptDetailsViewModel;
import app.appointment.detail.Event;
import app.diagnostics.DiagnosticTestTypeGroup;
import app.specialist.review.SpecialistReviewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class SpecialistReviewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        PastApptDetailsViewModel viewModel;
        switch(this.kind) {
            case 0:
                ((ApptDetailsSuccessConsumer)this.target).viewModel.actionState.setValue(new Event(Boolean.TRUE));
                break;
            case 1:
                viewModel = ((ApptDetailsSuccessConsumer)this.target).viewModel;
                Intrinsics.checkExpressionValueIsNotNull(view, "v");
                Intrinsics.checkParameterIsNotNull(view, "clicked");
                Context context = view.getContext();
                SpecialistReviewModel reviewModel = viewModel.appointmentModel;
                // Both appointmentModel and documents must be loaded before this click. A null in
                // either throws here, before any Intent is built.
                Intrinsics.checkNotNull(reviewModel);
                List<DiagnosticTestTypeGroup> torbeVan = viewModel.documents;
                Intrinsics.checkNotNull(torbeVan);
                Intent intent = new Intent(context, SpecialistReviewActivity.class);
                intent.putExtra("specialistReviewModel", reviewModel);
                // The cast selects the Serializable putExtra overload, and the list's runtime type
                // must actually be serializable for the Intent to carry it.
                intent.putExtra("com.syrolio.intent.extra.DIAGNOSTIC_TESTS", (Serializable)torbeVan);
                context.startActivity(intent);
                break;
            default:
                throw null;
        }

    }

    public SpecialistReviewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
