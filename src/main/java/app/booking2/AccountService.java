/*
 * Declares the account operations a repository offers, in two styles. Methods returning void
 * deliver their outcome later through a ResponseCallback. Methods returning Single hand their
 * value to subscribers. The String and ActivationCodeInformation getters answer at once. Callers
 * of the Single methods must subscribe and then dispose of the subscription themselves.
 */
package app.booking2;

import android.content.Context;

import com.syrolio.webservice.entities.AccountDetails;
import com.syrolio.webservice.entities.ActivationCode;
import com.syrolio.webservice.entities.ActivationCodeInformation;
import com.syrolio.webservice.entities.ActivationCodeType;
import com.syrolio.webservice.entities.ActivationCodeVerification;
import com.syrolio.webservice.entities.DcaAddDependantResponse;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaPhotoDimensions;
import com.syrolio.webservice.entities.DcaPlan;
import com.syrolio.webservice.entities.DcaProfileVerificationStatusEnum;
import com.syrolio.webservice.entities.DcaRequestOtp;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaVerifyDateOfBirthResponse;

import app.appointment.detail.AppointmentFlags;
import app.appointment.model.AgeGroup;
import app.medhistory.fields.ProfileDetails;
import app.ui.tags.ResponseCallback;

import io.reactivex.Single;

import java.io.File;

public interface AccountService extends BaseRepository {
    /**
     * The activation code type is passed separately from the account details, and the outcome
     * arrives as a DcaResponseResult on the callback.
     */
    void activateAccount(ActivationCodeType activationCodeType, AccountDetails accountDetails, ResponseCallback<DcaResponseResult> responseCallback);

    /**
     * Takes the dependant's photo as a File together with its DcaPhotoDimensions, plus GP details
     * and ProfileDetails; the callback receives a DcaAddDependantResponse.
     */
    void addDependant(AgeGroup ageGroup, File openFd, String firstName, DcaPhotoDimensions photoDimensions, String lastName, DcaGpDetails gpDetailsItem, ResponseCallback<DcaAddDependantResponse> responseCallback, ProfileDetails details);

    String getAccountId();

    String getSessionId();

    String getToken();

    ActivationCodeInformation getActivationCodeInformation();

    Single<DcaFamily> getFamily();

    /**
     * Each of the three plan-text getters needs a Context. getDefaultPlanName needs no DcaPlan,
     * while getPlanDescription and getPlanName work from the plan passed in.
     */
    String getDefaultPlanName(Context context);

    String getPlanDescription(Context context, DcaPlan dcaPlan);

    String getPlanName(Context context, DcaPlan dcaPlan);

    AppointmentFlags getVerificationStatus(DcaProfileVerificationStatusEnum dcaProfileVerificationStatus);

    Single<DcaPlan> getPlan();

    void requestOtp(DcaRequestOtp dcaRequestOtp, ResponseCallback<DcaResponseResult> responseCallback);

    void saveAccountDetails(AccountDetails accountDetails, boolean flag, ResponseCallback<DcaResponseResult> responseCallback);

    void verifyDateOfBirth(String id, String dateOfBirth, ResponseCallback<DcaVerifyDateOfBirthResponse> responseCallback);

    Single<ActivationCodeVerification> verifyActivationCode(ActivationCode activationCodeInformation);
}
