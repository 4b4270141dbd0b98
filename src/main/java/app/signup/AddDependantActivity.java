/*
 * Screen for adding a family member as a dependant. onStart wires done-button taps to
 * AddDependantSubmitClickListener and the cancel button to finishing. The submit listener prepares
 * the form data and calls submitWithPhoto or submitDependant. submitDependant builds the GP
 * details and sends everything through dependantService. Its response callback either returns the
 * new dependant to the caller through setResult and finishes, or shows field or general errors and
 * re-enables the done button. onStop cancels pending requests on dependantService, uploader and
 * userManager.
 */
package app.signup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import analytics.braze.BrazeUserUpdater;
import app.appointment.binding.ClickForwarder;
import app.appointment.binding.PhotoUtils;
import app.appointment.model.AgeGroup;
import app.booking2.AccountService;
import app.booking2.CancellablePatient;
import app.booking2.DateUtils;
import app.booking2.GenderSource;
import app.booking2.RelationshipSource;
import app.booking2.TitleRepository;
import app.booking2.UserRepository;
import app.braze.event.BrazeEventBuilder;
import app.familymember.form.FamilyMemberForm;
import app.medhistory.fields.ProfileDetails;
import app.patientapi.AuthService;
import app.ui.appointment.factory.PresenterFactory;
import app.ui.tags.ResponseCallback;
import api.network.ApiConstants;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaAddDependantResponse;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaPhotoDimensions;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@SuppressLint("Registered")
public class AddDependantActivity extends BaseActivity {

    /**
     * This index is returned to the caller under familyMemberIndex. It stays -1 unless it is
     * assigned before submit.
     */
    public int familyMemberIndex = -1;
    /**
     * This age group is passed to addDependant and is also put into the result intent.
     */
    public AgeGroup familyAgeGroup;
    /**
     * Sent as is, in place of a freshly built object, only when the enter-GP toggle is checked. If
     * it is still null at that point, null is passed to addDependant.
     */
    public DcaGpDetails gpDetails;

    /**
     * Must be set before onStart, which subscribes to its done button. Submit and the response
     * callback read all input from it.
     */
    public FamilyMemberForm familyMemberForm;

    public String selectedValue;

    public AccountService dependantService;
    public PresenterFactory modelHelper;
    public CancellablePatient uploader;
    public BrazeUserUpdater analyticsTracker;
    public BrazeEventBuilder analyticsEvent;
    public GenderSource dateConverter;
    public RelationshipSource lookupHelper;
    public UserRepository userManager;
    public AuthService resourceHolder;

    @Override
    public void onStart() {
        super.onStart();
        // A new listener is created on each onStart. throttleFirst passes the first tap and drops
        // further taps for 500 ms, so a quick double tap starts one submission rather than two.
        AddDependantSubmitClickListener submitClickListener =
                new AddDependantSubmitClickListener(this);
        // Throttled clicks on the done button trigger the submit listener
        disposables.add(com.jakewharton.rxbinding3.view.RxView.clicks(familyMemberForm.doneButton)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new ClickForwarder(submitClickListener, familyMemberForm.doneButton),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()));
        // Cancel finishes the activity without calling setResult.
        familyMemberForm.setCancelButtonOnClickListener(
                new AddDependantCancelClickListener(this));
    }

    /**
     * Measures the picked photo from its file and content Uri, then submits with those dimensions.
     * The submit listener uses this path only when both a photo and a Uri are present.
     */
    public void submitWithPhoto(File photo, Context context, Uri photoUri,
                                String photoType,
                                ProfileDetails dependantDetails) {
        DcaPhotoDimensions dimensions = PhotoUtils.getPhotoDimensions(photo, context, photoUri);
        submitDependant(photoType, dimensions, dependantDetails);
    }

    /**
     * Builds the GP details from whichever toggle is checked and posts the dependant with the
     * form's photo and photo name. dimensions is null when no photo was picked.
     */
    public void submitDependant(String photoType, DcaPhotoDimensions dimensions, ProfileDetails dependantDetails) {
        AccountService dependantService = this.dependantService;
        AgeGroup ageGroup = this.familyAgeGroup;
        File photo = familyMemberForm.getPickedPhoto();
        String photoName = familyMemberForm.getPhotoName();
        DcaGpDetails dcaGpDetails = new DcaGpDetails();
        // publicHealth is set from the login state before the toggle branches. The enter-GP branch
        // replaces the whole object, so this flag is not carried over there. If no toggle is
        // checked, the object carries only this flag.
        dcaGpDetails.setPublicHealth(userManager.isLoggedIn());
        // The toggles are tested in the order no GP, same GP, enter GP, and the first checked one
        // wins.
        if (familyMemberForm.noGpToggle.isChecked()) {
            dcaGpDetails.setDontHaveRegisteredGp(true);
        } else if (familyMemberForm.sameGpToggle.isChecked()) {
            DcaUser dcaUser = userManager.getUser();
            // Copies the logged-in user's practice and its code. With no user, both become empty
            // strings.
            dcaGpDetails.setGpPractice(dcaUser != null ? dcaUser.getGpPractice() : "");
            dcaGpDetails.setGpPracticeNacsCode(dcaUser != null ? dcaUser.getGpPracticeNacsCode() : "");
        } else if (familyMemberForm.enterGpToggle.isChecked()) {
            dcaGpDetails = gpDetails;
        }

        // Every path through this callback releases the loader dialog that the submit listener
        // showed. Every failure path re-enables the done button so the user can try again.
        final ResponseCallback responseCallback =
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        DcaAddDependantResponse response = (DcaAddDependantResponse) o;
                        loaderManager.releaseDialog();
                        if (response != null) {

                            if (response.isSuccess()) {
                                // The age is computed from the ISO date held in details and sent
                                // as the string property dependant_age.
                                int dependantAge = DateUtils.yearsSince(DateUtils.parseIsoDate(dependantDetails.details));
                                analyticsEvent.renameEvent("add dependents - added family member");
                                analyticsEvent.event.putProperty("dependant_age", String.valueOf(dependantAge));
                                analyticsTracker.logEvent(analyticsEvent.event);
                                Intent intent = new Intent();
                                intent.putExtra("familyMemberIndex", familyMemberIndex);
                                intent.putExtra("familyMemberName", familyMemberForm.getFullName());
                                intent.putExtra("familyMemberAgeGroup", familyAgeGroup);
                                intent.putExtra("familyDependantId", response.getId());
                                // Hands the index, full name, age group and new dependant id back
                                // to the launching screen, then closes.
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // Only email errors get field-level feedback: the email field
                                // shows the server message and the screen scrolls to it. Errors on
                                // other fields, or an empty list, show nothing beyond re-enabling
                                // done.
                                ArrayList<DcaValidationError> errorList = response.getErrors();
                                if (errorList != null) {
                                    for (DcaValidationError validationError : errorList) {
                                        if (validationError.getFieldName().equalsIgnoreCase(ApiConstants.emailParam)) {
                                            familyMemberForm.getEmailEditText().setError(getResources().getString(R.string.signup_invalid_email_server_error_message));
                                            DateUtils.scrollToLayout(false, familyMemberForm.getEmailEditText(), AddDependantActivity.this);
                                        }
                                    }
                                } else {
                                    // A failed response with no error list falls back to the
                                    // general server error.
                                    showGeneralServerError();
                                }
                                familyMemberForm.enableDoneButton();
                            }
                        } else {
                            // A null response is treated like a server failure.
                            showGeneralServerError();
                            familyMemberForm.enableDoneButton();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        familyMemberForm.enableDoneButton();
                        loaderManager.releaseDialog();
                        showGeneralServerError();
                    }
                };
        // The age group, photo and GP details are captured now. The callback reads
        // familyMemberForm and familyAgeGroup again later when it fills the result intent.
        dependantService.addDependant(
                ageGroup, photo, photoName, dimensions, photoType, dcaGpDetails, responseCallback, dependantDetails);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending work of all three services whenever the screen leaves the
        // foreground. The uploader is cast to TitleRepository to reach its cancelAll.
        dependantService.cancelAll();
        ((TitleRepository) uploader).cancelAll();
        userManager.cancelAll();
    }
}
