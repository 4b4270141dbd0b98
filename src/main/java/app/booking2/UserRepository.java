/*
 * Keeps the signed-in patient's profile in the shared ReactiveStore under the "user" key and
 * offers it in two styles. Callback methods run AsyncTask network tasks on the thread pool and
 * report through a ResponseCallback. Rx methods return Single or Completable streams that deliver
 * on the main scheduler. fetchUser fills the cache, and the display getters read it and join their
 * parts with a newline only after earlier text. No-network failures from the tasks go to the
 * shared NoNetworkListener, not to the per-call callback.
 */
package app.booking2;

import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaEmailAndPhoneNumber;
import com.syrolio.webservice.entities.DcaGeneralPatientInfo;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.DcaVerificationAddress;
import com.syrolio.webservice.entities.GsonPassword;
import com.syrolio.webservice.entities.GsonPatientLocation;

import app.lifecycle.NavigationKt;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;
import app.patientapi.AuthService;
import app.webservice.api.ProfileApi;
import app.webservice.api.ProfileCompletionApi;
import app.network.rx.retry.FlowableRetryFunction;
import app.network.task.FetchGeneralPatientInfoTask;
import app.network.task.UpdateNhsNumberTask;
import app.network.task.UserProfileTask;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.internal.operators.completable.CompletableDefer;

/**
 * Implementation of {@link PatientSessionApi}.
 */
public class UserRepository implements PatientSessionApi {

    /**
     * isLoggedIn and isNotesSharingDisabled both answer from this service's public-health check.
     */
    public final AuthService network;
    /**
     * Receives no-network failures from fetchUser, verifyLogin and fetchGeneralInfo.
     */
    public final NoNetworkListener callback;
    /**
     * Used by fetchUser to tell the task whether countries are missing and to attach the user's
     * DcaCountry.
     */
    public final CountryRepositoryApi countryRepository;
    /**
     * Shared store. The "user" key holds the DcaUser that fetchUser writes and the getters read.
     */
    public final ReactiveStore cache;
    public final SignUpSession gpRepository;
    public final ProfileApi profileService;
    public final ProfileCompletionApi gpService;
    public final SchedulerProvider scheduler;

    /**
     * Each field is overwritten by its method on every call (verifyLogin, fetchGeneralInfo,
     * fetchUser). cancelAll therefore reaches only the most recent task of each kind.
     */
    public UpdateNhsNumberTask nhsTask;
    public FetchGeneralPatientInfoTask patientInfoTask;
    public UserProfileTask userTask;


    public UserRepository(NoNetworkListener callback,
                          ReactiveStore cache,
                          AuthService network,
                          CountryRepositoryApi countryRepository,
                          SignUpSession gpRepository,
                          ProfileApi profileService,
                          ProfileCompletionApi gpService,
                          SchedulerProvider scheduler) {
        this.callback = callback;
        this.cache = cache;
        this.network = network;
        this.countryRepository = countryRepository;
        this.gpRepository = gpRepository;
        this.profileService = profileService;
        this.gpService = gpService;
        this.scheduler = scheduler;
    }

    /**
     * Starts a UserProfileTask whose second argument is !hasCountries(). On success the user gets
     * its DcaCountry attached, is cached under "user" and is then passed to the callback. A null
     * responseCallback is allowed, as clearSession uses it, and the cache is still refreshed.
     */
    @Override
    public void fetchUser(final ResponseCallback<DcaUser> responseCallback) {
        this.userTask = new UserProfileTask(new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object obj) {
                DcaUser dcaUser = (DcaUser) obj;
                // The country is looked up only when the user has a country id and countries are
                // loaded. An unknown id leaves the user's country unchanged. A null user skips
                // this step and is still cached and delivered.
                if (dcaUser != null && dcaUser.getCountryId() != null && UserRepository.this.countryRepository.hasCountries()) {
                    DcaCountry country = UserRepository.this.countryRepository.findCountryById(dcaUser.getCountryId());
                    if (country != null) {
                        dcaUser.setCountry(country);
                    }
                }
                // The user is cached before onResponse runs, so code in the callback already sees
                // the new user through getUser.
                UserRepository.this.cache.put("user", dcaUser);
                if (responseCallback != null) {
                    responseCallback.onResponse(dcaUser);
                }
            }

            @Override
            public void onError(String error) {
                if (responseCallback != null) {
                    responseCallback.onError(error);
                }
            }

            @Override
            public void onNoNetworkError() {
                if (UserRepository.this.callback != null) {
                    UserRepository.this.callback.onNoNetworkError();
                }
            }
        }, !this.countryRepository.hasCountries());
        this.userTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends both passwords together in one GsonPassword; the result arrives on the main scheduler.
     * The cached user is not touched.
     */
    @Override
    public io.reactivex.Completable changePassword(String previousPassword, String newPassword) {
        return profileService.updatePassword(new GsonPassword(previousPassword, newPassword))
                .observeOn(scheduler.getMainScheduler());
    }

    /**
     * responseCallback must be non-null, because onSuccess and onError call it without a check.
     * The cached user is updated before onResponse runs, so the callback already sees the new NHS
     * number.
     */
    @Override
    public void verifyLogin(String password, final String nhsNumber, final ResponseCallback<DcaResponseResult> responseCallback) {
        this.nhsTask = new UpdateNhsNumberTask(password, nhsNumber, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object obj) {
                DcaResponseResult result = (DcaResponseResult) obj;
                // A non-null result writes nhsNumber into the cached user. Nothing is
                // written if no user is cached.
                DcaUser cachedUser = UserRepository.this.getUser();
                if (result != null && cachedUser != null) {
                    cachedUser.setNhsNumber(nhsNumber);
                }
                responseCallback.onResponse(result);
            }

            @Override
            public void onError(String error) {
                responseCallback.onError(error);
            }

            @Override
            public void onNoNetworkError() {
                UserRepository.this.callback.onNoNetworkError();
            }
        });

        this.nhsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Passes each tracked task to cancelTask, including any that was never started, which is still
     * null.
     */
    @Override
    public void cancelAll() {
        cancelTask(this.userTask);
        cancelTask(this.nhsTask);
        cancelTask(this.patientInfoTask);
    }

    /**
     * Returns the cached user's id, or null when no user is cached. Nothing is fetched.
     */
    @Override
    public String getAccessToken() {
        DcaUser dcaUser = getUser();
        if (dcaUser == null) {
            return null;
        }
        return dcaUser.getId();
    }

    @Override
    public String getRefreshToken() {
        DcaUser dcaUser = (DcaUser) this.cache.get("user");
        StringBuilder builder = new StringBuilder();
        if (dcaUser != null) {
            if (dcaUser.getAddressLine1() != null) {
                builder.append(dcaUser.getAddressLine1());
            }
            if (NavigationKt.isNotNullOrEmpty(dcaUser.getAddressLine2())) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(dcaUser.getAddressLine2());
            }
            if (dcaUser.getCity() != null) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(dcaUser.getCity());
            }
            if (dcaUser.getPostcode() != null) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(dcaUser.getPostcode());
            }
            if (dcaUser.getCountryName() != null) {
                String countryName = dcaUser.getCountryName();
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(countryName);
            }
        }
        return builder.toString();
    }

    /**
     * Answers from AuthService alone; the cached user plays no part.
     */
    @Override
    public boolean isLoggedIn() {
        return network.isPublicHealthUser();
    }

    /**
     * Read from the cached "user" entry; false while nothing is cached.
     */
    @Override
    public boolean isDependant() {
        DcaUser dcaUser = getUser();
        return dcaUser != null && dcaUser.isDependant();
    }

    /**
     * A public health patient's notes always go to their GP, so the do-not-share option is off for
     * them.
     */
    @Override
    public boolean isNotesSharingDisabled() {
        return network.isPublicHealthUser();
    }

    /**
     * Uses the store's "user" flow and falls back to ProfileApi.getProfile only when that flow
     * completes empty. retryWhen resubscribes the whole chain, so a retry checks the store again
     * first. A profile fetched here is not written to the store.
     */
    @Override
    public Single<DcaUser> fetchCurrentUser() {
        return cache.flow("user")
                .switchIfEmpty(profileService.getProfile())
                .retryWhen(new FlowableRetryFunction())
                .observeOn(scheduler.getMainScheduler());
    }

    /**
     * Calls fetchUser with no callback. The cached user is replaced by a fresh profile, and only a
     * no-network failure reaches anyone, through the shared listener.
     */
    @Override
    public void clearSession() {
        fetchUser(null);
    }

    /**
     * Returns the cached user's photo value, or null when no user is cached.
     */
    @Override
    public String getUserId() {
        DcaUser dcaUser = (DcaUser) this.cache.get("user");
        if (dcaUser == null) {
            return null;
        }
        return dcaUser.getPhoto();
    }

    @Override
    public DcaUser getUser() {
        return (DcaUser) this.cache.get("user");
    }

    /**
     * Sends the email and both phone parts together in one GsonPatientLocation. The cached user is
     * left unchanged.
     */
    @Override
    public io.reactivex.Completable updateContactDetails(String email,
                                      String mobilePrefix,
                                      String mobileNumber) {
        return profileService.updatePatientLocation(new GsonPatientLocation(email, mobilePrefix, mobileNumber))
                .observeOn(scheduler.getMainScheduler());
    }

    /**
     * GpDetailsApplier receives this repository and the details, and runs only after the server
     * call completes successfully. It runs before the switch to the main scheduler.
     */
    @Override
    public io.reactivex.Completable saveGpDetails(final DcaGpDetails dcaGpDetails) {
        return gpService.updateGpDetails(dcaGpDetails)
                .doOnComplete(new GpDetailsApplier(this, dcaGpDetails))
                .observeOn(scheduler.getMainScheduler());
    }

    /**
     * The result is not cached but goes straight to responseCallback, which must be non-null.
     * timeZone is passed to the task as it is.
     */
    @Override
    public void fetchGeneralInfo(String timeZone, final ResponseCallback<DcaGeneralPatientInfo> responseCallback) {
        patientInfoTask = new FetchGeneralPatientInfoTask(timeZone, new app.network.http.ResponseCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                DcaGeneralPatientInfo patientInfo = (DcaGeneralPatientInfo) response;
                responseCallback.onResponse(patientInfo);
            }

            @Override
            public void onError(String error)
            {
                responseCallback.onError(error);
            }

            @Override
            public void onNoNetworkError()
            {
                callback.onNoNetworkError();
            }
        });

        patientInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * When emailAndPhone is password-verified, EmailPhoneLoginCallable is deferred behind andThen.
     * It is therefore created only after the update completes and is skipped if the update fails.
     * Without verification only the update runs.
     */
    @Override
    public io.reactivex.Completable updateEmailAndPhone(DcaEmailAndPhoneNumber emailAndPhone) {
        io.reactivex.Completable update = profileService.updateEmailAndPhone(emailAndPhone);
        if(emailAndPhone.isPasswordVerified()) {
            update = update.andThen(new CompletableDefer(new EmailPhoneLoginCallable(this, emailAndPhone)));
        }
        return update.observeOn(scheduler.getMainScheduler());
    }

    /**
     * Builds contact lines from the cached user: the email, then the mobile as "+prefix number",
     * then the other phone in the same form. A phone line appears only when both its prefix and
     * its number are non-empty. For example, prefix "44" and mobile "7700" give "+44 7700" on its
     * own line. Gives an empty string when nothing is cached.
     */
    @Override
    public String getEmail() {
        DcaUser dcaUser = (DcaUser) this.cache.get("user");
        StringBuilder builder = new StringBuilder();
        if (dcaUser != null) {
            if (dcaUser.getEmail() != null) {
                builder.append(dcaUser.getEmail());
            }
            if (NavigationKt.isNotNullOrEmpty(dcaUser.getMobilePhone()) && NavigationKt.isNotNullOrEmpty(dcaUser.getMobilePhonePrefix())) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append("+");
                builder.append(dcaUser.getMobilePhonePrefix());
                builder.append(" ");
                builder.append(dcaUser.getMobilePhone());
            }
            if (NavigationKt.isNotNullOrEmpty(dcaUser.getOtherPhone()) && NavigationKt.isNotNullOrEmpty(dcaUser.getOtherPhonePrefix())) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append("+");
                builder.append(dcaUser.getOtherPhonePrefix());
                builder.append(" ");
                builder.append(dcaUser.getOtherPhone());
            }
        }
        return builder.toString();
    }

    /**
     * Builds identity lines from the cached user. "title first surname" appears only when all
     * three are present, followed by the gender name and the birth date. Gives an empty string
     * when nothing is cached.
     */
    @Override
    public String getPhoneNumber() {
        DcaUser dcaUser = (DcaUser) this.cache.get("user");
        StringBuilder builder = new StringBuilder();
        if (dcaUser != null) {
            if (!(dcaUser.getTitleName() == null || dcaUser.getFirstName() == null || dcaUser.getSurname() == null)) {
                builder.append(dcaUser.getTitleName());
                builder.append(" ");
                builder.append(dcaUser.getFirstName());
                builder.append(" ");
                builder.append(dcaUser.getSurname());
            }
            if (dcaUser.getGenderName() != null) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(dcaUser.getGenderName());
            }
            if (dcaUser.getBirthDate() != null) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                // The ISO birth date is reformatted as two-digit day, two-digit month and
                // four-digit year. If parsing gives null, the newline added above stays with no
                // date after it. Locale.ENGLISH keeps the output the same whatever the device
                // locale.
                Date date = DateUtils.parseIsoDate(dcaUser.getBirthDate());
                if (date != null) {
                    String formatDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
                    if (formatDate != null) {
                        builder.append(formatDate);
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * When a user is cached, the callback runs synchronously before this method returns; otherwise
     * fetchUser answers later from its task. responseCallback must be non-null on the cached path.
     */
    @Override
    public void refreshUser(ResponseCallback<DcaUser> responseCallback) {
        DcaUser user = (DcaUser) cache.get("user");
        if (user != null) {
            responseCallback.onResponse(user);
        } else {
            fetchUser(responseCallback);
        }
    }

    /**
     * The home address held in the user's profile. The profile keeps no house number, so that
     * field is empty and address line 1 stands as the street.
     */
    public Single<DcaVerificationAddress> getHomeAddress() {
        return fetchCurrentUser().map(user -> new DcaVerificationAddress("", user.getAddressLine1(),
                user.getAddressLine2(), user.getCity(), user.getPostcode(), user.getCountryId()));
    }

    /**
     * Delegates to TaskCanceller, with this repository as the owner.
     */
    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);

    }
}
