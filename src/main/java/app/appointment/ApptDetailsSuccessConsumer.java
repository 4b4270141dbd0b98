/*
 * Turns a loaded SpecialistReviewModel into the screen state of PastApptDetailsViewModel. It
 * formats the published date, joins the participants into one string and pairs them with expand
 * and PDF-download click listeners. It sets the resulting SpecialistReviewUiBinding on
 * detailsState, keeps the model in appointmentModel, and then clears the loading and error flags.
 */
package app.appointment;

import androidx.lifecycle.MutableLiveData;

import app.booking2.DateUtils;
import app.specialist.review.SpecialistReviewModel;
import app.specialist.review2.ReviewDateExtractor;
import app.specialist.review2.SpecialistReviewUiBinding;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.SpecialistReviewClickListener;

public final class ApptDetailsSuccessConsumer<T> implements Consumer<SpecialistReviewModel> {

    public final PastApptDetailsViewModel viewModel;

    public ApptDetailsSuccessConsumer(PastApptDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(SpecialistReviewModel specialistReviewModel) {
        SpecialistReviewClickListener onExpandClick = new SpecialistReviewClickListener(1, this);
        SpecialistReviewClickListener onDownloadPdfClick = new SpecialistReviewClickListener(0, this);
        MutableLiveData<SpecialistReviewUiBinding> detailsState2 = viewModel.detailsState;
        Intrinsics.checkExpressionValueIsNotNull(specialistReviewModel, "success");
        Intrinsics.checkParameterIsNotNull(specialistReviewModel, "model");
        Intrinsics.checkParameterIsNotNull(onExpandClick, "onExpandViewClicked");
        Intrinsics.checkParameterIsNotNull(onDownloadPdfClick, "onDownloadPdfClicked");
        String convertToExtendedDisplayDateTimeString = DateUtils.formatDisplayDateTime(specialistReviewModel.publishedOn);
        Intrinsics.checkExpressionValueIsNotNull(convertToExtendedDisplayDateTimeString, "DateUtils.convertToExten\u2026String(model.publishedOn)");
        // LiveData.setValue must run on the main thread. joinToString uses ", " with no prefix or
        // suffix, and a limit of -1 means no truncation, so the "..." marker never appears: two
        // participants give their two values, as mapped by ReviewDateExtractor, separated by ", ".
        detailsState2.setValue(new SpecialistReviewUiBinding(
                convertToExtendedDisplayDateTimeString,
                CollectionsKt.joinToString(specialistReviewModel.participants, ", ", "", "", -1, "...", ReviewDateExtractor.INSTANCE),
                onExpandClick,
                onDownloadPdfClick));
        // This is stored after setValue, so an observer that setValue notifies synchronously still
        // sees the previous appointmentModel.
        viewModel.appointmentModel = specialistReviewModel;
        PastApptDetailsViewModel.hideProgress(viewModel);
    }
}
