/*
 * Resolves a requested type in a fixed order: string-keyed generic bindings, Provider and Lazy
 * wrappers, cached instances, explicit bindings, then reflective construction. canResolve runs the
 * same checks without building anything, so member injection writes only fields it can fill.
 * initialize fills the maps once for each graph object, and resolved values are cached unless
 * their class is unscoped or a ViewModel. Android injection starts from DispatchingAndroidInjector
 * over activityInjectors. SubcomponentImpl asks the root graph first and builds itself only what
 * the root cannot, handing out the activity for its own types.
 */
package app.di.factories;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.DcaApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.di.providers.ViewModelFactory;
import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * The application's Dagger graph. Module bindings are the app's own providers and factories
 * (app/di/providers, the *Factory and *_Factory classes); any other app class with one public
 * constructor is built from the graph, as Dagger builds an @Inject constructor. One instance of
 * each type is kept per graph, except view models and the types bound as unscoped. Activities get
 * a subcomponent (SubcomponentImpl) that also binds the activity itself and injects its fragments.
 * Injection fills the non-private, still empty fields whose type the graph can provide.
 */
public class AppComponentImpl {
    /**
     * The application; initialize binds it as DcaApplication, Application and Context. In every
     * graph a request for Context therefore gets the application, never an activity:
     * SubcomponentImpl hands out its activity only for Activity types, injectable app classes and
     * app interfaces.
     */
    public final DcaApplication application;
    /**
     * One explicit provider for each requested class. resolve looks here after genericBindings and
     * instances and before reflective construction. A later put for the same class replaces the
     * earlier provider, which is how bindWithPreferences overrides a bindFactory binding.
     */
    private final Map<Class<?>, Provider<?>> bindings = new HashMap<>();
    /**
     * Classes whose resolved value is not kept in instances, so each resolve runs the binding or
     * constructor again. The test is on the requested class. When an interface is bound to an
     * implementation, the implementation is resolved and cached on its own, so both classes must
     * be listed to get a new object each time, as ReferralListContract and BrandPresenter are.
     */
    private final Set<Class<?>> unscoped = new HashSet<>();
    /**
     * Values already resolved, keyed by requested class, plus the three application bindings.
     * resolve checks this map before pending, so a cached class is never taken for a cycle; one
     * graph object therefore hands out one value for each scoped class.
     */
    private final Map<Class<?>, Object> instances = new HashMap<>();
    /**
     * View model class to provider, in insertion order; every ViewModelFactory this graph builds
     * gets this map. The providers here are not subject to resolve's caching. A bindViewModel
     * provider without a factory builds a new view model on each get, and one with a factory
     * returns whatever that factory gives. The MentalHealthViewModel entry is wrapped in
     * DoubleCheck, which returns its first value on every later get.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders = new LinkedHashMap<>();
    /**
     * Raw map from the class to be injected (activities, services, fragments, dialogs and others)
     * to the entry DispatchingAndroidInjector uses for it. It is given to each
     * DispatchingAndroidInjector this graph builds.
     */
    private final Map activityInjectors = new LinkedHashMap();
    /**
     * For each factory class passed to bindFactory, the first type bound to it. A later type bound
     * to the same factory is routed to that first type, so the two share one object rather than
     * each getting its own factory.
     */
    private final Map<Class<?>, Class<?>> factoryTypes = new HashMap<>();
    /**
     * Bindings for parameterized types, keyed by Type.getTypeName() of the requested type. resolve
     * and canResolve consult this map before anything else, and its values are never stored in
     * instances, so each request calls the provider again.
     */
    private final Map<String, Provider<?>> genericBindings = new HashMap<>();

    public AppComponentImpl(DcaApplication application) {
        this.application = application;
        // initialize runs once per graph object. SubcomponentImpl calls this constructor through
        // super, so it runs initialize too and gets its own copy of every map and FactoryProvider,
        // with providers that resolve through the subcomponent.
        initialize();
    }

    /**
     * Order matters where a type is bound twice: bindings.put keeps the last provider, and
     * bindFactory's sharing depends on which type came first for a factory class.
     */
    private void initialize() {
        // bindInstance writes into instances, not bindings, so these three are found on the first
        // lookup and are never rebuilt.
        bindInstance(DcaApplication.class, application);
        bindInstance(Application.class, application);
        bindInstance(Context.class, application);
        // Neither unscoped nor a ViewModel, so the first ViewModelFactory built is kept in
        // instances and given to every later request in this graph. It is built over
        // viewModelProviders, which initialize has completely filled before anything can be
        // resolved.
        bindings.put(ViewModelProvider.Factory.class, new Provider<Object>() {
            @Override
            public Object get() {
                return new ViewModelFactory((Map) viewModelProviders);
            }
        });
        bindings.put(DispatchingAndroidInjector.class, new Provider<Object>() {
            @Override
            public Object get() {
                return DispatchingAndroidInjector_Factory.newInstance(activityInjectors, Collections.emptyMap());
            }
        });
        // Unscoped, so each request builds a new DispatchingAndroidInjector over
        // activityInjectors; MembersInjectorBuilder asks for one on every inject. The second map
        // passed to it, keyed by class name, is empty, so only the class keys count.
        unscoped.add(DispatchingAndroidInjector.class);
        // Each request for CompositeDisposable goes back to CompositeDisposableProvider instead of
        // getting a container cached by an earlier request.
        unscoped.add(io.reactivex.disposables.CompositeDisposable.class);
        // QuaviNorScreen and QuaviNorContract are bound to factories further down; being unscoped,
        // each request calls those factories again instead of reusing their first value.
        unscoped.add(app.quavinor.QuaviNorScreen.class);
        unscoped.add(app.booking2.BrandPresenter.class);
        unscoped.add(app.booking2.ReferralListContract.class);
        unscoped.add(app.quavinor.QuaviNorContract.class);
        // AppointmentListAdapter has no binding, so construct builds it; being unscoped, every
        // request gets a newly built adapter instead of one shared from instances.
        unscoped.add(app.ui.adapters.AppointmentListAdapter.class);
        // With a factory class, the entry is a FactoryProvider. Its factory object is built on
        // first use, with constructor arguments from this graph, and every get then calls that
        // factory's get. Whether that gives a new view model each time is up to the factory.
        bindViewModel(app.appointment.AppointmentViewModel.class, app.appointment.AppointmentViewModelFactory.class);
        bindViewModel(app.appointment.BookingLockedViewModel.class, app.appointment.BookingLockedViewModelProvider.class);
        bindViewModel(app.appointment.CancelBookingStep.class, app.appointment.CancelBookingStepProvider.class);
        bindViewModel(app.appointment.CardListViewModel.class, app.appointment.CardListViewModelProvider.class);
        bindViewModel(app.appointment.CardPaymentViewModel.class, app.appointment.CardPaymentViewModelProvider.class);
        bindViewModel(app.appointment.FollowUpPaymentViewModel.class, app.appointment.FollowUpPaymentViewModelProvider.class);
        bindViewModel(app.appointment.PastApptDetailsViewModel.class, app.appointment.PastApptDetailsViewModelProvider.class);
        bindViewModel(app.appointment.PostAppointmentViewModel.class, app.appointment.PaymentPresenterProvider.class);
        // Without a factory class, the entry asks the graph for the class itself. There is no
        // binding for it, so construct builds it through its single public constructor. resolve
        // never stores a ViewModel subclass, so each get builds a new one.
        bindViewModel(app.booking.confirmation.ConfirmationViewModel.class);
        bindViewModel(app.loader.LoaderViewModel.class);
        bindViewModel(app.prescription.delivery.PharmacyViewModel.class);
        bindViewModel(app.prescription.delivery.PrescriptionCollectionViewModel.class, app.prescription.delivery.PrescriptionViewModelFactory.class);
        bindViewModel(app.prescription.delivery.PrescriptionDeliveryViewModel.class, app.prescription.delivery.PrescriptionDeliveryViewModelFactory.class);
        bindViewModel(app.prescription.delivery.PrescriptionDetailsViewModel.class, app.prescription.delivery.PrescriptionDetailsViewModelFactory.class);
        bindViewModel(app.prescription.delivery.PrescriptionOrderViewModel.class, app.prescription.delivery.PrescriptionOrderViewModelFactory.class);
        bindViewModel(app.testdevice.TestDeviceViewModel.class, app.testdevice.TestDeviceViewModelFactory.class);
        bindViewModel(app.viewmodel.ActivationCodeViewModel.class, app.viewmodel.ActivationCodeViewModelFactory.class);
        bindViewModel(app.viewmodel.CoBrandingViewModel.class, app.viewmodel.CoBrandingViewModelFactory.class);
        bindViewModel(app.viewmodel.DeepLinkViewModel.class, app.viewmodel.DeepLinkViewModel_Factory.class);
        bindViewModel(app.viewmodel.LoginViewModel.class, app.viewmodel.LoginViewModel_Factory.class);
        // One wellbeing view model for the graph: the section screen shows the section that the list screen selected.
        viewModelProviders.put(app.viewmodel.MentalHealthViewModel.class, (Provider) DoubleCheck.provider(new FactoryProvider(app.viewmodel.MentalHealthViewModelFactory.class)));
        // Built by its constructor and then given its injected field (glideWrapper), as Dagger does.
        bindings.put(app.ui.adapters.MentalHealthSectionAdapter.class, new Provider<Object>() {
            @Override
            public Object get() {
                // construct is called directly, so the adapter is built through its single public
                // constructor with arguments from this graph. construct returns null when one of
                // those arguments cannot be provided.
                Object adapter = construct(app.ui.adapters.MentalHealthSectionAdapter.class, new HashSet<Class<?>>());
                // Member injection then fills only the adapter's non-private, non-final fields
                // that are still null and that this graph can resolve; any other field keeps its
                // value.
                injectMembers(adapter);
                return adapter;
            }
        });
        // Unscoped, so each request constructs and injects a new adapter instead of getting back
        // the first one from instances.
        unscoped.add(app.ui.adapters.MentalHealthSectionAdapter.class);
        bindViewModel(app.viewmodel.PaymentViewModel.class, app.viewmodel.PaymentViewModel_Factory.class);
        bindViewModel(app.viewmodel.PinViewModel.class, app.viewmodel.PinViewModel_Factory.class);
        bindViewModel(app.viewmodel.PlaceholderViewModel.class);
        bindViewModel(app.viewmodel.QuaviNorViewModel.class, app.viewmodel.QuaviNorViewModel_Factory.class);
        bindViewModel(app.viewmodel.TorbeVanViewModel.class, app.viewmodel.ScanViewModel_Factory.class);
        bindViewModel(consultation.hub.ConsultationViewModel.class, consultation.hub.ConsultationViewModelProvider.class);
        bindViewModel(app.medicalhistory.MedicalHistoryViewModel.class, app.medicalhistory.TorbeVanViewModelFactory.class);
        // bindFactory sharing, traced: BrazeUserUpdater is the first type bound to
        // BrazeUserUpdaterFactory, so it gets the FactoryProvider. The next line finds that first
        // type and binds BrazeTracker to provider(BrazeUserUpdater). A BrazeTracker request
        // therefore resolves BrazeUserUpdater and returns the object cached under it, so one
        // object serves both types.
        bindFactory(analytics.braze.BrazeUserUpdater.class, analytics.braze.BrazeUserUpdaterFactory.class);
        bindFactory(app.braze.BrazeTracker.class, analytics.braze.BrazeUserUpdaterFactory.class);
        bindFactory(analytics.braze.NoOpTracker.class, analytics.braze.TrackerFactory.class);
        bindFactory(analytics.braze.events.DefaultEvent.class, analytics.braze.events.DefaultEventFactory.class);
        bindFactory(app.braze.event.BrazeEventBuilder.class, analytics.braze.events.DefaultEventFactory.class);
        bindFactory(analytics.braze.events.EmptyEvent.class, analytics.braze.events.EmptyEventFactory.class);
        bindFactory(app.analytics.AnalyticsTrackerImpl.class, app.analytics.ConsentDecisionFactory.class);
        bindFactory(app.analytics.AnalyticsTracker.class, app.analytics.ConsentDecisionFactory.class);
        // app.analytics.DefaultEventFactory is a different class from
        // analytics.braze.events.DefaultEventFactory above. It gets its own factoryTypes entry and
        // shares nothing with DefaultEvent or BrazeEventBuilder.
        bindFactory(app.analytics.AnalyticsEventBuilderImpl.class, app.analytics.DefaultEventFactory.class);
        bindFactory(app.analytics.HomepageEventBuilder.class, app.analytics.EventClientFactory.class);
        bindFactory(app.analytics.PropertySetter.class, app.analytics.EventClientFactory.class);
        bindFactory(app.analytics.AnalyticsEventFactoryImpl.class, app.analytics.FulfilmentEventFactory.class);
        bindFactory(app.analytics.AnalyticsEventFactory.class, app.analytics.FulfilmentEventFactory.class);
        bindFactory(app.analytics.FunnelEventBuilderImpl.class, app.analytics.FulfilmentFactory.class);
        bindFactory(app.analytics.FunnelEventBuilder.class, app.analytics.FulfilmentFactory.class);
        bindFactory(app.analytics.LoginEventBuilder.class, app.analytics.LoginEventBuilderProvider.class);
        bindFactory(app.analytics.LoginEvents.class, app.analytics.LoginEventBuilderProvider.class);
        bindFactory(app.analytics.EventFactoryImpl.class, app.analytics.PatientSurveyFactory.class);
        bindFactory(app.analytics.EventFactory.class, app.analytics.PatientSurveyFactory.class);
        bindFactory(app.analytics.VideoConnectionErrorEventBuilderImpl.class, app.analytics.VideoConnectionErrorFactory.class);
        bindFactory(app.analytics.AppointmentEventBuilder.class, app.analytics.VideoConnectionErrorFactory.class);
        bindFactory(app.analytics.VideoConnectionErrorEventBuilder.class, app.analytics.VideoConnectionErrorFactory.class);
        bindFactory(app.analytics.VideoDroppedEventBuilderImpl.class, app.analytics.VideoDroppedEventFactory.class);
        bindFactory(app.analytics.VideoDroppedEventBuilder.class, app.analytics.VideoDroppedEventFactory.class);
        bindFactory(app.analytics.VideoEndedEventBuilderImpl.class, app.analytics.VideoEndedFactory.class);
        bindFactory(app.analytics.VideoEndedEventBuilder.class, app.analytics.VideoEndedFactory.class);
        bindFactory(app.analytics.VideoParticipantJoinedEventBuilderImpl.class, app.analytics.VideoParticipantJoinedFactory.class);
        bindFactory(app.analytics.VideoParticipantJoinedEventBuilder.class, app.analytics.VideoParticipantJoinedFactory.class);
        bindFactory(app.appointment.binding.ImageLoader.class, app.appointment.binding.ImageLoaderFactory.class);
        bindFactory(app.appointment.binding.RxSchedulerProvider.class, app.appointment.binding.RxSchedulerProviderFactory.class);
        bindFactory(app.appointment.binding.SchedulerProvider.class, app.appointment.binding.RxSchedulerProviderFactory.class);
        bindFactory(app.appointment.booking.BookAppointmentUseCaseHolder.class, app.appointment.booking.BookAppointmentUseCaseFactory.class);
        bindFactory(app.appointment.detail.PastAppointmentActions.class, app.appointment.detail.AppointmentDetailsFactory.class);
        bindFactory(app.appointment.detail.AppointmentStateHolder.class, app.appointment.detail.AppointmentStateHolderFactory.class);
        bindFactory(app.appointment.detail.ContextAndSchedulers.class, app.appointment.detail.ContextAndSchedulersFactory.class);
        bindFactory(app.appointment.detail.DiagnosticTestGrouper.class, app.appointment.detail.DiagnosticTestGrouperFactory.class);
        bindFactory(app.appointment.detail.DiagnosticTestGrouping.class, app.appointment.detail.DiagnosticTestGroupingFactory.class);
        bindFactory(app.appointment.detail.ErrorHandlerDelegate.class, app.appointment.detail.ErrorHandlerFactory.class);
        bindFactory(app.appointment.detail.ActivityHolder.class, app.appointment.detail.PastAppointmentPresenterFactory.class);
        bindFactory(app.appointment.detail.ReferralStateHolder.class, app.appointment.detail.ReferralStateHolderFactory.class);
        bindFactory(app.appointment.detail.SharedStateHolder.class, app.appointment.detail.SharedStateHolderFactory.class);
        bindFactory(app.appointment.details.AppointmentStatusStyle.class, app.appointment.details.AppointmentStatusStyleFactory.class);
        bindFactory(app.appointment.details.SpecialistReviewPdfSaver.class, app.appointment.details.SpecialistReviewPdfSaver_Factory.class);
        bindFactory(app.appointment.view.AppointmentStatusTexts.class, app.appointment.view.AppointmentStatusTextsFactory.class);
        bindFactory(app.booking.appointment.BookAppointmentFlow.BookAppointmentDefaults.class, app.booking.appointment.BookAppointmentDefaultsProvider.class);
        bindFactory(app.booking.appointment.BookAppointmentFlow.class, app.booking.appointment.BookAppointmentFlowProvider.class);
        bindFactory(app.booking2.AmplitudeTracker.class, app.booking2.AmplitudeTrackerFactory.class);
        bindFactory(app.booking2.AppointmentActionHandler.class, app.booking2.AppointmentActionFactory.class);
        bindFactory(app.booking2.AppointmentAction.class, app.booking2.AppointmentActionFactory.class);
        bindFactory(app.booking2.AppointmentDoctorProvider.class, app.booking2.AppointmentProviderFactory.class);
        bindFactory(app.booking2.AppointmentDoctorSource.class, app.booking2.AppointmentProviderFactory.class);
        bindFactory(app.booking2.BookablePatientRepository.class, app.booking2.BookablePatientRepositoryFactory.class);
        bindFactory(app.booking2.BookablePatientSource.class, app.booking2.BookablePatientRepositoryFactory.class);
        bindFactory(app.booking2.DocumentUploadRepository.class, app.booking2.BookingCacheProvider.class);
        bindFactory(app.booking2.UploadRepository.class, app.booking2.BookingCacheProvider.class);
        bindFactory(app.booking2.BookingLocker.class, app.booking2.BookingLockerProvider.class);
        bindFactory(app.booking2.BookingLockSource.class, app.booking2.BookingLockerProvider.class);
        bindFactory(app.booking2.CountryRepository.class, app.booking2.BookingPresenterFactory.class);
        bindFactory(app.booking2.CountryRepositoryApi.class, app.booking2.BookingPresenterFactory.class);
        bindFactory(app.booking2.SignUpRepository.class, app.booking2.CaseProvider.class);
        bindFactory(app.booking2.AccountService.class, app.booking2.CaseProvider.class);
        bindFactory(app.booking2.FeedbackSubmitter.class, app.booking2.ClientProviderFactory.class);
        bindFactory(app.booking2.FeedbackRepository.class, app.booking2.ClientProviderFactory.class);
        bindFactory(app.booking2.CobrandingSettingsLoader.class, app.booking2.CobrandingSettingsLoaderFactory.class);
        bindFactory(app.booking2.PromoBannerPrefs.class, app.booking2.ContextProvider.class);
        bindFactory(app.booking2.PromoBannerStore.class, app.booking2.ContextProvider.class);
        bindFactory(app.booking2.GenderRepository.class, app.booking2.ContextProviderFactory.class);
        bindFactory(app.booking2.GenderSource.class, app.booking2.ContextProviderFactory.class);
        bindFactory(app.booking2.BookingTaskRunner.class, app.booking2.DataWrapperFactory.class);
        bindFactory(app.booking2.FollowUpService.class, app.booking2.DataWrapperFactory.class);
        bindFactory(app.booking2.FingerprintAuthenticator.class, app.booking2.FingerprintGatewayProvider.class);
        bindFactory(app.booking2.FingerprintGateway.class, app.booking2.FingerprintGatewayProvider.class);
        bindFactory(app.booking2.PrescriptionRepository2.class, app.booking2.HistoryProvider.class);
        bindFactory(app.booking2.PrescriptionSource.class, app.booking2.HistoryProvider.class);
        bindFactory(app.booking2.AppointmentSlotRepository.class, app.booking2.InfoFactory.class);
        bindFactory(app.booking2.AppointmentSlotsService.class, app.booking2.InfoFactory.class);
        bindFactory(app.booking2.DoctorRepository.class, app.booking2.ModelProvider.class);
        bindFactory(app.booking2.DoctorService.class, app.booking2.ModelProvider.class);
        bindFactory(app.booking2.PaymentRepositoryImpl.class, app.booking2.OrderServiceProvider.class);
        bindFactory(app.booking2.PaymentRepository.class, app.booking2.OrderServiceProvider.class);
        bindFactory(app.booking2.VerificationRepositoryImpl.class, app.booking2.PairProvider.class);
        bindFactory(app.booking2.VerificationSource.class, app.booking2.PairProvider.class);
        bindFactory(app.booking2.PrescriptionDeliveryService.class, app.booking2.PatientGatewayFactory.class);
        bindFactory(app.booking2.PharmacyService.class, app.booking2.PatientGatewayFactory.class);
        bindFactory(app.booking2.TimezoneRepositoryImpl.class, app.booking2.PresenterFactory.class);
        bindFactory(app.booking2.TimezoneService.class, app.booking2.PresenterFactory.class);
        bindFactory(app.booking2.SocialHistoryOptionsLoader.class, app.booking2.PresenterFactory2.class);
        bindFactory(app.booking2.SocialHistorySource.class, app.booking2.PresenterFactory2.class);
        bindFactory(app.booking2.DiagnosticResultsManager.class, app.booking2.ReferralFactory.class);
        // ReferralFactory's first type is DiagnosticResultsManager, so this binds DownloadApi to
        // that object. A later bindFactory for DownloadApi with DownloadApiFactory, a factory with
        // no first type yet, puts a new FactoryProvider that replaces this binding. From then on
        // DownloadApi comes from DownloadApiFactory.
        bindFactory(app.webservice.api.DownloadApi.class, app.booking2.ReferralFactory.class);
        bindFactory(app.booking2.RelationshipRepository.class, app.booking2.RelationshipRepositoryProvider.class);
        bindFactory(app.booking2.RelationshipSource.class, app.booking2.RelationshipRepositoryProvider.class);
        bindFactory(app.booking2.AppointmentRepositoryImpl.class, app.booking2.ServiceFactory.class);
        bindFactory(app.booking2.AppointmentService.class, app.booking2.ServiceFactory.class);
        bindFactory(app.booking2.MedicalHistoryRepository.class, app.booking2.ServiceProvider.class);
        bindFactory(app.booking2.MedicalHistoryService.class, app.booking2.ServiceProvider.class);
        bindFactory(app.booking2.ProfileUpdateRepository.class, app.booking2.SessionFactory.class);
        bindFactory(app.booking2.ProfileRepository2.class, app.booking2.SessionFactory.class);
        // Three types share SessionPresenterFactory, and BookingSessionManager is bound first.
        // SignUpSession and GpRepository are therefore each bound to
        // provider(BookingSessionManager). Asking for GpRepository builds or reuses the cached
        // BookingSessionManager and stores that same object under GpRepository too.
        bindFactory(app.booking2.BookingSessionManager.class, app.booking2.SessionPresenterFactory.class);
        bindFactory(app.booking2.SignUpSession.class, app.booking2.SessionPresenterFactory.class);
        bindFactory(app.booking2.GpRepository.class, app.booking2.SessionPresenterFactory.class);
        bindFactory(app.booking2.UserRepository.class, app.booking2.SignUpRepositoryFactory.class);
        bindFactory(app.booking2.PatientSessionApi.class, app.booking2.SignUpRepositoryFactory.class);
        bindFactory(app.booking2.AvailabilityCheckerImpl.class, app.booking2.ViewModelFactory.class);
        bindFactory(app.booking2.AvailabilityChecker.class, app.booking2.ViewModelFactory.class);
        bindFactory(app.deeplink.DeepLinkStore.class, app.deeplink.DeepLinkStoreFactory.class);
        bindFactory(app.deeplink.DeepLinkPreferences.class, app.deeplink.DeepLinkStoreFactory.class);
        bindFactory(com.appboy.Appboy.class, app.di.providers.AppboyProvider.class);
        bindFactory(app.webservice.api.AppointmentApi.class, app.di.providers.AppointmentApiProvider.class);
        // AtomicBoolean and AtomicInteger are in java., a foreign package, so construct never
        // builds them; they resolve only through bindings like this one. They are also marked
        // unscoped further down, so each request reaches the provider's factory again instead of
        // getting one cached object.
        bindFactory(java.util.concurrent.atomic.AtomicBoolean.class, app.di.providers.AtomicBooleanProvider.class);
        bindFactory(java.util.concurrent.atomic.AtomicInteger.class, app.di.providers.AtomicIntegerProvider.class);
        bindFactory(app.webservice.api.BookablePatientApi.class, app.di.providers.BookablePatientApiProvider.class);
        bindFactory(app.webservice.api.BookingLockApi.class, app.di.providers.BookingLockApiProvider.class);
        bindFactory(io.branch.referral.Branch.class, app.di.providers.BranchInstanceFactory.class);
        bindFactory(app.webservice.api.BrandApi.class, app.di.providers.BrandApiProvider.class);
        bindFactory(app.webservice.api.BrazeAttributesApi.class, app.di.providers.BrazeAttributesApiFactory.class);
        bindFactory(io.reactivex.disposables.CompositeDisposable.class, app.di.providers.CompositeDisposableProvider.class);
        bindFactory(app.patientapi.ProgressDialogManager.class, app.di.providers.ConfigurationProvider.class);
        // A plain SharedPreferences request gets what DeepLinkPreferencesFactory provides.
        // bindWithPreferences creates a separate FactoryProvider for the same factory class and
        // does not use factoryTypes, so this binding and the deep link store use two factory
        // objects.
        bindFactory(android.content.SharedPreferences.class, app.di.providers.DeepLinkPreferencesFactory.class);
        bindFactory(app.webservice.api.DiagnosticResultsApi.class, app.di.providers.DiagnosticResultsApiProvider.class);
        bindFactory(app.webservice.api.DoctorApi.class, app.di.providers.DoctorApiFactory.class);
        bindFactory(app.webservice.api.GenderApi.class, app.di.providers.GenderApiFactory.class);
        bindFactory(app.webservice.api.HealthReviewApi.class, app.di.providers.HealthReviewApiProvider.class);
        bindFactory(microsoft.aspnet.signalr.client.hubs.HubConnection.class, app.di.providers.HubConnectionProvider.class);
        bindFactory(com.amplitude.api.AmplitudeClient.class, app.di.providers.InstanceCacheProvider.class);
        bindFactory(com.ixsafen.android.sdk.capture.IxsafenFactory.class, app.di.providers.IxsafenFactoryProvider.class);
        bindFactory(com.ixsafen.android.sdk.capture.Ixsafen.class, app.di.providers.IxsafenFactoryProvider.class);
        bindFactory(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, app.di.providers.LocalBroadcastManagerProvider.class);
        bindFactory(app.webservice.api.MentalHealthApi.class, app.di.providers.MentalHealthApiFactory.class);
        bindFactory(app.quavinor.QuaviNorScreen.class, app.quavinor.QuaviNorScreenProvider.class);
        bindFactory(app.quavinor.QuaviNorContract.class, app.di.providers.ModelProvider.class);
        bindFactory(okhttp3.OkHttpClient.class, app.di.providers.OkHttpClientFactory.class);
        bindFactory(app.webservice.api.PatientInfoApi.class, app.di.providers.PatientInfoApiFactory.class);
        bindFactory(app.webservice.api.PaymentApi.class, app.di.providers.PaymentApiFactory.class);
        bindFactory(app.webservice.api.PharmacyGroupApi.class, app.di.providers.PharmacyGroupApiProvider.class);
        bindFactory(app.webservice.api.PlanApi.class, app.di.providers.PlanApiProvider.class);
        bindFactory(app.webservice.api.PostcodeApi.class, app.di.providers.PostcodeApiFactory.class);
        bindFactory(app.webservice.api.PrescriptionOrderApi.class, app.di.providers.PrescriptionOrderApiFactory.class);
        bindFactory(app.webservice.api.ProfileApi.class, app.di.providers.ProfileApiProvider.class);
        bindFactory(app.webservice.api.ProfileCompletionApi.class, app.di.providers.ProfileCompletionApiProvider.class);
        bindFactory(app.webservice.api.ReferenceDataApi.class, app.di.providers.ReferenceDataApiFactory.class);
        bindFactory(app.webservice.api.RelationshipApi.class, app.di.providers.RelationshipApiProvider.class);
        bindFactory(retrofit2.Retrofit.Builder.class, app.di.providers.RetrofitBuilderFactory.class);
        bindFactory(app.booking2.LoadingState.class, app.di.providers.SharedStateProvider.class);
        bindFactory(app.event.bus.EventBus.class, app.di.providers.SingletonHolderProvider.class);
        bindFactory(app.webservice.api.SuperPropertiesApi.class, app.di.providers.SuperPropertiesApiProvider.class);
        bindFactory(app.webservice.api.SurveyApi.class, app.di.providers.SurveyApiProvider.class);
        bindFactory(app.webservice.api.TermsApi.class, app.di.providers.TermsApiProvider.class);
        bindFactory(app.webservice.api.UploadApi.class, app.di.providers.UploadApiProvider.class);
        bindFactory(app.webservice.api.VerificationApi.class, app.di.providers.VerificationApiProvider.class);
        bindFactory(app.webservice.api.VerificationStatusApi.class, app.di.providers.VerificationStatusApiFactory.class);
        bindFactory(app.webservice.api.VideoApi.class, app.di.providers.VideoApiProvider.class);
        bindFactory(app.flags.FlagStore.class, app.flags.FlagStoreFactory.class);
        bindFactory(app.flags.FlagPreferences.class, app.flags.FlagStoreFactory.class);
        bindFactory(app.lifecycle.BackgroundChecker.class, app.lifecycle.BackgroundCheckerFactory.class);
        bindFactory(app.lifecycle.SessionLifecycleCallbacks.class, app.lifecycle.SessionLifecycleCallbacksFactory.class);
        bindFactory(app.mentalhealth.MentalHealthOrderStore.class, app.mentalhealth.MentalHealthOrderStoreFactory.class);
        bindFactory(app.mentalhealth.MentalHealthOrder.class, app.mentalhealth.MentalHealthOrderStoreFactory.class);
        bindFactory(app.mibevo.ConnectorCallbacks.class, app.mibevo.ConnectorCallbacksProvider.class);
        bindFactory(app.mibevo.ConnectorFactory.class, app.mibevo.ConnectorFactoryProvider.class);
        bindFactory(app.mibevo.ConnectorManager.class, app.mibevo.ConnectorManagerProvider.class);
        bindFactory(app.booking2.PermissionRequester.class, app.mibevo.consultation.ConsultationServiceFactory.class);
        // PermissionRequester is the first type bound to ConsultationServiceFactory, so
        // PermissionManager gets the object cached under PermissionRequester and both interfaces
        // reach the same instance.
        bindFactory(app.booking2.PermissionManager.class, app.mibevo.consultation.ConsultationServiceFactory.class);
        bindFactory(app.navigation.deeplink.AppointmentNavigator.class, app.navigation.deeplink.AppointmentNavigatorFactory.class);
        bindFactory(app.navigation.deeplink.AppointmentNavigation.class, app.navigation.deeplink.AppointmentNavigatorFactory.class);
        bindFactory(app.navigation.deeplink.BranchDeepLinkSource.class, app.navigation.deeplink.BranchDeepLinkSourceFactory.class);
        bindFactory(app.navigation.deeplink.DeepLinkSource.class, app.navigation.deeplink.BranchDeepLinkSourceFactory.class);
        bindFactory(app.navigation.deeplink.AnchorViewLocator.class, app.navigation.deeplink.ViewLocatorProvider.class);
        bindFactory(app.navigation.deeplink.ViewLocator.class, app.navigation.deeplink.ViewLocatorProvider.class);
        bindFactory(app.network.auth.TokenAuthenticator.class, app.network.auth.TokenAuthenticatorProvider.class);
        bindFactory(app.network.auth.TokenInterceptor.class, app.network.auth.TokenInterceptorProvider.class);
        bindFactory(app.onboarding.AccountCreateUseCase.class, app.onboarding.AccountCreateUseCaseFactory.class);
        bindFactory(app.onboarding.ActivationCodeUseCase.class, app.onboarding.ActivationCodeUseCaseFactory.class);
        bindFactory(app.onboarding.AdapterNavigationHolder.class, app.onboarding.AdapterNavigationHolderFactory.class);
        bindFactory(app.onboarding.MedicalHistoryHolder.class, app.onboarding.MedicalHistoryHolderFactory.class);
        bindFactory(app.onboarding.PatientHistoryDependencies.class, app.onboarding.PatientHistoryDependenciesFactory.class);
        bindFactory(app.patientapi.AuthManager.class, app.patientapi.AuthManagerFactory.class);
        bindFactory(app.patientapi.AuthService.class, app.patientapi.AuthManagerFactory.class);
        bindFactory(app.patientapi.CustomProgressDialogManager.class, app.patientapi.ProgressDialogManagerProvider.class);
        bindFactory(app.payment.StripePaymentGateway.class, app.payment.StripePaymentGatewayFactory.class);
        bindFactory(app.payment.PaymentGateway.class, app.payment.StripePaymentGatewayFactory.class);
        bindFactory(app.pin.PinStore.class, app.pin.PinStoreFactory.class);
        bindFactory(app.pin.PinPreferences.class, app.pin.PinStoreFactory.class);
        bindFactory(app.provider.wrappers.AccountWrapper.class, app.provider.wrappers.AccountWrapperFactory.class);
        bindFactory(app.provider.wrappers.AppointmentsCacheWrapper.class, app.provider.wrappers.AppointmentsCacheWrapperFactory.class);
        bindFactory(app.provider.wrappers.AppointmentsApiWrapper.class, app.provider.wrappers.AppointmentsCacheWrapperFactory.class);
        bindFactory(app.provider.wrappers.MentalHealthWrapper.class, app.provider.wrappers.MentalHealthWrapperFactory.class);
        bindFactory(app.provider.wrappers.MibevoPortalUrlWrapper.class, app.provider.wrappers.MibevoPortalUrlWrapperFactory.class);
        bindFactory(app.provider.wrappers.RoomKeyWrapper.class, app.provider.wrappers.MibevoPortalUrlWrapperFactory.class);
        bindFactory(app.provider.wrappers.PrescriptionProvidersWrapper.class, app.provider.wrappers.PrescriptionProvidersWrapperFactory.class);
        bindFactory(app.provider.wrappers.UserProfileWrapper.class, app.provider.wrappers.UserProfileWrapperFactory.class);
        bindFactory(app.provider.wrappers.PatientDetailsWrapper.class, app.provider.wrappers.UserProfileWrapperFactory.class);
        bindFactory(app.signalr.SignalRLogger.class, app.signalr.LoggerProvider.class);
        bindFactory(app.signalr.NotificationHubManager.class, app.signalr.NotificationHubManagerFactory.class);
        bindFactory(app.signalr.SignalRHubHolder.class, app.signalr.SignalRHubHolderFactory.class);
        bindFactory(com.syrolio.signalr.SignalRTimerManager.class, app.signalr.SignalRTimerManagerFactory.class);
        bindFactory(com.syrolio.signalr.controller.AppointmentSignalRHubListener.class, app.signalr.appointment.AppointmentSignalRHubListenerProvider.class);
        bindFactory(app.signalr.appointment.SignalRAppointmentStatusSource.class, app.signalr.appointment.AppointmentSignalRHubListenerProvider.class);
        bindFactory(app.signalr.appointment.AppointmentStatusNotifier.class, app.signalr.appointment.AppointmentStatusNotifierProvider.class);
        bindFactory(app.signalr.appointment.ConnectionErrorCallback.class, app.signalr.appointment.ConnectionErrorCallbackProvider.class);
        bindFactory(app.signalr.appointment.SignalRConnectionManager.class, app.signalr.appointment.SignalRConnectionManagerProvider.class);
        bindFactory(app.storage.preferences.PreferenceStores.class, app.storage.preferences.PreferenceStoresProvider.class);
        bindFactory(app.storage.preferences.fcm.FcmPreferences.class, app.storage.preferences.fcm.FcmPreferencesProvider.class);
        bindFactory(app.storage.preferences.fcm.FcmTokenStore.class, app.storage.preferences.fcm.FcmPreferencesProvider.class);
        bindFactory(app.storage.preferences.verification.VerificationPreferences.class, app.storage.preferences.verification.VerificationPreferencesProvider.class);
        bindFactory(app.storage.preferences.verification.VerificationStore.class, app.storage.preferences.verification.VerificationPreferencesProvider.class);
        bindFactory(app.ui.appointment.text.SpannableTextHelper.class, app.ui.appointment.text.SpannableTextHelperFactory.class);
        bindFactory(app.ui.tags.NoNetworkBroadcaster.class, app.ui.tags.NoNetworkBroadcasterFactory.class);
        bindFactory(app.ui.tags.NoNetworkListener.class, app.ui.tags.NoNetworkBroadcasterFactory.class);
        bindFactory(app.waitingroom.receiver.TestResultReceiver.class, app.waitingroom.receiver.ReceiverProvider.class);
        // bindViewModel also uses ConsultationViewModelProvider for ConsultationViewModel, but it
        // records nothing in factoryTypes. This call therefore creates a second FactoryProvider,
        // and ConnectionListener comes from a separate factory object.
        bindFactory(app.mibevo.ConnectionListener.class, consultation.hub.ConsultationViewModelProvider.class);
        bindFactory(g.a.j1.mentalhealth.MentalHealthInteractor.class, g.a.j1.mentalhealth.MentalHealthInteractorFactory.class);
        bindFactory(g.a.j1.mentalhealth.MentalHealthSectionsReorderer.class, g.a.j1.mentalhealth.MentalHealthSectionsReordererFactory.class);
        bindFactory(g.a.j1.mibevo.MibevoInteractor.class, g.a.j1.mibevo.MibevoInteractorFactory.class);
        bindFactory(retrofit2.Retrofit.class, app.di.providers.RetrofitFactory.class);
        bindFactory(api.network.NetworkUtils.class, app.di.providers.ConstantProvider.class);
        bindFactory(app.store.ReactiveStore.class, app.di.providers.DefaultServiceFactory.class);
        bindFactory(io.reactivex.subjects.PublishSubject.class, app.di.providers.PublishSubjectFactory.class);
        // TokenApi is bound to a TokenApiProvider object directly, not through bindFactory. It
        // receives a FactoryProvider for RetrofitProvider rather than a provider of the Retrofit
        // bound just above to RetrofitFactory, so the Retrofit behind TokenApi comes from another
        // factory. The value it returns is cached like that of any other bound type.
        bindings.put(app.webservice.api.TokenApi.class, new app.di.providers.TokenApiProvider((Provider) new FactoryProvider(app.di.providers.RetrofitProvider.class)));
        // Retrofit.Builder is unscoped, so no builder is stored in instances and each request
        // calls RetrofitBuilderFactory's get again.
        unscoped.add(retrofit2.Retrofit.Builder.class);
        // PublishSubject is unscoped too. Requests for PublishSubject<T>, for any T, reach this
        // binding, because resolve drops the type arguments of a parameterized type that has no
        // generic binding.
        unscoped.add(io.reactivex.subjects.PublishSubject.class);
        bindFactory(app.webservice.api.DownloadApi.class, app.di.providers.DownloadApiFactory.class);
        // Each store reads its own preferences file.
        bindWithPreferences(app.deeplink.DeepLinkStore.class, app.di.providers.DeepLinkPreferencesFactory.class);
        // Each bindWithPreferences call replaces the store's bindFactory binding above with an
        // instance built by its constructor, and rebinds the app interfaces the store class
        // declares. Example: FcmPreferences was bound to FcmPreferencesProvider. It is now built
        // through its single public constructor, whose SharedPreferences parameter gets
        // FcmPreferencesFactory's value. FcmTokenStore, bound to provider(FcmPreferences), follows
        // this new binding.
        bindWithPreferences(app.storage.preferences.fcm.FcmPreferences.class, app.di.providers.FcmPreferencesFactory.class);
        bindWithPreferences(app.storage.preferences.verification.VerificationPreferences.class, app.di.providers.LoginPreferencesFactory.class);
        bindWithPreferences(app.mentalhealth.MentalHealthOrderStore.class, app.di.providers.MentalHealthPreferencesFactory.class);
        bindWithPreferences(app.flags.FlagStore.class, app.di.providers.MibevoPreferencesFactory.class);
        // AppPreferences has no earlier binding, so this call is its only one, and the app
        // interfaces it declares now resolve to it as well.
        bindWithPreferences(app.preferences.AppPreferences.class, app.di.providers.RatingPreferencesFactory.class);
        bindWithPreferences(app.pin.PinStore.class, app.di.providers.SecurityPreferencesFactory.class);
        bindFactory(app.resources.StringProvider.class, app.resources.ContextStringProviderFactory.class);
        // TokenAuthenticatorProvider's first type is TokenAuthenticator, so an
        // okhttp3.Authenticator request returns the cached TokenAuthenticator. The next line
        // likewise binds BookingFlow to the object cached under BookAppointmentFlow.
        bindFactory(okhttp3.Authenticator.class, app.network.auth.TokenAuthenticatorProvider.class);
        bindFactory(app.booking.flow.BookingFlow.class, app.booking.appointment.BookAppointmentFlowProvider.class);
        // The two use cases share the UseCase interface and are told apart by their parameter type.
        genericBindings.put("app.onboarding.UseCase<app.onboarding.AccountCreateUseCase$AccountCreateParams>",
                new FactoryProvider(app.onboarding.AccountCreateUseCaseFactory.class));
        // The key has to equal getTypeName() of the requested parameterized type exactly. These
        // FactoryProviders are separate from the ones bindFactory made for AccountCreateUseCase
        // and ActivationCodeUseCase, and generic bindings are not cached. A request by interface
        // and one by class therefore go through different factory objects.
        genericBindings.put("app.onboarding.UseCase<app.onboarding.ActivationCodeUseCase$ActivationCodeParams>",
                new FactoryProvider(app.onboarding.ActivationCodeUseCaseFactory.class));
        // Interfaces with one implementation in the app are bound to it.
        bindImplementation(app.analytics.AnalyticsEventBuilder3.class, app.analytics.AnalyticsEventBuilderImpl.class);
        // bindImplementation only fills types with no binding yet, so these calls never override
        // the factory bindings above. Each interface then resolves its implementation.
        // AnalyticsEventBuilder3 resolves AnalyticsEventBuilderImpl, which bindFactory tied to
        // DefaultEventFactory, and the result is cached under both classes, so the two names share
        // one object.
        bindImplementation(app.analytics.AnalyticsEventBuilder.class, app.analytics.DependentSlotsEventBuilder.class);
        bindImplementation(app.analytics.AnalyticsEventBuilder2.class, app.analytics.CancellationEventBuilderImpl.class);
        bindImplementation(app.analytics.BookingEventBuilder.class, app.analytics.BookingEventBuilderImpl.class);
        // BookingEventBuilder and BookingEventFactory both resolve BookingEventBuilderImpl, which
        // construct builds once and caches, so within one graph both interfaces return the same
        // builder object.
        bindImplementation(app.analytics.BookingEventFactory.class, app.analytics.BookingEventBuilderImpl.class);
        bindImplementation(app.analytics.ClockEvents.class, app.analytics.ClockEventBuilder.class);
        bindImplementation(app.analytics.FragmentNavigationHelper.class, app.analytics.FragmentNavigationHelperImpl.class);
        bindImplementation(app.analytics.FulfilmentEvents.class, app.analytics.FulfilmentEventBuilder.class);
        bindImplementation(app.analytics.MedicalHistoryEvents.class, app.analytics.MedicalHistoryEventBuilder.class);
        bindImplementation(app.analytics.PharmacyAnalytics.class, app.analytics.PharmacyEventBuilderImpl.class);
        bindImplementation(app.analytics.PlanSubmissionEvents.class, app.analytics.PlanSubmissionEventBuilder.class);
        bindImplementation(app.appointment.details.AppointmentsSource.class, app.appointment.details.AppointmentsDataProvider.class);
        bindImplementation(app.booking2.AppDependencies.class, app.booking2.AppDependenciesImpl.class);
        bindImplementation(app.booking2.AppointmentSession.class, app.booking2.SyncTask.class);
        bindImplementation(app.booking2.CancellableBooking.class, app.booking2.GpPracticesRepository.class);
        bindImplementation(app.booking2.ClinicService.class, app.booking2.PrescriptionRepository.class);
        bindImplementation(app.booking2.CancellablePatient.class, app.booking2.TitleRepository.class);
        bindImplementation(app.booking2.CancellableReferral.class, app.booking2.CancelableTaskHolder.class);
        bindImplementation(app.booking2.HealthConcernsRepository.class, app.booking2.HealthConcernsLoader.class);
        bindImplementation(app.booking2.MarkerInterface.class, app.booking2.VerificationStatusSource.class);
        bindImplementation(app.booking2.ProfileRepository.class, app.booking2.ProfileHolder.class);
        bindImplementation(app.booking2.ProfileStore.class, app.booking2.SimpleLoader.class);
        bindImplementation(app.booking2.ReferralContract.class, app.booking2.AsyncTaskHolder.class);
        // ReferralListContract resolves BrandPresenter, which has no binding. Both classes are
        // unscoped at the top of initialize, so every request constructs a new BrandPresenter.
        bindImplementation(app.booking2.ReferralListContract.class, app.booking2.BrandPresenter.class);
        bindImplementation(app.booking2.TooltipManager.class, app.booking2.TooltipManagerImpl.class);
        // ReferralListPresenter has no binding, so construct builds it through its one public
        // constructor. Its NoNetworkListener parameter is bound to provider(NoNetworkBroadcaster),
        // the first type of NoNetworkBroadcasterFactory. The presenter's dataSource is therefore
        // the graph's cached NoNetworkBroadcaster, and ResultRequestListener's no-network calls
        // reach that object.
        bindImplementation(app.booking2.UpdatedTermsReceiver.class, app.booking2.ReferralListPresenter.class);
        bindImplementation(app.onboarding.ProfileUpdate.class, app.onboarding.ProfileUpdateInteractor.class);
        bindImplementation(app.ui.appointment.factory.PresenterFactory.class, app.ui.appointment.factory.PresenterFactoryImpl.class);
        unscoped.add(java.util.concurrent.atomic.AtomicBoolean.class);
        unscoped.add(java.util.concurrent.atomic.AtomicInteger.class);
        // Each hub connection manager has a connection of its own (HubInvokeAction stops the one it used).
        unscoped.add(app.signalr.appointment.SignalRConnectionManager.class);
        // HubConnection is unscoped as well, so resolve never keeps a HubConnection in instances;
        // each request reaches HubConnectionProvider again.
        unscoped.add(microsoft.aspnet.signalr.client.hubs.HubConnection.class);
        // DispatchingAndroidInjector looks entries up by the runtime class of the object being
        // injected, so a subclass needs an entry of its own; an object whose class is not listed
        // gets nothing from this map.
        activityInjectors.put(app.waitingroom.receiver.NetworkChangeReceiver.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.firebase.MyFirebaseMessagingService.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.services.SignalRService.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.auth.SignUpActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.auth.SignUpActivity2.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.AppointmentDoctorActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.BookFollowUpActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.CancelAppointmentActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.FollowUpAppointmentsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.ForwardResultActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.HealthConcernSearchActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.HealthReviewActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.PostApptNotesActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.PostApptSurveyActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.ReferralConsentActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.booking.UnverifiedPatientsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.dialog.StyledAlertDialogBuilder.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.ixsafen.verification.IxsafenSubmitActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.profile.EmergencyContactEditActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.profile.PlanDetailsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.profile.PracticeListActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.profile.ProfileGpAddressActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.profile.ProfileSettingsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.profile.ValidatedInputActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.review.order.ReviewOrderActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.signup.AddDependantActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.signup.BookingPhoneActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.signup.PaymentActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.signup2.CreateAccountActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.signup2.ProfileCompletionActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(app.waitingroom.WaitingRoomActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.MainActivity.class, new ComponentInstanceFactory54(this));
        activityInjectors.put(com.syrolio.activities.MentalHealthActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.VerificationInfoActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.AddVoucherActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.AppointmentDetailsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.AppointmentDetailsBookedActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.AppointmentDetailsPastActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.AppointmentNotesConsentInfoActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.AppointmentPastFeedbackActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.ApptChangeLocationActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.BeforeYouBookActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.BookAppointmentActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.BookAppointmentAddCardActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.BookAppointmentChooseDoctorActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.BookAppointmentChooseHealthConcernActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.BookHealthReviewActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.BookedHealthReviewDetailsActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.CancelAppointmentActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.EditPreferredPostcodeActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.HealthReviewInfoActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.LegacyBookAppointmentActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.PickFollowUpAppointmentActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.PlanBenefitsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.ReferralConsentInfoActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.RescheduleAppointmentActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.SpecialistReviewActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.UnverifiedUsersActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.WhatWeDoNotTreatActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.appointment.WhoCanYouBookForActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.authentication.AddProfilePhoto.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.authentication.CreateAccountActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.authentication.CreateAccountVoucherActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.authentication.ForgotPasswordActivity.class, new ComponentInstanceFactory03(this));
        activityInjectors.put(com.syrolio.activities.authentication.LockActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.authentication.LoginActivity.class, new ComponentInstanceFactory09(this));
        activityInjectors.put(com.syrolio.activities.authentication.VerifyIdentity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.authentication.VerifyPrivelixActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.authentication.VerifyPrivelixWhyAskingLinkActivity.VerifyPrivelixWhyAskingLinkActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.ixsafen.IxsafenVerificationActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.ixsafen.VerificationSubmittedActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.main.HowItWorksActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.medhistory.BmiGuideActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.medhistory.BodyMeasurementsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.medhistory.MedicalHistoryEditActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.medhistory.SelectFamilyMemberActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.medhistory.SelectSocialHistoryItemsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.medhistory.SocialHistoryActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.medhistory.diagnostictest.TorbeVanActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.mibevo.ConsultationActivity.class, new ComponentInstanceFactory63(this));
        activityInjectors.put(com.syrolio.activities.partnerportal.CompleteProfileFlowActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.partnerportal.TermsAndConditionsActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.prescriptionDelivery.PrescriptionDeliveryHomeActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ChooseNhsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.CompleteProfileActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.EnterPrivateGpPracticeManually_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ManageMyAccountActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.PostcodeSearchActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ProfileEditPasswordActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ProfileGPDetailsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ProfileGPDetailsEditContactActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ProfileGPDetailsEditNhsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ProfileGPDetailsEditPrivateGPActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ProfileInfoActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ProfileInfoEditAddressActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.ProfileInfoEditEmailActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.QuaviNorActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.profile.SelectPracticeActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.signup.ActivationActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.signup.ActivationHelpActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.signup.ActivationVerificationActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.signup.ActivationVerificationVoucherActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.signup.AddFamilyMemberActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.signup.CodeReminderActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.signup.PaymentActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.signup.ResendOtpActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.startup.SplashActivity.class, new ComponentInstanceFactory10(this));
        activityInjectors.put(com.syrolio.activities.startup.WelcomeActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.upload.UploadActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.upload.UploadDetailsActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.waitingroom.WaitingRoomCameraActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.waitingroom.WaitingRoomConnGoodActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.waitingroom.WaitingRoomConnWeakActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.waitingroom.WaitingRoomConnectionActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.waitingroom.WaitingRoomHomeActivity_.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.waitingroom.WaitingRoomMicActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.webbrowser.WebBrowserActivity.class, new ComponentInstanceFactory08(this));
        activityInjectors.put(com.syrolio.activities.webbrowser.WebPdfActivity.class, new ComponentInstanceFactory08(this));
        // The same fragment classes are listed again in SubcomponentImpl's fragmentInjectors. A
        // fragment whose host injector was built from that map is looked up there. These root
        // entries serve injectors built from activityInjectors, such as the one
        // MembersInjectorBuilder installs.
        activityInjectors.put(app.appointment.book.listeners.StepTwoAppointmentFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.appointments.AppointmentsFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.appointments.AppointmentsFragmentWrapper.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.appointments.MedicalHistoryFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.appointments.PrescriptionsFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.appointments.UploadsFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.diagnostic.details.DiagnosticDetailsFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.prescriptions.ui.PrescriptionDetailsFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.profile.contactdetails.ContactDetailsFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.profile.contactdetails.EmergencyContactFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.profile.contactdetails.GpDetailsFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.profile.contactdetails.GpDetailsResultFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.torbevan.Hl7NotesFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.torbevan.TorbeVanFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.tormevex.AlcoholGuidelinesFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.ui.profile.listeners.ProfileFragmentBase.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.PostcodeSearchFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.PrescriptionFulfilmentTypeFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.activities.EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.activities.pharmacies.PrescriptionPharmacyListFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.appointment.SpecialistReviewNotesFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.appointment.book.PostApptSurveyFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.getstarted.GetStartedFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.ixsafen.EnterAddressFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.mentalhealth.MentalHealthPageFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.mentalhealth.MentalHealthSectionFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.menu.AboutUsFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.menu.HomeFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.menu.ProfileFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.menu.TestDeviceFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.prescriptions.PrescriptionsDeliveryConfirmationFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(com.syrolio.fragments.prescriptions.PrescriptionsReviewOrderFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.consent.dialog.ConsentConfirmDialog.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.lifecycle.FulfilmentExitDialogFragment.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.dialog.ReferralConsentDialog.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.dialog.GetVerifiedDialog.class, new ComponentInstanceFactory25(this));
        activityInjectors.put(app.dialog.ExitPaymentDialogFragment.class, new ComponentInstanceFactory25(this));
    }

    /**
     * Binds type to the app's factory class factoryClass, built with providers from this graph. The
     * other types bound to the same factory share the instance of the first one.
     */
    public void bindFactory(Class<?> type, Class<? extends Provider> factoryClass) {
        // The first bindFactory call for a factory class owns the FactoryProvider. Every later
        // type on that factory resolves the first type through this graph, so all of them share
        // whatever is cached under it. Calling again with the first type itself replaces its
        // FactoryProvider with a new one, whose factory object is built again on next use.
        Class<?> first = factoryTypes.get(factoryClass);
        if (first == null || first == type) {
            factoryTypes.put(factoryClass, type);
            bindings.put(type, new FactoryProvider(factoryClass));
        } else {
            // provider(first) is lazy: first is resolved only when this type is requested. If
            // first's binding is replaced later in initialize, this type follows the replacement.
            bindings.put(type, provider(first));
        }
    }

    /**
     * Binds type, and the app interfaces it implements that are bound to its factory, to an instance
     * built by its constructor with the preferences that preferencesFactory opens.
     */
    public void bindWithPreferences(final Class<?> type, Class<? extends Provider> preferencesFactory) {
        // A FactoryProvider that belongs to this binding alone. The preferences factory object is
        // built on first use and kept, and its get runs once each time the store is constructed.
        final Provider<?> preferences = new FactoryProvider(preferencesFactory);
        Provider<Object> provider = new Provider<Object>() {
            @Override
            public Object get() {
                // The store is built by reflection each time this provider's get runs. After the
                // first success, resolve caches it unless its class is unscoped, so the
                // constructor normally runs once per graph.
                Constructor<?> constructor = injectConstructor(type);
                Type[] parameters = constructor.getGenericParameterTypes();
                Object[] arguments = new Object[parameters.length];
                for (int i = 0; i < parameters.length; i++) {
                    // Compared with ==, so only a parameter declared exactly as SharedPreferences
                    // receives this store's preferences. Any other parameter, including a
                    // Provider<SharedPreferences>, is taken from the graph, where it would get the
                    // DeepLinkPreferencesFactory binding. instance throws if the graph has nothing
                    // for the parameter.
                    arguments[i] = parameters[i] == android.content.SharedPreferences.class
                            ? preferences.get() : instance(parameters[i]);
                }
                try {
                    return constructor.newInstance(arguments);
                } catch (ReflectiveOperationException e) {
                    // Reflection failures, including an exception thrown inside the store's
                    // constructor, come out as an IllegalStateException naming the store.
                    throw new IllegalStateException("Cannot create " + type.getName(), e);
                }
            }
        };
        bindings.put(type, provider);
        // getInterfaces returns only the interfaces type declares itself, not those of its
        // superclasses or superinterfaces. Foreign ones, such as java or android interfaces, are
        // skipped, so their bindings, if any, stay as they were.
        for (Class<?> supertype : type.getInterfaces()) {
            if (!isForeign(supertype)) {
                bindings.put(supertype, provider(type));
            }
        }
    }

    /** Binds type to the instance of implementation that this graph provides. */
    public void bindImplementation(Class<?> type, Class<?> implementation) {
        // Skipped when type is already bound, so a binding made earlier by bindFactory or
        // bindWithPreferences takes precedence over this call.
        if (!bindings.containsKey(type)) {
            bindings.put(type, provider(implementation));
        }
    }

    public void bindInstance(Class<?> type, Object instance) {
        // Stored in instances, which resolve checks before bindings, so the object is returned as
        // it is for this exact class.
        instances.put(type, instance);
    }

    public void bindViewModel(Class<?> type) {
        viewModelProviders.put((Class) type, (Provider) provider(type));
    }

    public void bindViewModel(Class<?> type, Class<? extends Provider> factoryClass) {
        viewModelProviders.put((Class) type, (Provider) new FactoryProvider(factoryClass));
    }

    /** A provider that asks this graph for type on each get(). */
    public <T> Provider<T> provider(final Type type) {
        // Nothing is resolved when the provider is created. Each get calls instance, so the result
        // follows the type's scoping, and an unbound type fails only at get time, with
        // IllegalStateException. FactoryProvider relies on this to hand a factory's Provider
        // parameters over unresolved.
        return new Provider<T>() {
            @Override
            public T get() {
                return (T) instance(type);
            }
        };
    }

    public Object instance(Type type) {
        Object value = resolve(type, new HashSet<Class<?>>());
        // resolve reports every failure to provide as null; this turns that null into an exception
        // naming the requested type.
        if (value == null) {
            throw new IllegalStateException("No binding for " + type);
        }
        return value;
    }

    /** The value for type, or null when this graph cannot provide it. */
    Object resolve(Type type, Set<Class<?>> pending) {
        // Checked first, by name. A request for UseCase<AccountCreateParams> matches its entry
        // exactly, while a raw UseCase request matches no key and falls through to the class
        // checks below.
        Provider<?> generic = genericBindings.get(type.getTypeName());
        if (generic != null) {
            return generic.get();
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type raw = parameterized.getRawType();
            if (raw == Provider.class || raw == Lazy.class) {
                Type element = parameterized.getActualTypeArguments()[0];
                // Checked now, with the current pending set, so that an impossible Provider or
                // Lazy is reported at once. An unbound class that is already being built makes
                // this return null, and the enclosing construct then gives up.
                if (!canResolve(element, pending)) {
                    return null;
                }
                Provider<Object> provider = provider(element);
                // DoubleCheck.lazy resolves the element on its first get and keeps that value for
                // later gets. A plain Provider asks the graph on every get, following the
                // element's own scoping. Neither wrapper is cached in instances, because this
                // returns before the caching step.
                return raw == Lazy.class ? DoubleCheck.lazy(provider) : provider;
            }
            // Any other parameterized type loses its type arguments here, so a request for
            // PublishSubject<String> is looked up and cached as PublishSubject.
            type = raw;
        }
        // Type variables, wildcards and generic array types cannot be provided.
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> cls = (Class<?>) type;
        Object instance = instances.get(cls);
        // Cached and bound instances are returned before the pending check, so the three
        // application objects and any value built earlier resolve even in the middle of a cycle.
        if (instance != null) {
            return instance;
        }
        // The class is already being built further up this construct chain, so building it again
        // would never end. Returning null makes the caller's construct fail instead.
        if (pending.contains(cls)) {
            return null;
        }
        // Marked before the binding or constructor runs, so that a request for the same class made
        // while it is being built is seen as a cycle.
        pending.add(cls);
        try {
            Object value;
            Provider<?> binding = bindings.get(cls);
            if (binding != null) {
                // A binding takes precedence over construction. An IllegalStateException from it,
                // for example from a FactoryProvider that cannot meet a parameter, passes up to
                // the caller.
                value = binding.get();
            } else {
                value = construct(cls, pending);
            }
            // Caching rule, traced for SignUpSession: its binding resolves BookingSessionManager,
            // which that inner call stores under BookingSessionManager; the same object is then
            // stored under SignUpSession here. A null is never stored, so a construction that
            // failed is tried again on the next request.
            if (value != null && !unscoped.contains(cls) && !ViewModel.class.isAssignableFrom(cls)) {
                instances.put(cls, value);
            }
            return value;
        } finally {
            // Removed even when the binding throws, so that a later request sharing this set, such
            // as injectMembers's resolve after its canResolve, does not find the class still
            // marked.
            pending.remove(cls);
        }
    }

    /**
     * Mirrors resolve without building or caching anything. A bound or cached class counts as
     * resolvable without looking at what its binding needs, so true here can still end in
     * IllegalStateException from resolve. An unbound class is checked by the same constructor
     * rules as construct, recursively through each parameter.
     */
    boolean canResolve(Type type, Set<Class<?>> pending) {
        if (genericBindings.containsKey(type.getTypeName())) {
            return true;
        }
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            if (raw == Provider.class || raw == Lazy.class) {
                return canResolve(((ParameterizedType) type).getActualTypeArguments()[0], pending);
            }
            type = raw;
        }
        if (!(type instanceof Class)) {
            return false;
        }
        Class<?> cls = (Class<?>) type;
        if (instances.containsKey(cls) || bindings.containsKey(cls)) {
            return true;
        }
        // A class already on the pending path counts as unresolvable here, because resolve would
        // return null for it.
        if (!isInjectable(cls) || pending.contains(cls)) {
            return false;
        }
        // Zero or several public constructors make the class unresolvable here, just as they make
        // construct return null.
        Constructor<?> constructor = injectConstructor(cls);
        if (constructor == null) {
            return false;
        }
        pending.add(cls);
        try {
            // Generic parameter types are checked, so Provider, Lazy and generic bindings are
            // judged as resolve will handle them.
            for (Type parameter : constructor.getGenericParameterTypes()) {
                if (!canResolve(parameter, pending)) {
                    return false;
                }
            }
            return true;
        } finally {
            pending.remove(cls);
        }
    }

    /** Builds cls with its one public constructor, or null when a parameter has no binding. */
    private Object construct(Class<?> cls, Set<Class<?>> pending) {
        // A class that fails isInjectable, or one with zero or several public constructors, gives
        // null rather than an exception; the caller decides whether that is an error.
        if (!isInjectable(cls)) {
            return null;
        }
        Constructor<?> constructor = injectConstructor(cls);
        if (constructor == null) {
            return null;
        }
        // Generic parameter types are used so that Provider, Lazy and generic bindings are
        // recognised for each argument.
        Type[] parameters = constructor.getGenericParameterTypes();
        Object[] arguments = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            arguments[i] = resolve(parameters[i], pending);
            // Gives up at the first parameter the graph cannot provide. Arguments resolved before
            // it stay cached in instances even though this object is never created.
            if (arguments[i] == null) {
                return null;
            }
        }
        try {
            // ReflectiveOperationException includes InvocationTargetException, so an exception
            // thrown by the constructor itself also comes out as IllegalStateException.
            return constructor.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    private static Constructor<?> injectConstructor(Class<?> cls) {
        // getConstructors lists public constructors only, so a class whose constructors are all
        // non-public counts as having none and cannot be built.
        Constructor<?>[] constructors = cls.getConstructors();
        return constructors.length == 1 ? constructors[0] : null;
    }

    /**
     * The app's own concrete classes, except models, views, dialogs, fragments, activities and
     * services, which the app creates itself.
     */
    static boolean isInjectable(Class<?> cls) {
        // Non-static member classes are excluded because they need an enclosing instance, and
        // interfaces, abstract classes and enums cannot be created by a constructor call. A static
        // nested app class such as AppBaseActivity.ActivityBinding passes these checks, but it
        // still needs a resolvable AppBaseActivity parameter to be built.
        if (cls.isInterface() || cls.isPrimitive() || cls.isArray() || cls.isEnum()
                || Modifier.isAbstract(cls.getModifiers()) || cls.getEnclosingClass() != null && !Modifier.isStatic(cls.getModifiers())
                || Throwable.class.isAssignableFrom(cls)
                || View.class.isAssignableFrom(cls) || Dialog.class.isAssignableFrom(cls)
                || Fragment.class.isAssignableFrom(cls) || Activity.class.isAssignableFrom(cls)
                || Service.class.isAssignableFrom(cls) || Application.class.isAssignableFrom(cls)) {
            return false;
        }
        // Passing the structural checks is not enough: a concrete class in a foreign package, such
        // as an okhttp3 or java.util class, is never built by reflection and needs a binding.
        return !isForeign(cls);
    }

    static boolean isForeign(Class<?> cls) {
        // A plain prefix test on the binary class name. "android." does not cover "androidx.",
        // which has an entry of its own, and "org." covers org.json. Among com.syrolio packages
        // only webservice.entities is listed, so every other com.syrolio class is injectable.
        for (String prefix : FOREIGN_PACKAGES) {
            if (cls.getName().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static final String[] FOREIGN_PACKAGES = {"android.", "androidx.", "java.", "javax.", "kotlin.",
            "kotlinx.", "dagger.", "io.reactivex.", "okhttp3.", "okio.", "retrofit2.", "com.google.",
            "org.", "io.branch.", "com.syrolio.webservice.entities.", "g.a.patientmodels."};

    /** Fills the non-private fields of instance that are still empty and that the graph can provide. */
    public void injectMembers(Object instance) {
        // Uses this graph. SubcomponentImpl and FragmentBuilder call the two-argument form to
        // inject from an activity's graph instead.
        injectMembers(instance, this);
    }

    void injectMembers(Object instance, AppComponentImpl graph) {
        // The walk runs from the runtime class upward and stops at the first superclass in a
        // foreign package, so fields of android or androidx base classes are never touched. For a
        // screen extending AppBaseActivity it includes the subclass, AppBaseActivity and
        // com.syrolio.base.BaseActivity, which is not foreign.
        for (Class<?> cls = instance.getClass(); cls != null && !isForeign(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static and final fields are never set, and neither are private or synthetic
                // ones. Primitives cannot hold null, so the still-empty test could not apply, and
                // ViewModel-typed fields are skipped. In AppBaseActivity, navigationViewModel is
                // skipped this way, while viewModelFactory, public and of the bound type
                // ViewModelProvider.Factory, qualifies.
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || Modifier.isPrivate(modifiers)
                        || field.isSynthetic() || field.getType().isPrimitive()
                        || ViewModel.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // A field that already holds a value is left alone, so values set by the class
                    // itself or by an earlier inject call are kept.
                    if (field.get(instance) != null) {
                        continue;
                    }
                    // One set per field, shared by the check and the build so that both see the
                    // same chain; it starts empty because injection is not part of a constructor
                    // chain.
                    Set<Class<?>> pending = new HashSet<>();
                    // canResolve comes first, so a field the graph cannot provide stays null
                    // instead of making instance throw. graph is the subcomponent when an activity
                    // or its fragments are injected, so the activity and objects built with it can
                    // be assigned.
                    if (graph.canResolve(field.getGenericType(), pending)) {
                        Object value = graph.resolve(field.getGenericType(), pending);
                        // resolve is used rather than instance, so a construction that still fails
                        // leaves the field unset instead of throwing.
                        if (value != null) {
                            field.set(instance, value);
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    /** A factory of the app, built once with a provider from this graph for each constructor parameter. */
    final class FactoryProvider implements Provider<Object> {
        /**
         * The factory class of the app, built by reflection on the first call to get.
         */
        private final Class<? extends Provider> factoryClass;
        /**
         * The built factory; null until the first get succeeds.
         */
        private Provider<?> factory;

        FactoryProvider(Class<? extends Provider> factoryClass) {
            this.factoryClass = factoryClass;
        }

        @Override
        public synchronized Object get() {
            // get is synchronized, so concurrent first calls build the factory once; after that
            // each call only delegates.
            if (factory == null) {
                // Takes the first public constructor that getConstructors reports. Its parameters
                // are all resolved now, when the factory is built, not when the factory's get
                // runs.
                Constructor<?> constructor = factoryClass.getConstructors()[0];
                Type[] parameters = constructor.getGenericParameterTypes();
                Object[] arguments = new Object[parameters.length];
                for (int i = 0; i < parameters.length; i++) {
                    Type parameter = parameters[i];
                    // A Provider<X> parameter gets a lazy provider of X from this graph, so X is
                    // needed only when the factory calls get on it. Every other parameter, Lazy<X>
                    // included, goes through instance, which throws IllegalStateException if the
                    // graph has nothing for it.
                    if (parameter instanceof ParameterizedType
                            && ((ParameterizedType) parameter).getRawType() == Provider.class) {
                        arguments[i] = provider(((ParameterizedType) parameter).getActualTypeArguments()[0]);
                    } else {
                        arguments[i] = instance(parameter);
                    }
                }
                try {
                    // factory is assigned only after construction succeeds, so after an exception
                    // the next get tries again from the start.
                    factory = (Provider<?>) constructor.newInstance(arguments);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + factoryClass.getName(), e);
                }
            }
            // Every get delegates to the factory, and this class does not keep the result. Keeping
            // one object per type is the work of the graph's instances map, which resolve fills
            // with this return value.
            return factory.get();
        }
    }

    /** Injects an object that the application injector handles (fragments outside a subcomponent, services, receivers). */
    public class MembersInjectorBuilder implements AndroidInjector.Factory<Object> {
        /**
         * The argument is ignored; the builder keeps no state of its own.
         */
        public MembersInjectorBuilder(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            // The instance passed to create is ignored. The returned injector works on the target
            // given to inject, using the graph that created this builder.
            return new AndroidInjector<Object>() {
                @Override
                public void inject(Object target) {
                    injectMembers(target);
                    // After member injection, a DaggerFragment or DaggerDialogFragment is given a
                    // newly built DispatchingAndroidInjector over activityInjectors, so fragments
                    // nested in it are looked up among the same entries.
                    injectFragmentInjector(target, AppComponentImpl.this.instance(DispatchingAndroidInjector.class));
                }
            };
        }
    }

    static void injectFragmentInjector(Object target, Object injector) {
        // Only these two support fragment base classes are handled; any other target gets member
        // injection alone.
        if (target instanceof DaggerFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector((DaggerFragment) target,
                    (DispatchingAndroidInjector<Object>) injector);
        } else if (target instanceof DaggerDialogFragment) {
            DaggerDialogFragment_MembersInjector.injectAndroidInjector((DaggerDialogFragment) target,
                    (DispatchingAndroidInjector<Object>) injector);
        }
    }

    /**
     * This class and every other subclass of MembersInjectorBuilder here only pass their
     * constructor argument on; each injects exactly as MembersInjectorBuilder does.
     */
    public final class AboutFragmentSubComponentBuilder extends MembersInjectorBuilder {
        public AboutFragmentSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AboutSubComponentBuilder extends MembersInjectorBuilder {
        public AboutSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AccountDetailSubComponentBuilder extends MembersInjectorBuilder {
        public AccountDetailSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AccountDetailSubcomponent02Builder extends MembersInjectorBuilder {
        public AccountDetailSubcomponent02Builder(Object unused) {
            super(unused);
        }
    }

    public final class AccountsSubComponentBuilder extends MembersInjectorBuilder {
        public AccountsSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AccountsSubcomponent02Builder extends MembersInjectorBuilder {
        public AccountsSubcomponent02Builder(Object unused) {
            super(unused);
        }
    }

    public final class ActivitySubComponent02Builder extends MembersInjectorBuilder {
        public ActivitySubComponent02Builder(Object unused) {
            super(unused);
        }
    }

    /** Builds the activity subcomponent that injects the activity and the fragments it hosts. */
    public final class ActivitySubComponentBuilder implements AndroidInjector.Factory<Object> {
        /**
         * The argument is ignored.
         */
        public ActivitySubComponentBuilder(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            // Each create call makes a new SubcomponentImpl, so every injected activity has its
            // own maps and instance cache. Anything the root graph can build is still shared
            // through the root's cache.
            return new SubcomponentImpl(instance);
        }
    }

    public final class AddCaseAttachmentSubcomponentBuilder extends MembersInjectorBuilder {
        public AddCaseAttachmentSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AddChildDialogSubComponentBuilder extends MembersInjectorBuilder {
        public AddChildDialogSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AddChildSubcomponentBuilder extends MembersInjectorBuilder {
        public AddChildSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AddMedHistorySubcomponentBuilder extends MembersInjectorBuilder {
        public AddMedHistorySubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AddNewCaseCategoryListComponentBuilder extends MembersInjectorBuilder {
        public AddNewCaseCategoryListComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AddNewCaseSubComponent02Builder extends MembersInjectorBuilder {
        public AddNewCaseSubComponent02Builder(Object unused) {
            super(unused);
        }
    }

    public final class AddOnFragmentSubComponentBuilder extends MembersInjectorBuilder {
        public AddOnFragmentSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class AppointmentsFragmentSubComponentBuilder extends MembersInjectorBuilder {
        public AppointmentsFragmentSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class CaseAttachmentComponentBuilder extends MembersInjectorBuilder {
        public CaseAttachmentComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class CaseDetailSubcomponentBuilder extends MembersInjectorBuilder {
        public CaseDetailSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ChangePasswordSubcomponentBuilder extends MembersInjectorBuilder {
        public ChangePasswordSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ChatDoctorSelectionComponentBuilder extends MembersInjectorBuilder {
        public ChatDoctorSelectionComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ChatFragmentSubcomponentBuilder extends MembersInjectorBuilder {
        public ChatFragmentSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ChatListComponentBuilder extends MembersInjectorBuilder {
        public ChatListComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ChatSelectDoctorComponentBuilder extends MembersInjectorBuilder {
        public ChatSelectDoctorComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ChatSessionDetailComponentBuilder extends MembersInjectorBuilder {
        public ChatSessionDetailComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ChildDetailsSubcomponentBuilder extends MembersInjectorBuilder {
        public ChildDetailsSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class CompleteCaseSubcomponentBuilder extends MembersInjectorBuilder {
        public CompleteCaseSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class EditMetricsSubcomponentBuilder extends MembersInjectorBuilder {
        public EditMetricsSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class FilledQuestionnaireMetricsSubcomponentBuilder extends MembersInjectorBuilder {
        public FilledQuestionnaireMetricsSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class FilledQuestionnaireSubcomponentBuilder extends MembersInjectorBuilder {
        public FilledQuestionnaireSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ForgotPasswordSubcomponent02Builder extends MembersInjectorBuilder {
        public ForgotPasswordSubcomponent02Builder(Object unused) {
            super(unused);
        }
    }

    /** Builds the activity subcomponent that injects the activity and the fragments it hosts. */
    public final class ForgotPasswordSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public ForgotPasswordSubcomponentBuilder(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            // Works like ActivitySubComponentBuilder: the instance passed in becomes the activity
            // that the new graph hands out for its own types.
            return new SubcomponentImpl(instance);
        }
    }

    public final class GoogleFitFragmentSubcomponentBuilder extends MembersInjectorBuilder {
        public GoogleFitFragmentSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class HomeActivitySubcomponent02Builder extends MembersInjectorBuilder {
        public HomeActivitySubcomponent02Builder(Object unused) {
            super(unused);
        }
    }

    public final class HomeActivitySubcomponentBuilder extends MembersInjectorBuilder {
        public HomeActivitySubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class InfectionSubComponentBuilder extends MembersInjectorBuilder {
        public InfectionSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class InitiateChatDialogFragmentSubcomponentBuilder extends MembersInjectorBuilder {
        public InitiateChatDialogFragmentSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class LabRemindersSubcomponentBuilder extends MembersInjectorBuilder {
        public LabRemindersSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    /** Builds the activity subcomponent that injects the activity and the fragments it hosts. */
    public final class LoginSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public LoginSubcomponentBuilder(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            return new SubcomponentImpl(instance);
        }
    }

    public final class LoginWithVerificationCodeSubComponentBuilder extends MembersInjectorBuilder {
        public LoginWithVerificationCodeSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    /** Builds the activity subcomponent that injects the activity and the fragments it hosts. */
    public final class MainActivityComponentBuilder implements AndroidInjector.Factory<Object> {
        public MainActivityComponentBuilder(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            return new SubcomponentImpl(instance);
        }
    }

    public final class MainComponentBuilder extends MembersInjectorBuilder {
        public MainComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class MedHistoryCategoryListSubcomponentBuilder extends MembersInjectorBuilder {
        public MedHistoryCategoryListSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class MedHistoryMetricListActivitySubcomponentBuilder extends MembersInjectorBuilder {
        public MedHistoryMetricListActivitySubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class MedHistorySubcomponentBuilder extends MembersInjectorBuilder {
        public MedHistorySubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class NewCaseSubcomponentBuilder extends MembersInjectorBuilder {
        public NewCaseSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class RegistrationSuccessSubcomponentBuilder extends MembersInjectorBuilder {
        public RegistrationSuccessSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class RemedySubcomponentBuilder extends MembersInjectorBuilder {
        public RemedySubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ResetPasswordSubComponentBuilder extends MembersInjectorBuilder {
        public ResetPasswordSubComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class ResetPasswordSubcomponent02Builder extends MembersInjectorBuilder {
        public ResetPasswordSubcomponent02Builder(Object unused) {
            super(unused);
        }
    }

    public final class SetTimeWithDurationSessionActivityFcmComponentBuilder extends MembersInjectorBuilder {
        public SetTimeWithDurationSessionActivityFcmComponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class SetTimeWithRemindersSubcomponentBuilder extends MembersInjectorBuilder {
        public SetTimeWithRemindersSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class SetTimeWithSlidersSubcomponentBuilder extends MembersInjectorBuilder {
        public SetTimeWithSlidersSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class SetTimeWithTimeSlotSubcomponentBuilder extends MembersInjectorBuilder {
        public SetTimeWithTimeSlotSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class SetTimeWithTodaySessionsSubcomponentBuilder extends MembersInjectorBuilder {
        public SetTimeWithTodaySessionsSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class SettingsSubcomponentBuilder extends MembersInjectorBuilder {
        public SettingsSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class SkippedCategoriesDialogFragmentSubcomponentBuilder extends MembersInjectorBuilder {
        public SkippedCategoriesDialogFragmentSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    public final class SkippedCategoryActivitySubcomponentBuilder extends MembersInjectorBuilder {
        public SkippedCategoryActivitySubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    /** Builds the activity subcomponent that injects the activity and the fragments it hosts. */
    public final class SplashSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public SplashSubcomponentBuilder(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            return new SubcomponentImpl(instance);
        }
    }

    public final class VaccinationSubcomponentBuilder extends MembersInjectorBuilder {
        public VaccinationSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }

    /** Builds the activity subcomponent that injects the activity and the fragments it hosts. */
    public final class VideoCallActivitySubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public VideoCallActivitySubcomponentBuilder(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            // As with the other subcomponent builders, create builds a new graph on every call;
            // two calls for the same activity object share only what the root graph caches.
            return new SubcomponentImpl(instance);
        }
    }

    public final class VideoCallKeyActivityFcmSubcomponentBuilder extends MembersInjectorBuilder {
        public VideoCallKeyActivityFcmSubcomponentBuilder(Object unused) {
            super(unused);
        }
    }
    /**
     * The graph of one activity: the activity itself is bound, for its own class and the app types
     * it implements; what needs it is built here, the rest comes from the application graph.
     */
    public final class SubcomponentImpl extends AppComponentImpl implements AndroidInjector<Object> {
        /**
         * The object this graph hands out for its own class, for Activity types, and for
         * injectable app classes and app interfaces it is an instance of. It is null only while
         * the super constructor runs.
         */
        public final Object activity;
        /**
         * Fragment class to injector entry, read by every fragmentInjector() call. inject gives a
         * DaggerAppCompatActivity an injector over this map, so its fragments are looked up here.
         */
        private final Map fragmentInjectors = new LinkedHashMap();

        public SubcomponentImpl(Object activity) {
            // super reruns initialize on this object, filling this graph's own maps with providers
            // that resolve through this subclass. initialize only registers providers, so nothing
            // reads activity before it is assigned on the next line.
            super(AppComponentImpl.this.application);
            this.activity = activity;
            // One Provider shared by most entries below; each get returns a new FragmentBuilder,
            // which injects from this graph.
            Provider<Object> fragmentBuilder = new Provider<Object>() {
                @Override
                public Object get() {
                    return new FragmentBuilder(null);
                }
            };
            fragmentInjectors.put(app.appointment.book.listeners.StepTwoAppointmentFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.appointments.AppointmentsFragment.class, new ComponentInstanceFactory29(this));
            fragmentInjectors.put(app.appointments.AppointmentsFragmentWrapper.class, fragmentBuilder);
            fragmentInjectors.put(app.appointments.MedicalHistoryFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.appointments.PrescriptionsFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.appointments.UploadsFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.diagnostic.details.DiagnosticDetailsFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.prescriptions.ui.PrescriptionDetailsFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.profile.contactdetails.ContactDetailsFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.profile.contactdetails.EmergencyContactFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.profile.contactdetails.GpDetailsFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.profile.contactdetails.GpDetailsResultFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.torbevan.Hl7NotesFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.torbevan.TorbeVanFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.tormevex.AlcoholGuidelinesFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.ui.profile.listeners.ProfileFragmentBase.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.PostcodeSearchFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.PrescriptionFulfilmentTypeFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.activities.EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.activities.pharmacies.PrescriptionPharmacyListFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.appointment.SpecialistReviewNotesFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.appointment.book.PostApptSurveyFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.getstarted.GetStartedFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.ixsafen.EnterAddressFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.mentalhealth.MentalHealthPageFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.mentalhealth.MentalHealthSectionFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.menu.AboutUsFragment.class, new ComponentInstanceFactory35(this));
            fragmentInjectors.put(com.syrolio.fragments.menu.HomeFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.menu.ProfileFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.menu.TestDeviceFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.prescriptions.PrescriptionsDeliveryConfirmationFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment.class, fragmentBuilder);
            fragmentInjectors.put(com.syrolio.fragments.prescriptions.PrescriptionsReviewOrderFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.consent.dialog.ConsentConfirmDialog.class, fragmentBuilder);
            fragmentInjectors.put(app.lifecycle.FulfilmentExitDialogFragment.class, fragmentBuilder);
            fragmentInjectors.put(app.dialog.ReferralConsentDialog.class, fragmentBuilder);
            fragmentInjectors.put(app.dialog.GetVerifiedDialog.class, fragmentBuilder);
            fragmentInjectors.put(app.dialog.ExitPaymentDialogFragment.class, fragmentBuilder);
        }

        @Override
        Object resolve(Type type, Set<Class<?>> pending) {
            Class<?> cls = type instanceof Class ? (Class<?>) type : null;
            // The activity answers only for classes it is an instance of that pass isActivityType.
            // Traced: a request for Activity, or for the activity's own class, returns it. Context
            // is abstract and not an Activity subclass, so it goes on to the root, which returns
            // the application. Object is never answered with the activity.
            if (cls != null && cls.isInstance(activity) && isActivityType(cls)) {
                return activity;
            }
            // The root is tried first, with a fresh pending set for the check. Whatever it builds
            // is cached in the root and shared by every activity, so only types the root cannot
            // provide, or fails to build, are built and cached here.
            if (AppComponentImpl.this.canResolve(type, new HashSet<Class<?>>())) {
                try {
                    // This request's pending set goes on to the root, so classes this request is
                    // already building count as pending there too.
                    return AppComponentImpl.this.resolve(type, pending);
                } catch (IllegalStateException needsActivity) {
                    // bound on the root, but built from this activity: built in this graph below
                }
            }
            // Falls back to this graph's own maps. A FactoryProvider here resolves its parameters
            // through this override, so a factory whose constructor needs the activity gets it,
            // and the value is cached in this graph's instances, once per activity.
            return super.resolve(type, pending);
        }

        @Override
        boolean canResolve(Type type, Set<Class<?>> pending) {
            // Same order as resolve, so member injection through this graph accepts any field that
            // the activity, the root or this graph can fill.
            Class<?> cls = type instanceof Class ? (Class<?>) type : null;
            if (cls != null && cls.isInstance(activity) && isActivityType(cls)) {
                return true;
            }
            return AppComponentImpl.this.canResolve(type, new HashSet<Class<?>>()) || super.canResolve(type, pending);
        }

        private boolean isActivityType(Class<?> cls) {
            // Interface names starting with "android", which covers android. and androidx., are
            // excluded, so the activity is not handed out for a framework interface it happens to
            // implement. Object is excluded because every instance would match it.
            return cls != Object.class && (Activity.class.isAssignableFrom(cls) || isInjectable(cls)
                    || cls.isInterface() && !cls.getName().startsWith("android"));
        }

        /**
         * A new DispatchingAndroidInjector on every call, each over the same fragmentInjectors
         * map.
         */
        public DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors, Collections.emptyMap());
        }

        @Override
        public void inject(Object instance) {
            // Members first, using this graph, so objects that need the activity can be assigned.
            // Only a DaggerAppCompatActivity then gets a fragment injector; other activities get
            // member injection alone.
            injectMembers(instance, this);
            if (instance instanceof DaggerAppCompatActivity) {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((DaggerAppCompatActivity) instance,
                        fragmentInjector());
            }
        }

        /** Injects a fragment of this activity from the activity's graph. */
        public class FragmentBuilder implements AndroidInjector.Factory<Object> {
            /**
             * The argument is ignored.
             */
            public FragmentBuilder(Object unused) {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                return new AndroidInjector<Object>() {
                    @Override
                    public void inject(Object target) {
                        // The fragment's fields are filled from this activity's graph, so they can
                        // receive the activity or objects built with it. Then a DaggerFragment or
                        // DaggerDialogFragment gets a new injector over the same fragment entries
                        // for its own child fragments.
                        injectMembers(target, SubcomponentImpl.this);
                        injectFragmentInjector(target, fragmentInjector());
                    }
                };
            }
        }

        /**
         * Injects exactly as FragmentBuilder does; the same holds for the next class.
         */
        public final class AboutFragmentSubcomponentBuilder extends FragmentBuilder {
            public AboutFragmentSubcomponentBuilder(Object unused) {
                super(unused);
            }
        }

        public final class AppointmentsFragmentSubComponentBuilder extends FragmentBuilder {
            public AppointmentsFragmentSubComponentBuilder(Object unused) {
                super(unused);
            }
        }
    }
}
