/*
 * Keeps the patient's login session in one private SharedPreferences group and coordinates token
 * refreshes. saveLoginToken and saveToken write login and refresh responses, and the getters read
 * the same keys back. A refresh runs in one of three ways: as an Rx Single (fetchRefreshedToken),
 * as a blocking wrapper around that Single, or as a synchronous HTTP call that also reloads plan
 * benefits when their ids change. All three share the static refreshing flag and loadingSubject.
 * Other requests can therefore wait on getRefreshCompletable until a running refresh sets the
 * loading state back to false.
 */
package app.patientapi;

import static app.lifecycle.NavigationKt.isNotNullOrEmpty;
import static app.lifecycle.NavigationKt.sha256Base64;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrolio.DcaApplication;
import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.syrolio.webservice.entities.DcaToken;
import com.perkbox.medical.R;

import app.appointment.binding.RxSchedulerProvider;
import app.appointment.binding.SchedulerProvider;
import app.booking2.UserSessionCache;
import app.event.bus.EventBus;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import net.quavotia.ClientException;
import app.network.http.HttpHelper;
import app.network.http.HttpResponse;
import app.webservice.api.TokenApi;
import app.network.rx.retry.ObservableRetryFunction;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.subjects.Subject;

public class AuthManager implements AuthService {
    /**
     * Name of the preferences file. Every key below lives in it, and clearAccessData wipes them
     * all at once.
     */
    private static final String PREFS_GROUP_KEY = "access_prefs";
    private static final String ACCESS_TOKEN_KEY = "access_token";
    private static final String REFRESH_TOKEN_KEY = "refresh_token";
    private static final String EXPIRY_DATE_KEY = "expiry_date";
    private static final String ACTIVE_POLICY_ID_KEY = "activePolicyId";
    private static final String PLAN_BENEFIT_IDS_KEY = "planBenefitIds";
    private static final String CORPORATE_ACTIVATION_CODE_KEY = "hasUsedCorporateActivationCode";
    private static final String EXPIRY_PERIOD_KEY = "expiry_period";
    private static final String PROFILE_COMPLETION_STATUS = "profileCompletionStatus";
    private static final String HAS_ACCEPTED_TERMS_KEY = "acceptedTermsAndConditions";
    private static final String HAS_ACCEPTED_ANY_TERMS_KEY = "acceptedAnyTermsAndConditions";
    private static final String USERNAME_KEY = "username";
    private static final String PASSWORD_KEY = "password";
    private static final String HAS_USER_GIVEN_CONSENT_TO_ANY_KEY = "hasUserGivenConsentToAnyNotification";
    private static final String IS_PUBLIC_HEALTH_KEY = "isPublicHealthUser";
    private static final String REFERENCE_NO_KEY = "referenceNumber";
    private static final String PATIENT_CLIENT_ID = "YOUR_CLIENT_ID";

    /**
     * Shared by every instance and by ClearLoadingAction, and true while a refresh is in flight.
     * The compareAndSet calls below use it so that only one caller starts a refresh while the
     * others wait.
     */
    public static final AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Behavior subject that starts at false, so a late subscriber at once sees the current loading
     * state. It receives true when a refresh begins and false when it ends, from whichever path
     * ran it.
     */
    public static final Subject<Boolean> loadingSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.FALSE);

    /**
     * Wrapped in dagger.Lazy, so the TokenApi is obtained only when fetchRefreshedToken first
     * calls get().
     */
    public final dagger.Lazy<TokenApi> authApi;
    public final SchedulerProvider schedulers;
    public final Context context;
    public final EventBus errorReporter;

    public AuthManager(dagger.Lazy<TokenApi> authApi, SchedulerProvider schedulers,
                       Context context, EventBus errorReporter) {
        this.authApi = authApi;
        this.schedulers = schedulers;
        this.context = context;
        this.errorReporter = errorReporter;
    }

    @Deprecated
    public static AuthManager getInstance() {
        if (instance == null) {
            instance =
                    new AuthManager(null,
                            new RxSchedulerProvider(),
                            DcaApplication.getAppContext(),
                            EventBus.INSTANCE);
        }
        return instance;
    }

    public static AuthManager instance = null;

    /**
     * Stores a refresh response. Access token, refresh token and expiry are written only when
     * non-empty, so a response without one keeps the stored value. Policy id and plan benefit ids
     * are always overwritten; putting null removes the key, so the getters then return null.
     * apply() writes to disk in the background, unlike the commit() in saveLoginToken.
     */
    public synchronized void saveToken(DcaToken token) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        if (isNotNullOrEmpty(token.getAccessToken())) {
            editor.putString(ACCESS_TOKEN_KEY, token.getAccessToken());
        }
        if (isNotNullOrEmpty(token.getRefreshToken())) {
            editor.putString(REFRESH_TOKEN_KEY, token.getRefreshToken());
        }
        if (isNotNullOrEmpty(token.getExpiryDateStr())) {
            editor.putString(EXPIRY_DATE_KEY, token.getExpiryDateStr());
        }

        if (isNotNullOrEmpty(token.getActivePolicyId())) {
            editor.putString(ACTIVE_POLICY_ID_KEY, token.getActivePolicyId());
        } else {
            editor.putString(ACTIVE_POLICY_ID_KEY, null);
        }

        if (isNotNullOrEmpty(token.getPlanBenefitIds())) {
            editor.putString(PLAN_BENEFIT_IDS_KEY, token.getPlanBenefitIds());
        } else {
            editor.putString(PLAN_BENEFIT_IDS_KEY, null);
        }

        // These flags and numbers are written on every save, unlike the token strings above.
        editor.putBoolean(CORPORATE_ACTIVATION_CODE_KEY, token.hasUsedCorprorateActivationCode());
        editor.putInt(EXPIRY_PERIOD_KEY, token.getExpiryTime());
        editor.putInt(PROFILE_COMPLETION_STATUS, token.getProfileCompletionStatus());

        editor.putBoolean(HAS_ACCEPTED_TERMS_KEY, token.acceptedTermsAndConditions());
        editor.putBoolean(HAS_ACCEPTED_ANY_TERMS_KEY, token.acceptedAnyTermsAndConditions());
        editor.apply();
    }

    @Override
    public int getProfileCompletionStatusCode() {
        SharedPreferences prefs = getPreferences();
        // Returns -1 when no status has been saved yet or the data was cleared.
        return prefs.getInt(PROFILE_COMPLETION_STATUS, -1);
    }

    @Override
    public void refreshTokenBlocking() throws Exception {
        // If another caller already holds the flag, wait for that refresh to end instead of
        // sending a second request.
        if (!refreshing.compareAndSet(false, true)) {
            getRefreshCompletable().blockingAwait();
        } else {
            // Execute refresh within the call with the new thread scheduler to
            // make this appear like sync call during threading.
            Single<DcaToken> s =
                    fetchRefreshedToken()
                            .observeOn(schedulers.getNewThreadScheduler());
            // The flag is not reset here, because ClearLoadingAction in fetchRefreshedToken's
            // doFinally clears it when the Single ends.
            try {
                // This will re-throw an exception that should be caught and thrown
                new io.reactivex.internal.operators.completable.CompletableFromSingle<>(s).blockingAwait();
            } catch (RuntimeException e) {
                // blockingAwait wraps checked errors in a RuntimeException. Unwrapping lets
                // callers receive the original exception, and a RuntimeException without an
                // Exception cause is rethrown unchanged.
                Throwable cause = e.getCause();
                throw cause instanceof Exception ? (Exception) cause : e;
            }
        }
    }

    @Override
    @Deprecated
    public void refreshTokenIfNeeded() throws ApiException {
        // Blocks the calling thread. A caller that waited on a running refresh returns when it
        // ends, without checking the expiry again.
        if (isRefreshing()) {
            getRefreshCompletable().blockingAwait();
        } else if (!isTokenValid()) {
            // Only the caller that wins the compareAndSet runs the synchronous refresh; a caller
            // that loses the race returns without waiting. refreshAndFetchBenefits clears the flag
            // when it finishes or when one of its requests throws.
            if (refreshing.compareAndSet(false, true)) {
                refreshAndFetchBenefits();
            }
        }
    }

    @Override
    public boolean hasAcceptedTermsAndConditions() {
        return getPreferences()
                .getBoolean(HAS_ACCEPTED_TERMS_KEY, false);
    }

    @Override
    public String getActivePolicyId() {
        return getPreferences()
                .getString(ACTIVE_POLICY_ID_KEY, null);
    }

    @Override
    public void saveBenefits(List<DcaPlanBenefit> benefits) {
        // Stores a copy under the same "benefits" key that refreshAndFetchBenefits fills, so later
        // changes to the caller's list do not reach the cache.
        UserSessionCache userSessionCache = UserSessionCache.getInstance();
        List<DcaPlanBenefit> list = new ArrayList<>(benefits);
        userSessionCache.cache.put("benefits", list);
    }

    @Override
    public String getUsername() {
        return getPreferences()
                .getString(USERNAME_KEY, null);
    }

    @Override
    public void clearAccessData() {
        // Removes every key in this group, including username, password hash and tokens. apply()
        // clears the in-memory values at once and writes to disk later.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public String getPlanBenefitIds() {
        return getPreferences().getString(
                PLAN_BENEFIT_IDS_KEY, null);
    }

    @Override
    public void savePassword(String password) throws NoSuchAlgorithmException {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        if (isNotNullOrEmpty(password)) {
            editor.putString(PASSWORD_KEY, sha256Base64(password));
        }
        editor.apply();
    }

    @Override
    public boolean hasUserGivenConsentToAnyNotification() {
        return getPreferences()
                .getBoolean(HAS_USER_GIVEN_CONSENT_TO_ANY_KEY, false);
    }

    @Override
    public Observable<Boolean> getLoadingState() {
        // Returns the shared subject itself. Subscribers get the current value at once and every
        // later change, whichever instance or path caused it.
        return loadingSubject;
    }

    @Override
    public boolean isPublicHealthUser() {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(IS_PUBLIC_HEALTH_KEY, false);
    }

    @Override
    public String buildPasswordGrantBody(String username, String password, String appVersion) {
        String clientSecret = context.getString(R.string.AUTH_TOKEN_CLIENT_SECRET);
        if (isNotNullOrEmpty(username)
                && isNotNullOrEmpty(password)
                && isNotNullOrEmpty(PATIENT_CLIENT_ID)
                && isNotNullOrEmpty(clientSecret)) {
            String utf8Charset = ApiConstants.utf8Charset;
            try {
                return
                        ApiConstants.usernameParam + "=" + URLEncoder.encode(username, utf8Charset)
                                + "&" + ApiConstants.passwordParam + "=" + URLEncoder.encode(password, utf8Charset)
                                + "&grant_type=" + URLEncoder.encode("password", utf8Charset)
                                + "&client_id=" + URLEncoder.encode(PATIENT_CLIENT_ID, utf8Charset)
                                + "&client_secret=" + URLEncoder.encode(clientSecret, utf8Charset)
                                + "&version=" + URLEncoder.encode(appVersion, utf8Charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public synchronized boolean isTokenValid() {
        SharedPreferences prefs = getPreferences();
        String expiryDateStr = prefs.getString(EXPIRY_DATE_KEY, null);
        return DcaToken.isValid(expiryDateStr);
    }

    @Override
    public boolean isPasswordMatch(String password) {
        String currentHash;
        try {
            currentHash = sha256Base64(password);
            String savedHash = getPreferences()
                    .getString(PASSWORD_KEY, null);
            String savedHashTrimmed = savedHash != null ? savedHash.trim() : null;
            return currentHash.equals(savedHashTrimmed);
        } catch (NoSuchAlgorithmException e) {
            e.toString();
        }
        return false;
    }

    @Override
    public synchronized void saveLoginToken(DcaToken token, String username, String password)
            throws NoSuchAlgorithmException {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(HAS_USER_GIVEN_CONSENT_TO_ANY_KEY, token.hasUserGivenConsentToAnyNotification());
        editor.putBoolean(HAS_ACCEPTED_TERMS_KEY, token.acceptedTermsAndConditions());
        editor.putBoolean(HAS_ACCEPTED_ANY_TERMS_KEY, token.acceptedAnyTermsAndConditions());
        editor.putBoolean(IS_PUBLIC_HEALTH_KEY, token.isPublicHealthPatient());
        if (isNotNullOrEmpty(username)) {
            editor.putString(USERNAME_KEY, username);
        }
        if (isNotNullOrEmpty(password)) {
            editor.putString(PASSWORD_KEY, sha256Base64(password));
        }
        if (isNotNullOrEmpty(token.getAccessToken())) {
            editor.putString(ACCESS_TOKEN_KEY, token.getAccessToken());
        }
        if (isNotNullOrEmpty(token.getRefreshToken())) {
            editor.putString(REFRESH_TOKEN_KEY, token.getRefreshToken());
        }
        if (isNotNullOrEmpty(token.getExpiryDateStr())) {
            editor.putString(EXPIRY_DATE_KEY, token.getExpiryDateStr());
        }

        if (isNotNullOrEmpty(token.getActivePolicyId())) {
            editor.putString(ACTIVE_POLICY_ID_KEY, token.getActivePolicyId());
        } else {
            editor.putString(ACTIVE_POLICY_ID_KEY, null);
        }

        if (isNotNullOrEmpty(token.getPlanBenefitIds())) {
            editor.putString(PLAN_BENEFIT_IDS_KEY, token.getPlanBenefitIds());
        } else {
            editor.putString(PLAN_BENEFIT_IDS_KEY, null);
        }

        if (isNotNullOrEmpty(token.getReferenceNumber())) {
            editor.putString(REFERENCE_NO_KEY, token.getReferenceNumber());
        }
        editor.putBoolean(CORPORATE_ACTIVATION_CODE_KEY, token.hasUsedCorprorateActivationCode());
        editor.putInt(EXPIRY_PERIOD_KEY, token.getExpiryTime());
        editor.putInt(PROFILE_COMPLETION_STATUS, token.getProfileCompletionStatus());
        editor.commit();
    }


    @Override
    public boolean hasAcceptedAnyTermsAndConditions() {
        return getPreferences()
                .getBoolean(HAS_ACCEPTED_ANY_TERMS_KEY, false);
    }

    /**
     * MODE_PRIVATE limits the file to this app. Android returns the same preferences object for
     * the same name, so all instances read and write the same data.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFS_GROUP_KEY, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized boolean isRefreshing() {
        return refreshing.get();
    }

    @Override
    public Single<DcaToken> fetchRefreshedToken() {
        refreshing.set(true);
        loadingSubject.onNext(true);

        // Retries follow ObservableRetryFunction. The first token emitted is persisted through
        // saveToken, and an error passes through RefreshErrorConsumer before it reaches the
        // subscriber.
        Single<DcaToken> tokenSingle =
                authApi.get()
                        .refreshToken(
                                getPreferences()
                                        .getString(REFRESH_TOKEN_KEY, ""),
                                PATIENT_CLIENT_ID,
                                context.getString(R.string.AUTH_TOKEN_CLIENT_SECRET),
                                "refresh_token", "2.55")
                        .retryWhen(new ObservableRetryFunction())
                        .firstOrError()
                        .doOnSuccess(token -> saveToken((DcaToken) token))
                        .doOnError(new RefreshErrorConsumer(this));
        // Runs in doFinally, so the flag and loading state are reset after success, error or
        // disposal.
        ClearLoadingAction action = ClearLoadingAction.INSTANCE;
        // Subscribers receive the token or the error on the main scheduler.
        return new io.reactivex.internal.operators.single.SingleDoFinally<>(tokenSingle, action)
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public String getAuthorizationHeader() {
        SharedPreferences prefs = getPreferences();
        String accessToken = prefs.getString(ACCESS_TOKEN_KEY, null);
        return accessToken != null ? ("Bearer " + accessToken) : "";
    }

    @Override
    public void refreshAndFetchBenefits() throws ApiException {
        refreshing.set(true);
        loadingSubject.onNext(true);

        PatientApi.getInstance();
        MedicalHistoryClient client = MedicalHistoryClient.getInstance();
        HttpResponse tokenResult;
        // Each request failure clears the flag and the loading state before the ApiException is
        // thrown, which releases callers waiting in getRefreshCompletable.
        try {
            tokenResult = HttpHelper.requestJson("https://auth.clinic.example/Token",
                    client.authManager.buildRefreshTokenBody("2.55"), false, ApiConstants.postMethod);
        } catch (Exception e) {
            refreshing.set(false);
            loadingSubject.onNext(false);
            throw new ApiException(e.getMessage());
        }
        DcaToken tokenResponse;
        // A failed status or an empty body gives no token. That case is reported through
        // errorReporter below instead of being thrown.
        if (tokenResult.body != null && tokenResult.isSuccessful()) {
            try {
                tokenResponse = (DcaToken) GsonHelper.getInstance().fromJson(tokenResult.body, DcaToken.class);
            } catch (Exception e) {
                refreshing.set(false);
                loadingSubject.onNext(false);
                throw new ApiException(e.getMessage());
            }
        } else {
            tokenResponse = null;
        }

        if (tokenResponse != null) {
            // The ids are read before and after saving the token so that a plan change can be
            // detected.
            String oldPlanBenefitIds = getPlanBenefitIds();
            saveToken(tokenResponse);
            String newPlansBenefitIds = getPlanBenefitIds();
            boolean hasPlansChanged = false;
            // The ids are compared as sets split on ", " in both directions. Old "1, 2" against
            // new "2, 3" is a change because "1" is missing, while "2, 1" against "1, 2" is not.
            // If either side is null, no change is detected and the benefits are not reloaded.
            if ((oldPlanBenefitIds != null) && (newPlansBenefitIds != null)) {
                String[] oldIds = oldPlanBenefitIds.split(", ");
                String[] newIds = newPlansBenefitIds.split(", ");

                for (int i = 0; i < oldIds.length; i++) {
                    String oldId = oldIds[i];
                    if (!Arrays.asList(newIds).contains(oldId)) {
                        hasPlansChanged = true;
                        break;
                    }
                }
                for (String newId : newIds) {
                    if (!Arrays.asList(oldIds).contains(newId)) {
                        hasPlansChanged = true;
                        break;
                    }
                }
            }

            if (hasPlansChanged) {
                PatientApi patientApi = PatientApi.getInstance();
                String benefitIdStr = getPlanBenefitIds();
                // Query string of the form id=1&id=2 for the saved benefit ids
                StringBuilder builder = new StringBuilder();
                builder.append("https://api.clinic.example");
                builder.append("/api");
                builder.append("/planBenefits");
                builder.append("?");
                String[] benefitIds;
                if (benefitIdStr != null) {
                    benefitIds = benefitIdStr.split(", ");
                } else {
                    benefitIds = null;
                }
                if (benefitIds != null) {
                    for (String benefitId : benefitIds) {
                        builder.append("id").append("=").append(benefitId);
                        // The separator is left out by comparing each id with the value of the
                        // last element, not with its position.
                        if (!benefitIds[benefitIds.length - 1].equals(benefitId)) {
                            builder.append("&");
                        }
                    }
                }
                HttpResponse response;
                try {
                    // If this request throws, the new token has already been saved and only the
                    // benefit reload is lost.
                    response = HttpHelper.get(builder.toString(), null, true);
                } catch (Exception e) {
                    refreshing.set(false);
                    loadingSubject.onNext(false);
                    throw new ApiException(e.getMessage());
                }

                // A failed or empty response stores null under "benefits" and replaces any earlier
                // list.
                ArrayList<DcaPlanBenefit> benefitsOutput =
                        response.isSuccessful() && response.body != null ?
                                GsonHelper.getInstance().fromJsonType(response.body, new PlanBenefitListType(patientApi))
                                : null;
                UserSessionCache.getInstance().cache.put("benefits", benefitsOutput);
            }

        } else {
            // Nothing is thrown here, and the stored token data stays as it was before the call.
            errorReporter.publish(new ClientException("refreshTokenServerManager(): Token fetch error."));
        }
        // Reached after a successful save or a missing token, and the flags are cleared on both
        // paths.
        refreshing.set(false);
        loadingSubject.onNext(false);
    }

    @Override
    public String buildRefreshTokenBody(String appVersion) {
        String refreshToken = getPreferences()
                .getString(REFRESH_TOKEN_KEY, "");
        String clientSecret = context.getString(R.string.AUTH_TOKEN_CLIENT_SECRET);
        if (isNotNullOrEmpty(refreshToken)
                && isNotNullOrEmpty(PATIENT_CLIENT_ID)
                && isNotNullOrEmpty(clientSecret)) {
            String utf8Charset = ApiConstants.utf8Charset;
            try {
                return "refresh_token" + "=" + URLEncoder.encode(refreshToken, utf8Charset)
                        + "&grant_type=" + URLEncoder.encode("refresh_token", utf8Charset)
                        + "&client_id=" + URLEncoder.encode(PATIENT_CLIENT_ID, utf8Charset)
                        + "&client_secret=" + URLEncoder.encode(clientSecret, utf8Charset)
                        + "&version=" + URLEncoder.encode(appVersion, utf8Charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // Completes once the loading state turns false, or at once when no refresh is running.
    @Override
    public io.reactivex.Completable getRefreshCompletable() {
        // loadingSubject replays its latest value. If the refresh ends between this check and the
        // subscription, the filter still sees false and completes at once.
        if (isRefreshing()) {
            Single<Boolean> single =
                    loadingSubject.filter(IsFalsePredicate.INSTANCE)
                            .firstOrError();
            io.reactivex.internal.operators.completable.CompletableFromSingle waitForRefresh = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single);
            Scheduler scheduler = schedulers.getComputationScheduler();
            Objects.requireNonNull(scheduler, "scheduler is null");
            return new io.reactivex.internal.operators.completable.CompletableSubscribeOn(waitForRefresh, scheduler);
        }
        // Nothing to wait for, so an already-complete Completable is returned, subscribed on the
        // computation scheduler.
        Scheduler scheduler = schedulers.getComputationScheduler();
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new io.reactivex.internal.operators.completable.CompletableSubscribeOn(io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE, scheduler);
    }

    // The request is subscribed only after a token refresh that is running has finished.
    @Override
    public <T> io.reactivex.SingleTransformer<T, T> authTransformer() {
        // getRefreshCompletable runs when the transformer is applied, so the choice to wait is
        // made at that moment and not at subscription.
        return upstream -> getRefreshCompletable().andThen(upstream);
    }

    @Override
    public DcaProfileCompletionStatus getProfileCompletionStatus() {
        // Wraps the stored code and passes -1 through when nothing has been saved.
        return new DcaProfileCompletionStatus(getProfileCompletionStatusCode());
    }

    @Override
    public boolean hasUsedCorporateActivationCode() {
        // False until a saved token reports that the corporate activation code was used.
        return getPreferences().getBoolean(CORPORATE_ACTIVATION_CODE_KEY, false);
    }
}
