/*
 * Manages the signed-in patient session: password login, token refresh with a plan benefit reload,
 * and clearing of cached and stored state. Session data lives in the shared ReactiveStore under
 * string keys such as "user" and "benefits", which getUser, getToken, hasRole and
 * getReferenceNumber read back. Login and getPlans are RxJava chains whose side effects are run by
 * helper consumers and mappers built with this instance. loadSessionState zips the profile,
 * benefits, analytics super properties and Braze attributes into one SessionState. clear() calls
 * refresh() first and then removes the user, PIN, verification and access data.
 */
package app.booking2;

import android.content.Context;

import com.syrolio.webservice.entities.AmplitudeUserProperties;
import com.syrolio.webservice.entities.BrazeUserAttributes;
import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.syrolio.webservice.entities.DcaTechnicalSupportInfo;
import com.syrolio.webservice.entities.DcaToken;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.analytics.LoginEvents;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.EmptyEvent;
import app.appointment.binding.SchedulerProvider;
import app.network.rx.retry.ObservableRetryFunction;
import app.patientapi.AuthService;
import app.signalr.NotificationHubManager;
import app.storage.preferences.PreferenceStores;
import app.storage.preferences.verification.VerificationStore;
import app.store.ReactiveStore;
import app.webservice.api.BrazeAttributesApi;
import app.webservice.api.PatientInfoApi;
import app.webservice.api.SuperPropertiesApi;
import app.webservice.api.TokenApi;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import app.common.util.helpers.ActivityLauncher;

public class BookingSessionManager implements SignUpSession {

    public final PreferenceStores tokenStore;

    public final BrazeUserUpdater tracker;

    public final EmptyEvent brazeClient;

    public final FingerprintGateway sessionStore;

    public final SchedulerProvider scheduler;

    public final LoadingState userRepository;

    public final BrazeAttributesApi profileRepository;

    public final PatientInfoApi planRepository;

    public final AmplitudeTracker analytics;

    public final LoginEvents sessionTracker;

    /**
     * Not final; in this class it is used only to read the client secret string resource during
     * login.
     */
    public Context context;

    public final VerificationStore featureFlags;

    public final PromoBannerStore preferences;

    public final AuthService connectivity;

    public final SuperPropertiesApi patientRepository;

    public final dagger.Lazy<NotificationHubManager> supportProvider;

    public final TokenApi bookingRepository;

    /**
     * Shared key-value store; the keys written here ("user", "benefits", "bookablePatients" and
     * the appointment lists) are the ones other code reads back.
     */
    public final ReactiveStore cache;

    public BookingSessionManager(
        Context context,
        ReactiveStore cache,
        LoadingState userRepository,
        PromoBannerStore preferences,
        FingerprintGateway sessionStore,
        VerificationStore featureFlags,

        PreferenceStores tokenStore,
        AmplitudeTracker analytics,
        BrazeUserUpdater tracker,
        EmptyEvent brazeClient,
        AuthService connectivity,
        dagger.Lazy<NotificationHubManager> supportProvider,
        TokenApi bookingRepository,
        PatientInfoApi planRepository,
        SuperPropertiesApi patientRepository,
        BrazeAttributesApi profileRepository,
        SchedulerProvider scheduler,
        LoginEvents sessionTracker) {

        this.context = context;
        this.cache = cache;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.sessionStore = sessionStore;
        this.featureFlags = featureFlags;

        this.tokenStore = tokenStore;
        this.analytics = analytics;
        this.tracker = tracker;
        this.brazeClient = brazeClient;
        this.connectivity = connectivity;
        this.supportProvider = supportProvider;
        this.bookingRepository = bookingRepository;
        this.planRepository = planRepository;
        this.patientRepository = patientRepository;
        this.profileRepository = profileRepository;
        this.scheduler = scheduler;
        this.sessionTracker = sessionTracker;
    }

    /**
     * Combines four requests with zipArray into one SessionState through EventSourceHolder. The
     * zip emits only after every source succeeds, and any error other than a Braze failure fails
     * the whole Single.
     */
    public final Single<SessionState> loadSessionState(AuthService service, String[] localBenefitIds) {

        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;

        // The profile request is retried, drops null items, and saves each user through
        // UserSaveTask. singleOrError then requires exactly one item, failing on none or on
        // several.
        Observable user = planRepository.getProfile().retryWhen(new ObservableRetryFunction()).filter(NavigationKt::isNotNull)
            .doOnNext(new UserSaveTask(this));

        Single singleUser = user.singleOrError();

        // Only the first benefits emission is used; with null or empty ids this comes from the
        // deferred EmptyListCallable source and no request is made.
        Single<List<DcaPlanBenefit>> singleBenefits = fetchBenefitsForIds(service, localBenefitIds).firstOrError();

        Single singleUserProperties = ActivityLauncher.toSingle(patientRepository.getSuperProperties()).observeOn(scheduler.getMainScheduler());

        // A failed Braze attribute request is replaced by EmptyBrazeAttributesMapper's value, so
        // it alone cannot fail the session load.
        Single<BrazeUserAttributes> brazeAttributesSingle = profileRepository.getCustomAttributes().onErrorReturn(EmptyBrazeAttributesMapper.INSTANCE);

        Single<SessionState> singleSessionState = Single.zipArray(io.reactivex.internal.functions.Functions.toFunction(EventSourceHolder.INSTANCE), singleUser,
                                                           singleBenefits, singleUserProperties, brazeAttributesSingle);

        return singleSessionState;
    }

    @Override
    public Observable<DcaTechnicalSupportInfo> getTechnicalSupportInfo() {

        PatientInfoApi patientInfoApi = planRepository;

        // Retried through ObservableRetryFunction and delivered on the main scheduler; the result
        // is not cached.
        return patientInfoApi.getTechnicalSupportInfo().retryWhen(new ObservableRetryFunction()).observeOn(scheduler.getMainScheduler());
    }

    @Override
    public void clear() {

        // refresh() runs first to reset the login flag and empty the cached lists. The user and
        // bookablePatients entries, the PIN and verification stores, and the stored access data
        // are then removed, so getUser returns null afterwards.
        refresh();

        // Turns off retry on the fingerprint gateway, so a later session does not inherit it.
        sessionStore.setRetryEnabled(false);

        cache.put("user", null);

        cache.put("bookablePatients", null);

        PreferenceStores store = tokenStore;

        store.pinStore.clearAll();

        store.verificationPreferences.clearAll();

        connectivity.clearAccessData();
    }

    @Override
    public DcaUser getUser() {
        // Returns null when no user is cached, for example before login or after clear().
        return cache.get("user");
    }

    @Override
    public Single<?> getPlans() {

        // Refreshes the token, then switches to a new thread, so the following consumers and
        // TokenPlanBenefitMapper run off the main thread. ReferenceNumberConsumer records the
        // refreshed token before it is mapped to plan benefits. ErrorConsumer3 only observes
        // refresh errors; they still reach the subscriber. ProfileConsumer and then LoginConsumer2
        // handle the mapped result before delivery on the main scheduler.
        return connectivity.fetchRefreshedToken().observeOn(scheduler.getNewThreadScheduler())
            .doOnSuccess(new ReferenceNumberConsumer(this))
            .doOnError(new ErrorConsumer3(this))
            .flatMap(new TokenPlanBenefitMapper(this))
            .doOnSuccess(new ProfileConsumer(this))
            .doOnSuccess(new LoginConsumer2(this))
            .observeOn(scheduler.getMainScheduler());
    }

    @Override
    public boolean isLoggedIn() {

        // Reads the stored logged-in flag, which refresh() and clear() set to false.
        return featureFlags.isLoggedIn();
    }

    @Override
    public Single<?> login(String username, String password) {

        // Requests a token using the password grant. The request sends a fixed client id, the
        // client secret from string resources, the grant type and a fixed version string along
        // with the credentials. Failed requests are retried.
        Observable<DcaToken> observable = bookingRepository.login(username, password, "YOUR_CLIENT_ID",
                                                                  context.getString(R.string.AUTH_TOKEN_CLIENT_SECRET),
                                                                  "password", "2.55").retryWhen(new ObservableRetryFunction());

        ErrorConsumer errorConsumer = new ErrorConsumer(this);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;

        // ErrorConsumer sees only errors from the token request, because doOnError comes first.
        // ActivePolicyFilter drops tokens without an active policy and tokens that used a
        // corporate code. If no token passes, singleOrError fails with NoSuchElementException; if
        // more than one passes, it fails with IllegalArgumentException. A passing token is mapped
        // to benefits, and then the profile, booking state and login consumers run in that order.
        return observable.doOnError(errorConsumer)
            .doOnNext(new LoginSuccessConsumer(this, username, password))
            .doOnNext(new TokenReferenceConsumer(this))
            .filter(ActivePolicyFilter.INSTANCE)
            .flatMapSingle(new TokenBenefitMapper(this))
            .singleOrError()
            .doOnSuccess(new ProfileConsumer(this))
            .doOnSuccess(new BookingStateConsumer2(this))
            .doOnSuccess(new LoginConsumer(this))
            .observeOn(scheduler.getMainScheduler());
    }

    @Override
    public boolean isVerified() {
        // True only when the gateway holds no alias, that is when getAlias() returns null.
        return !(sessionStore.getAlias() != null);
    }

    @Override
    public boolean hasPlan() {

        // Returns true only when isFingerprintAvailable() is true and isEnabled() is false; the
        // local names do not change that.
        boolean fingerprintAvailable = sessionStore.isFingerprintAvailable();
        boolean fingerprintDisabled = sessionStore.isEnabled();

        return fingerprintAvailable && !fingerprintDisabled;
    }

    @Override
    public void refresh() {

        PreferenceStores store = tokenStore;

        // Clears the verification preferences, resets the loading and logged-in flags, and marks
        // the promo banner as shown. It then nulls every cached list except "user" and
        // "bookablePatients", which only clear() removes, and the access data stays in place.
        store.verificationPreferences.clearAll();

        userRepository.setLoading(false);

        featureFlags.setLoggedIn(false);

        preferences.setPromoBannerShown(true);

        cache.put("pastAppointments", null);

        cache.put("upcomingAppointments", null);

        cache.put("medicalHistory", null);

        cache.put("uploads", null);

        cache.put("prescriptions", null);

        cache.put("benefits", null);

        cache.put("accessiblePatients", null);

        cache.put("nhsGpList", null);

        cache.put("brand", null);

        cache.put("mentalHealthBanner", null);
    }

    @Override
    public String getToken() {

        // Returns the cached user's email, or an empty string rather than null when no user is
        // cached.
        DcaUser user = cache.get("user");

        return user != null ? user.getEmail() : "";
    }

    @Override
    public boolean hasRole(String userId) {

        // True only when a user is cached and its id equals userId. A null userId gives false, but
        // a cached user with a null id throws NullPointerException.
        DcaUser user = cache.get("user");
        boolean hasRole = false;

        if (user != null && user.getId().equals(userId)) {
            hasRole = true;
        }

        return hasRole;
    }

    @Override
    public Observable<List<DcaPlanBenefit>> getPlanBenefits() {

        // Emits the cached benefits. If the store observable completes without emitting, benefits
        // are fetched for the plan ids held by the auth service. Null and empty lists are filtered
        // out, so subscribers see only non-empty lists, on the main scheduler.
        Observable observable = cache.observe("benefits");

        AuthService authService = connectivity;

        // The stored plan benefit ids are converted to an array, which fetchBenefitsForIds checks
        // for null and length.
        String[] localBenefitIds = DcaToken.getPlanBenefitIdArray(authService.getPlanBenefitIds());

        Observable<List<DcaPlanBenefit>> fetched = fetchBenefitsForIds(authService, localBenefitIds);

        observable = observable.switchIfEmpty(fetched);

        return observable.filter(benefits -> NavigationKt.isNotNullOrEmptyCollection((java.util.Collection) benefits)).observeOn(scheduler.getMainScheduler());
    }

    @Override
    public String getReferenceNumber() {

        // Returns the cached user's id as the reference number, or null when no user is cached.
        DcaUser user = cache.get("user");
        String id = null;

        if (user != null) {
            id = user.getId();
        }

        return id;
    }

    public final Observable<List<DcaPlanBenefit>> fetchBenefitsForIds(AuthService authService, String[] localBenefitIds) {

        Observable observable;

        // Makes no request for null or zero ids and falls back to the deferred EmptyListCallable
        // source. Otherwise it requests the benefits, retries failures, and saves each response
        // through BenefitsSaveTask.
        if (localBenefitIds == null || localBenefitIds.length <= 0) {

            observable = new io.reactivex.internal.operators.observable.ObservableDefer<>(EmptyListCallable.INSTANCE);

        } else {

            PatientInfoApi infoApi = planRepository;

            observable = infoApi.getPlanBenefits(localBenefitIds).retryWhen(new ObservableRetryFunction());

            observable = observable.doOnNext(new BenefitsSaveTask(this, authService));
        }

        return observable;
    }

    public final void logLoginAttempt() {

        // Logs the "login - login attempt" event with the success flag set to true.
        analytics.logEvent2(sessionTracker.start("login - login attempt").withSuccessfulLogin(true).build());
    }

    public final void logLoginAttemptResult() {

        // Logs the same event name as logLoginAttempt, but with the success flag set to false.
        analytics.logEvent2(sessionTracker.start("login - login attempt").withSuccessfulLogin(false).build());
    }

    /**
     * Result holder built by loadSessionState's zip. The user argument is accepted, but only the
     * benefits and the two analytics payloads are kept.
     */
    public static class SessionState {

        public final List<DcaPlanBenefit> benefits;

        public final AmplitudeUserProperties amplitudeProperties;

        public final BrazeUserAttributes brazeAttributes;

        @SuppressWarnings("unused")
        public SessionState(DcaUser user, List<DcaPlanBenefit> benefits, AmplitudeUserProperties amplitudeProperties,
                            BrazeUserAttributes brazeAttributes) {
            this.benefits = benefits;
            this.amplitudeProperties = amplitudeProperties;
            this.brazeAttributes = brazeAttributes;
        }
    }
}
