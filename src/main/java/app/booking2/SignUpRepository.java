/*
 * Implements AccountService for sign-up, activation and dependants in two styles. Some calls use
 * AsyncTasks that report through callbacks. Others return Rx Singles delivered on the main
 * scheduler. Each callback-style method keeps its task in a field so that cancelAll can reach it.
 * It also wraps the caller's callback so that no-network failures go to the shared errorHandler.
 * Several getters read the activation code verification held in the ReactiveStore and fall back to
 * an empty string.
 */
package app.booking2;

import android.content.Context;
import android.os.AsyncTask;

import com.syrolio.webservice.entities.AccountDetails;
import com.syrolio.webservice.entities.ActivationCode;
import com.syrolio.webservice.entities.ActivationCodeInformation;
import com.syrolio.webservice.entities.ActivationCodeType;
import com.syrolio.webservice.entities.ActivationCodeVerification;
import com.syrolio.webservice.entities.DcaAddDependantResponse;
import com.syrolio.webservice.entities.DcaAddOverEighteenDependent;
import com.syrolio.webservice.entities.DcaAddUnderEighteenDependant;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaPhotoDimensions;
import com.syrolio.webservice.entities.DcaPlan;
import com.syrolio.webservice.entities.DcaProfileVerificationStatusEnum;
import com.syrolio.webservice.entities.DcaRequestOtp;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaVerifyDateOfBirthResponse;
import com.perkbox.medical.R;

import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;
import app.braze.event.BrazeEventBuilder;
import app.appointment.detail.AppointmentFlags;
import app.appointment.model.AgeGroup;
import app.medhistory.fields.ProfileDetails;
import app.provider.wrappers.AccountWrapper;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;
import app.network.task.AddOverEighteenDependantTask;
import app.network.task.AddUnderEighteenDependantTask;
import app.network.task.CreateAccountTask;
import app.network.task.SendOneTimeCodeTask;
import app.network.task.SignInTask;
import app.network.task.UpdateAccountDetailsTask;
import app.network.task.VerifyDateOfBirthTask;
import app.webservice.api.PlanApi;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

import io.reactivex.Single;

import java.io.File;

public class SignUpRepository implements AccountService{
	public final AccountWrapper accountService;
	public final SchedulerProvider scheduler;
	public ReactiveStore preferences;
	public final NoNetworkListener errorHandler;
	/**
	 * Task fields are null until their starter method first runs. Each holds only the task from
	 * its most recent call.
	 */
	public CreateAccountTask activationTask;
	public UpdateAccountDetailsTask activationTypeTask;
	public SignInTask loginTask;
	/**
	 * Holds the AddOverEighteenDependantTask that addDependant starts for age group ordinal 1.
	 */
	public AddOverEighteenDependantTask dependantTask;
	/**
	 * Holds the AddUnderEighteenDependantTask that addDependant starts for age group ordinal 0.
	 */
	public AddUnderEighteenDependantTask overEighteenDependantTask;
	public VerifyDateOfBirthTask dobVerifyTask;
	public SendOneTimeCodeTask otpTask;
	public final BrazeUserUpdater analytics;
	/**
	 * A single event object is reused for every sign-up-completed log. trackSignUpCompleted
	 * renames it before each send.
	 */
	public final DefaultEvent analyticsEvent;

	public SignUpRepository(ReactiveStore preferences, NoNetworkListener errorHandler, AccountWrapper accountService, SchedulerProvider scheduler, BrazeUserUpdater analytics, DefaultEvent analyticsEvent) {
		this.preferences = preferences;
		this.errorHandler = errorHandler;
		this.accountService = accountService;
		this.scheduler = scheduler;
		this.analytics = analytics;
		this.analyticsEvent = analyticsEvent;
	}

	@Override
	public void saveAccountDetails(AccountDetails details, boolean rememberPassword, final ResponseCallback<DcaResponseResult> callback) {
		// On success, sign-up completion is logged before the caller sees the result. On no
		// network, only errorHandler is told and the caller's callback gets nothing.
		loginTask = new SignInTask(details, rememberPassword, new app.network.http.ResponseCallback<DcaResponseResult>() {
			@Override
			public void onSuccess(DcaResponseResult value) {
				trackSignUpCompleted();
				callback.onResponse(value);
			}

			@Override
			public void onError(String message) {
				callback.onError(message);
			}

			@Override
			public void onNoNetworkError() {
				errorHandler.onNoNetworkError();
			}
		});

		// THREAD_POOL_EXECUTOR lets this run alongside other tasks rather than queueing behind
		// them on AsyncTask's serial default executor.
		loginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void cancelAll() {
		// cancel(true) also interrupts a task already running. A null check skips each kind that
		// was never started.
		if (dobVerifyTask != null) {
			dobVerifyTask.cancel(true);
		}
		if (activationTask != null) {
			activationTask.cancel(true);
		}
		if (activationTypeTask != null) {
			activationTypeTask.cancel(true);
		}
		if (loginTask != null) {
			loginTask.cancel(true);
		}
		if (dependantTask != null) {
			dependantTask.cancel(true);
		}
		if (overEighteenDependantTask != null) {
			overEighteenDependantTask.cancel(true);
		}
		if (otpTask != null){
			otpTask.cancel(true);
		}
	}

	@Override
	public String getPlanName(Context context, DcaPlan plan) {
		StringBuilder display = new StringBuilder();

		// A null plan yields an empty string. Otherwise the payment type and coverage area are
		// joined by one space, so "Monthly" and "UK" give "Monthly UK".
		if (plan != null) {
			display.append(plan.getPaymentType()).append(" ").append(plan.getCoverageArea());
		}

		return display.toString();
	}

	@Override
	public String getDefaultPlanName(Context context) {
		ActivationCodeInformation information = getActivationCodeInformation();
		// With no stored activation record, the plan counts as not public and the branded welcome
		// is used.
		boolean isPublicPlan = information != null && information.isPublicHealthPatient();

		// For a non-public plan, the welcome text is followed by a space and the plan name of the
		// stored activation information. With nothing stored that name is empty, which leaves a
		// trailing space.
		return isPublicPlan ? context.getResources().getString(R.string.activation_date_of_welcome_nhs_users) :
				context.getResources().getString(R.string.activation_date_of_welcome) + " " + getPlanName(context, getActivationCodeInformation());
	}

	@Override
	public AppointmentFlags getVerificationStatus(DcaProfileVerificationStatusEnum status) {
		AppointmentFlags flags = new AppointmentFlags();
		// Cases follow the declaration order of the status enum
		switch (status.ordinal()) {
			// Ordinal 0 sets the "Invite sent" label and leaves both flags false. Ordinals 3 and 4
			// set both flags true, and only 3 sets a label, "Pending". Ordinals 1 and 2, and any
			// later ordinal, leave the label unset and both flags false. A null status throws
			// NullPointerException.
			case 0:
				flags.isSelected = false;
				flags.isEnabled = false;
				flags.label = "Invite sent";
				break;
			case 1:
				flags.isSelected = false;
				flags.isEnabled = false;
				break;
			case 2:
				flags.isSelected = false;
				flags.isEnabled = false;
				break;
			case 3:
				flags.isSelected = true;
				flags.isEnabled = true;
				flags.label = "Pending";
				break;
			case 4:
				flags.isSelected = true;
				flags.isEnabled = true;
				break;
			default:
				flags.isSelected = false;
				flags.isEnabled = false;
				break;
		}

		return flags;
	}

	@Override
	public String getAccountId() {
		ActivationCodeInformation information = getActivationCodeInformation();
		// Returns the brand id of the stored activation information, or an empty string when no
		// verification is stored.
		return information != null ? information.getBrandId() : "";
	}

	@Override
	public String getPlanDescription(Context context, DcaPlan plan) {
		// The plan must not be null. With 3 included people, the plural resource picks its form
		// for 3 and formats it with 3, and String.format puts that text into the covered-people
		// message.
		int includedPeople = plan.getIncludedPeople();
		String amount = context.getResources().getQuantityString(R.plurals.numberOfPeopleCovered, includedPeople, includedPeople);

		return String.format(context.getResources().getString(R.string.get_started_covered_people_section_message), amount);
	}

	@Override
	public void requestOtp(DcaRequestOtp request, final ResponseCallback<DcaResponseResult> callback) {
		// Unlike sign-in and activation, a successful code request logs no analytics event.
		otpTask = new SendOneTimeCodeTask(request, new app.network.http.ResponseCallback<DcaResponseResult>() {
			@Override
			public void onSuccess(DcaResponseResult value) {
				callback.onResponse(value);
			}

			@Override
			public void onError(String message) {
				callback.onError(message);
			}

			@Override
			public void onNoNetworkError() {
				errorHandler.onNoNetworkError();
			}
		});
		otpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void activateAccount(ActivationCodeType type, AccountDetails details, ResponseCallback<DcaResponseResult> callback) {
		// Cases follow the declaration order of the activation code type enum
		switch (type.ordinal()) {
			// Ordinal 3 updates existing account details and ordinal 1 creates an account. Both
			// log sign-up completion on success through ActivationCallback. Any other type starts
			// no task and never calls the callback.
			case 3:
				activationTypeTask = new UpdateAccountDetailsTask(details, new ActivationCallback(this, callback));
				activationTypeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
			case 1:
				activationTask = new CreateAccountTask(details, new ActivationCallback(this, callback));

				activationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
			default: break;
		}
	}

	@Override
	public String getToken() {
		ActivationCodeInformation information = getActivationCodeInformation();
		// Returns the language preference id of the stored activation information, or an empty
		// string when none is stored.
		return information != null ? information.getLanguagePreferenceId() : "";
	}

	@Override
	public Single<DcaPlan> getPlan() {
		// The plan and the family both come from AccountWrapper. Only the delivery thread changes
		// here.
		return accountService.getPlan().observeOn(this.scheduler.getMainScheduler());
	}

	@Override
	public Single<DcaFamily> getFamily() {
		return accountService.getFamily().observeOn(this.scheduler.getMainScheduler());
	}

	@Override
	public Single<ActivationCodeVerification> verifyActivationCode(ActivationCode activationCode) {
		// The cast requires accountService.delegate to be a PlanApi, otherwise this throws
		// ClassCastException.
		return ((PlanApi) accountService.delegate).verifyActivationCode(activationCode).doOnSuccess(new ActivationCodeConsumer(this)).observeOn(this.scheduler.getMainScheduler());
	}

	@Override
	public void addDependant(AgeGroup ageGroup, File photoFile, String photoName, DcaPhotoDimensions photoDimensions, String photoMimeType, DcaGpDetails gpDetails, final ResponseCallback<DcaAddDependantResponse> callback, ProfileDetails details) {
		// A single wrapper serves both age groups. It forwards results and errors to the caller
		// and sends no-network failures to errorHandler.
		app.network.http.ResponseCallback<DcaAddDependantResponse> overEighteenCallback = new app.network.http.ResponseCallback<DcaAddDependantResponse>() {
			@Override
			public void onSuccess(DcaAddDependantResponse value) {
				callback.onResponse(value);
			}

			@Override
			public void onError(String message) {
				callback.onError(message);
			}

			@Override
			public void onNoNetworkError() {
				errorHandler.onNoNetworkError();
			}
		};

		DcaAddDependantResponse addDependantResponse = new DcaAddDependantResponse();
		addDependantResponse.setSuccess(true);

		// Cases follow the declaration order of the age group enum
		switch (ageGroup.ordinal()) {
			// Ordinal 0 also sends the photo and GP details. The ProfileDetails fields map like
			// this: sortOrder to title id, title to first name, subtitle to last name, count to
			// gender id, position to relationship id, details to birth date.
			case 0:
				DcaAddUnderEighteenDependant underEighteenDependant = new DcaAddUnderEighteenDependant();
				underEighteenDependant.setTitleId(details.sortOrder);
				underEighteenDependant.setFirstName(details.title);
				underEighteenDependant.setLastName(details.subtitle);
				underEighteenDependant.setGenderId(details.count);
				underEighteenDependant.setRelationshipId(details.position);
				underEighteenDependant.setBirthDate(details.details);
				underEighteenDependant.setPhotoDimensions(photoDimensions);
				underEighteenDependant.setMimeType(photoMimeType);
				underEighteenDependant.setPhotoName(photoName);
				underEighteenDependant.setPhotoFile(photoFile);
				underEighteenDependant.setGpDetails(gpDetails);
				overEighteenDependantTask = new AddUnderEighteenDependantTask(underEighteenDependant, overEighteenCallback);
				overEighteenDependantTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
			case 1:
				// Ordinal 1 sends no photo or GP data, and summary becomes the email. Any other
				// ordinal starts nothing, and the callback is never called.
				DcaAddOverEighteenDependent overEighteenDependent = new DcaAddOverEighteenDependent();
				overEighteenDependent.setTitleId(details.sortOrder);
				overEighteenDependent.setFirstName(details.title);
				overEighteenDependent.setLastName(details.subtitle);
				overEighteenDependent.setEmail(details.summary);
				overEighteenDependent.setBirthDate(details.details);
				dependantTask = new AddOverEighteenDependantTask(overEighteenDependent, overEighteenCallback);
				dependantTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
		}
	}

	@Override
	public void verifyDateOfBirth(String code, String dateOfBirth, final ResponseCallback<DcaVerifyDateOfBirthResponse> callback) {
		// The code and date of birth go to the task unchanged. No-network failures go to
		// errorHandler, not to the caller.
		dobVerifyTask = new VerifyDateOfBirthTask(code, dateOfBirth, new app.network.http.ResponseCallback<DcaVerifyDateOfBirthResponse>() {
			@Override
			public void onSuccess(DcaVerifyDateOfBirthResponse value) {
				callback.onResponse(value);
			}

			@Override
			public void onError(String message) {
				callback.onError(message);
			}

			@Override
			public void onNoNetworkError() {
				errorHandler.onNoNetworkError();
			}
		});

		dobVerifyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public ActivationCodeInformation getActivationCodeInformation() {
		// Reads the verification stored under this key. A missing entry gives null, which every
		// getter above treats as having no activation code.
		ActivationCodeVerification verification = (ActivationCodeVerification) preferences.get("activation code information");
		return verification != null ? verification.getActivationCodeInformation() : null;
	}

	@Override
	public String getSessionId() {
		ActivationCodeInformation information = getActivationCodeInformation();
		// Returns the logo URL of the stored activation information, or an empty string when none
		// is stored.
		return information != null ? information.getLogoUrl() : "";
	}

	/**
	 * Called on success by ActivationCallback and by saveAccountDetails. The shared event is
	 * renamed on every call before it is logged.
	 */
	public void trackSignUpCompleted(){
		BrazeUserUpdater analytics = this.analytics;
		BrazeEventBuilder event = this.analyticsEvent;
		event.renameEvent("sign up - completed sign up");
		analytics.logEvent(event.event);
	}
}
