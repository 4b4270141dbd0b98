/*
 * Shows the user's upcoming and past appointments in two lists, with one of several banners, a
 * loader overlay and a book-appointment button. onResume shows the loader, picks one of three data
 * fetches, posts a reload after 60 seconds, registers a broadcast receiver and may start a terms
 * check. The static update methods take fetched data, fill the lists through setAppointments and
 * choose a banner. updateBanners ends in hideLoaderAndAnimate, whose fade-in may start booking and
 * then calls scheduleRefresh and refreshAdapter. onPause undoes the receiver, the pending reload
 * and running work, and onDestroyView detaches the adapters and drops every view reference.
 */
package app.appointments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.views.DcaLargeDarkLoaderView;
import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaHealthReviewAvailability;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.MentalHealthBannerData;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.adapters.AppointmentDiffCallback;
import app.ui.adapters.AppointmentListAdapter;
import app.analytics.ClockEvents;
import app.analytics.BookingEventFactory;
import app.analytics.HomepageEventBuilder;
import app.loader.AppointmentsView;
import app.loader.BaseFragment;
import app.ui.tooltip2.TooltipAnimationListener;
import app.booking.presenter.BookingLoader;
import app.appointment.actions.ProfileCompletionCallback;
import app.booking2.AmplitudeTracker;
import app.booking2.AppointmentAction;
import app.booking2.AppointmentService;
import app.booking2.BookablePatientSource;
import app.booking2.BookingLockSource;
import app.booking2.DateUtils;
import app.booking2.DialogFactory;
import app.booking2.FontLoader;
import app.booking2.PromoBannerStore;
import app.booking2.ProfileRepository2;
import app.booking2.ReferralListContract;
import app.booking2.ReferralListPresenter;
import app.booking2.ResultRequestListener;
import app.booking2.TooltipManager;
import app.booking2.UpdatedTermsReceiver;
import analytics.braze.BrazeUserUpdater;
import app.braze.event.BrazeEventBuilder;
import app.appointment.BookingLockedViewModel;
import app.dialog.CompleteYourProfileDialog;
import app.navigation.deeplink.AppointmentNavigation;
import app.waitingroom.receiver.ToastReceiver;
import app.appointment.details.AppointmentsDataProvider;
import app.appointment.details.AppointmentsSource;
import app.patientapi.AuthService;
import app.network.task.UpdatedTermsTask;
import app.network.task.AcceptTermsTask;
import app.appointment.detail.ConsumerEventObserver;
import app.appointment.detail.ValueOptional;
import app.storage.preferences.verification.VerificationStore;
import app.refreshview.RefreshHeaderView;
import banner.BannerWithCloseButton;
import banner.ButtonBanner;
import banner.PlainTitleBanner;
import banner.TitleBanner;
import appointment.item.EmptyItemView;
import appointment.item.SubtitleView;

import io.reactivex.Single;

import java.util.List;

public class AppointmentsFragment extends BaseFragment implements DialogInterface.OnDismissListener {

    public static final int DEFAULT_FLAG = 0;

    public PromoBannerStore bookingSession;
    public AppointmentAction loginState;
    public TooltipManager animationHelper;
    public VerificationStore verificationStatus;
    public AmplitudeTracker analytics;
    public BookingEventFactory eventFactory;
    public AppointmentNavigation refreshHelper;
    public BookablePatientSource bookablePatientSource;
    public ViewModelProvider.Factory viewModelFactory;
    public AppointmentsSource appointmentRepository;
    public BrazeUserUpdater bookingSession2;
    public BrazeEventBuilder brazeEventTracker;
    public ClockEvents analyticsEventFactory;
    public HomepageEventBuilder tracker;
    public BookingLoader navigator;
    /**
     * Both adapters are attached to their lists in onCreateView, and detached and emptied in
     * onDestroyView.
     */
    public AppointmentListAdapter upcomingAdapter;
    public AppointmentListAdapter pastAdapter;
    public BookingLockedViewModel viewModel;
    public AppointmentsView activityCallback;

    /**
     * Created and posted in onResume and removed in onPause, so only one delayed reload is pending
     * per resume.
     */
    public Handler refreshHandler;
    public Runnable refreshRunnable;
    /**
     * Registered in onResume and unregistered in onPause; the two calls must stay paired.
     */
    public ToastReceiver appointmentReceiver;

    public DcaCustomSwipeRefreshLayout swipeRefreshLayout;
    public FrameLayout loaderLayout;
    public LinearLayout bookButtonLayout;
    public SubtitleView sectionHeaderView;
    public PlainTitleBanner healthReviewBanner;
    public TitleBanner completeProfileBanner;
    public BannerWithCloseButton communicationBanner;
    public RecyclerView upcomingRecyclerView;
    public RecyclerView pastRecyclerView;

    public ReferralListPresenter referralTask;
    public UpdatedTermsReceiver updatedTermsReceiver;
    public AuthService userPrefs;
    public ProfileRepository2 profileCompletionService;
    public BookingLockSource bookingServiceSource;
    public AppointmentService sessionManager;

    /**
     * Read from the arguments in onCreateView; in onResume it selects the appointments-only fetch
     * when booking is neither enabled nor handled, and it is reset once the loader is hidden.
     */
    public boolean reloadData = false;
    /**
     * Null until onCreateView and set back to null in onDestroyView.
     */
    public DcaLargeDarkLoaderView loaderView = null;

    public static void updateUpcoming(AppointmentsFragment fragment, List<DcaAppointment> upcoming, DcaUser u) {
        // requireView throws if the view has not been created or is already destroyed, so this
        // must run between onCreateView and onDestroyView.
        EmptyItemView view = fragment.requireView().findViewById(R.id.no_upcoming_appointment_item_view);

        // A null or empty list takes the else branch and shows the placeholder instead of the
        // list; the runnable only runs if the list's adapter is present, because setAppointments
        // returns early otherwise.
        if (NavigationKt.isNotNullOrEmptyCollection(upcoming)) {
            fragment.setAppointments(fragment.upcomingRecyclerView, upcoming, u,
                    new NoAppointmentRunnable(fragment));
        } else {
            fragment.upcomingRecyclerView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void updatePast(AppointmentsFragment fragment, List<DcaAppointment> past, DcaUser u) {
        // Same flow as updateUpcoming, but for the past list and its own placeholder.
        EmptyItemView view = fragment.requireView().findViewById(R.id.no_past_appointment_item_view);

        if (NavigationKt.isNotNullOrEmptyCollection(past)) {
            fragment.setAppointments(fragment.pastRecyclerView, past, u,
                    new HidePastAppointmentPlaceholder(fragment));
        } else {
            fragment.pastRecyclerView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void updateBanners(AppointmentsFragment fragment, DcaHealthReviewAvailability healthReview, List<DcaAppointment> appointments) {
        // Banner priority: the complete-profile banner wins when there are appointments and the
        // completion status code is not 7. Otherwise the health review banner shows if it is
        // available. Otherwise the communication banner shows only when the user has given no
        // notification consent and the promo banner flag is set. For example, with appointments
        // present, status 7 and no health review data, the communication banner decides.
        if (NavigationKt.isNotNullOrEmptyCollection(appointments) && 7 != fragment.userPrefs.getProfileCompletionStatusCode()) {
            fragment.completeProfileBanner.setVisibility(View.VISIBLE);
            fragment.healthReviewBanner.setVisibility(View.GONE);
            fragment.communicationBanner.setVisibility(View.GONE);
            // The click listener is replaced on every call in which this banner is shown.
            fragment.completeProfileBanner.setOnBannerButtonClickListener(new PrescriptionActionClickListener(fragment));
        } else {
            if (healthReview != null && healthReview.isHealthReviewAvailable()) {
                fragment.healthReviewBanner.setVisibility(View.VISIBLE);
                fragment.communicationBanner.setVisibility(View.GONE);
            } else {
                fragment.healthReviewBanner.setVisibility(View.GONE);
                fragment.communicationBanner.setVisibility(!fragment.userPrefs.hasUserGivenConsentToAnyNotification() && fragment.bookingSession.isPromoBannerShown()
                        ? View.VISIBLE :
                        View.GONE);
            }

            fragment.completeProfileBanner.setVisibility(View.GONE);
        }

        // The loader is hidden on both paths; the verification path also logs the display event
        // and builds the dialog after the loader is gone.
        if (fragment.verificationStatus.shouldShowVerificationDialog()) {
            fragment.hideLoaderAndAnimate();
            fragment.analytics.logEvent2(fragment.analyticsEventFactory.start("patient - verification - displayed card")
                    .setParticipants(fragment.verificationStatus.isVerificationUrgent(), 1)
                    .build());
            DialogFactory.createVerificationDialog(fragment.context,
                    new VerificationInfoClickListener(fragment),
                    new AppointmentCardClickListener(fragment),
                    fragment.verificationStatus);
        } else
            fragment.hideLoaderAndAnimate();
    }

    /**
     * An empty optional changes nothing; a present value is cast to MentalHealthBannerData and
     * fills the wellness banner, which then hides the other three banners, overriding whatever
     * updateBanners chose if it ran earlier.
     */
    public static void showMentalHealthBanner(AppointmentsFragment fragment, ValueOptional data) {
        if (data.isPresent()) {
            ButtonBanner healthAndWellnessBanner = (ButtonBanner) fragment.requireView().findViewById(R.id.health_and_wellness_banner);
            healthAndWellnessBanner.setBannerTitle(((MentalHealthBannerData) data.getValue()).getTitle());
            healthAndWellnessBanner.setBannerMessage(((MentalHealthBannerData) data.getValue()).getContent());
            healthAndWellnessBanner.setOnBannerButtonClickListener(new MentalHealthBannerClickListener(fragment));
            healthAndWellnessBanner.setVisibility(View.VISIBLE);
            fragment.communicationBanner.setVisibility(View.GONE);
            fragment.completeProfileBanner.setVisibility(View.GONE);
            fragment.healthReviewBanner.setVisibility(View.GONE);
        }
    }

    public void startBookingProcess() {
        // Returning early avoids requireContext throwing when the fragment is detached.
        if (!isAdded())
            return;

        Single<DcaProfileCompletionStatus> completionStatus = profileCompletionService.getCompletionStatus();
        Context currentContext = requireContext();
        CompleteYourProfileDialog completeProfileDialog = new CompleteYourProfileDialog(context);
        // The rename has to happen before the callback is built, because the callback receives
        // brazeEventTracker.event as it is at that moment.
        brazeEventTracker.renameEvent("booking - started booking process");
        ProfileCompletionCallback callback = new ProfileCompletionCallback(bookablePatientSource, analytics, currentContext,
                completeProfileDialog, this, navigator, bookingSession2, brazeEventTracker.event,
                eventFactory.start("patient - booking - started booking process").setDefaultProperties().build(), this);
        // The callback is both the subscriber and the disposable, so clearing disposables in
        // onPause stops a pending completion-status result.
        completionStatus.subscribe(callback);
        disposables.add(callback);
    }

    public void refreshAdapter() {
        // The view check guards against calls that arrive after onDestroyView has dropped the
        // lists.
        if (getView() == null)
            return;

        AppointmentListAdapter adapter = (AppointmentListAdapter) pastRecyclerView.getAdapter();
        if (adapter != null)
            refreshHelper.openAppointment(new AppointmentFunction(adapter), getActivity());
    }

    public void scheduleRefresh() {
        refreshHelper.openBookAppointmentScreen(new ReloadAction(this));
    }

    /**
     * Sets appointments to adapter.
     *
     * @param appointments List of {@link DcaAppointment}
     * @param refresh runs after the data update
     */
    public final void setAppointments(RecyclerView recyclerView, List<DcaAppointment> appointments, DcaUser contractingParty, Runnable refresh) {
        // The diff is calculated against the adapter's current items before they are replaced, and
        // updates are dispatched only after the new items are in place, so notified positions
        // match the data. The runnable then runs after every successful update; a null adapter
        // skips the update and the runnable.
        AppointmentListAdapter adapter = (AppointmentListAdapter) recyclerView.getAdapter();

        if (adapter == null)
            return;

        adapter.currentUser = contractingParty;
        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new AppointmentDiffCallback(adapter.items, appointments));

        adapter.items.clear();
        adapter.items.addAll(appointments);

        diffResult.dispatchUpdatesTo(adapter);

        refresh.run();
    }

    public final void hideLoaderAndAnimate() {
        // The loader is faded out only while it is still visible, so repeated calls do not replay
        // the fade-in or its follow-up work.
        if (isAdded() && this.loaderLayout.getVisibility() == View.VISIBLE) {
            this.loaderView.loaderImageView.clearAnimation();
            this.loaderLayout.setVisibility(View.GONE);

            if (reloadData)
                reloadData = false;

            Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Bundle b = getArguments();
                    boolean navigateToBookAppointment = false;
                    // A missing arguments bundle or a missing key both leave the flag false.
                    if (b != null)
                        navigateToBookAppointment = b.getBoolean("navigateToBookAppointment", false);

                    if (navigateToBookAppointment) {
                        getActivity().getIntent().removeExtra("navigateToBookAppointment"); // so the booking flow is not started again
                        // The flag is removed from the arguments as well as from the intent, so a
                        // later fade-in does not start booking a second time.
                        b.remove("navigateToBookAppointment");
                        startBookingProcess();
                    }

                    // These two run after every fade-in, whether or not booking was started.
                    scheduleRefresh();
                    refreshAdapter();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.tabs_fade_in);
            fadeInAnimation.setAnimationListener(animationListener);

            requireView().startAnimation(fadeInAnimation);
        }

        // This check does not depend on the loader branch; onPause sets the button to INVISIBLE,
        // so after each resume the button slides up once. For example, with a height of 120 px it
        // starts 120 px lower and moves to its place over 600 ms.
        if (this.bookButtonLayout.getVisibility() == View.INVISIBLE) {
            TranslateAnimation tooltipSlideUpAnimation = new TranslateAnimation(0, 0, this.bookButtonLayout.getHeight(), 0);
            tooltipSlideUpAnimation.setDuration(600);
            tooltipSlideUpAnimation.setAnimationListener(new TooltipAnimationListener(this.bookButtonLayout, this.activityCallback, this.animationHelper));
            this.bookButtonLayout.startAnimation(tooltipSlideUpAnimation);
        }
    }

    @Override
    public void bindViewModel() {
        // Every observation uses this fragment as the lifecycle owner; requiresActionEvents leads
        // to startBookingProcess through BookingStartConsumer.
        viewModel = viewModelFactory.create(BookingLockedViewModel.class);

        viewModel.paymentUrlEvents.observe(this, new ConsumerEventObserver<>(new PaymentDialogConsumer(this)));
        viewModel.lockedEvents.observe(this, new ConsumerEventObserver<>(new ContactPolicyConsumer(this)));
        viewModel.requiresActionEvents.observe(this, new ConsumerEventObserver<>(new BookingStartConsumer(this)));
        viewModel.isRefreshing.observe(this, new FlagConsumer(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast uses the fragment's context field rather than the parameter; a host that
            // does not implement AppointmentsView fails right away with IllegalArgumentException.
            activityCallback = (AppointmentsView) this.context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("This fragment must be attached to a BaseActivityView!", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointments, container, false);

        Bundle b = getArguments();
        if (b != null) {
            // getBoolean with no default returns false when the key is missing.
            this.reloadData = b.getBoolean("reloadData");
        }

        this.loaderView = (DcaLargeDarkLoaderView) view.findViewById(R.id.loader);
        this.loaderLayout = (FrameLayout) view.findViewById(R.id.loader_layout);

        TextView bookApptTextView = (TextView) view.findViewById(R.id.book_appt_text_view);
        FontLoader.applyFontToTextView(bookApptTextView, R.string.font_text_highlighted);
        bookApptTextView.setText(R.string.book_appt_btn);

        bookButtonLayout = (LinearLayout) view.findViewById(R.id.book_appt_btn_layout);
        bookButtonLayout.setOnClickListener(new ReloadClickListener(this));

        Activity activity = requireActivity();
        Resources resources = activity.getResources();
        // The swipe trigger distance is the loader size plus the margin, each passed through
        // pxToDp first.
        int pullLoaderSize = DateUtils.pxToDp(context, resources.getDimension(R.dimen.pull_to_refresh_loader_size));
        int progressBarHeight = DateUtils.pxToDp(context, resources.getDimension(R.dimen.progress_bar_height));
        int margin = DateUtils.pxToDp(context, resources.getDimension(R.dimen.margin));

        swipeRefreshLayout = (DcaCustomSwipeRefreshLayout) view.findViewById(R.id.swipelayout);
        swipeRefreshLayout.setProgressBarHeight(progressBarHeight);
        swipeRefreshLayout.setTriggerDistance(pullLoaderSize + margin);
        swipeRefreshLayout.setCustomHeadview(new RefreshHeaderView(context));
        swipeRefreshLayout.setOnRefreshListener(new AppointmentsRefreshListener(this));

        sectionHeaderView = (SubtitleView) view.findViewById(R.id.appointment_section_header_view);
        sectionHeaderView.setInfoButtonClickListener(new InfoButtonClickListener(this));
        communicationBanner = (BannerWithCloseButton) view.findViewById(R.id.communication_preferences_banner_view);
        communicationBanner.setOnBannerButtonClickListener(new QuaviNorClickListener(this));
        communicationBanner.setOnCloseButtonClickListener(new DismissClickListener(this));
        healthReviewBanner = (PlainTitleBanner) view.findViewById(R.id.health_review_banner_view);
        healthReviewBanner.setOnBannerButtonClickListener(new HealthReviewInfoClickListener(this));
        completeProfileBanner = (TitleBanner) view.findViewById(R.id.complete_profile_banner);

        upcomingRecyclerView = view.findViewById(R.id.upcoming_appointments_recycler_view);
        pastRecyclerView = view.findViewById(R.id.past_appointments_recycler_view);

        // The injected adapters are reused across view recreations; onDestroyView detaches them
        // before clearing their items.
        upcomingRecyclerView.setAdapter(upcomingAdapter);
        pastRecyclerView.setAdapter(pastAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Running work from the three sources is cancelled before the views it might update are
        // released.
        sessionManager.cancelAll();
        ((ReferralListPresenter) referralTask).cancelAll();
        updatedTermsReceiver.cancelAll();

        pastRecyclerView.setAdapter(null);
        upcomingRecyclerView.setAdapter(null);

        this.pastAdapter.items.clear();
        this.pastAdapter.notifyDataSetChanged();
        this.upcomingAdapter.items.clear();
        this.upcomingAdapter.notifyDataSetChanged();

        // Every view reference is dropped so the fragment keeps none of the destroyed hierarchy;
        // onNoNetworkError checks swipeRefreshLayout for null for this reason.
        this.pastRecyclerView = null;
        this.upcomingRecyclerView = null;
        this.swipeRefreshLayout = null;
        this.loaderLayout = null;
        this.loaderView = null;
        this.bookButtonLayout = null;
        this.sectionHeaderView = null;
        this.healthReviewBanner = null;
        this.completeProfileBanner = null;
        this.communicationBanner = null;

        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Any dismissed dialog that uses this listener starts the accept-terms task on the thread
        // pool; the task is stored in presenter.resultTask, and its result goes to an
        // AppointmentActionCallback.
        AppointmentActionCallback callback = new AppointmentActionCallback(this);
        ReferralListPresenter presenter = (ReferralListPresenter) referralTask;
        (presenter.resultTask = new AcceptTermsTask(new ResultRequestListener(presenter, callback)))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onNoNetworkError() {
        super.onNoNetworkError();
        // The error can arrive after onDestroyView has set the layout to null.
        if (swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        if (refreshHandler != null)
            refreshHandler.removeCallbacks(refreshRunnable);

        // Hiding the button lets hideLoaderAndAnimate slide it back in after the next load.
        bookButtonLayout.setVisibility(View.INVISIBLE);
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onResume having registered it.
        context.unregisterReceiver(appointmentReceiver);

        sessionManager.cancelAll();
        ((ReferralListPresenter) referralTask).cancelAll();
        updatedTermsReceiver.cancelAll();
        // This drops the subscribers added in onResume and in startBookingProcess, so no result
        // reaches a paused fragment.
        disposables.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The loader is shown on every resume and stays until hideLoaderAndAnimate hides it.
        if (isAdded()) {
            this.loaderLayout.setVisibility(View.VISIBLE);
            this.loaderView.requestLayout();

            this.loaderView.startLoadingAnimation();
        }

        // One of three fetches runs: full data when booking is enabled or the login state is
        // handled, appointments only when reloadData is set, and otherwise the full-data refresh.
        // Each one runs RefreshAction when it finishes or fails, and each subscriber is tracked
        // for onPause.
        if (sessionManager.isBookingEnabled() || loginState.isHandled()) {
            AppointmentBannerSubscriber subscriber = new AppointmentBannerSubscriber(this, this);
            ((AppointmentsDataProvider) appointmentRepository).fetchFullData()
                    .doFinally(new RefreshAction(this))
                    .subscribe(subscriber);
            disposables.add(subscriber);
        } else if (reloadData) {
            ReloadSubscriber subscriber = new ReloadSubscriber(this, this);
            ((AppointmentsDataProvider) appointmentRepository).fetchAppointmentsData().doFinally(new RefreshAction(this))
                    .subscribe(subscriber);
            disposables.add(subscriber);
        } else {
            RefreshSubscriber subscriber = new RefreshSubscriber(this, this);
            ((AppointmentsDataProvider) appointmentRepository).fetchFullDataRefresh()
                    .doFinally(new RefreshAction(this))
                    .subscribe(subscriber);
            disposables.add(subscriber);
        }

        // A new handler is made on each resume and posts one ReloadRunnable 60000 ms (60 s) later;
        // onPause removes it.
        refreshHandler = new Handler();
        refreshHandler.postDelayed(refreshRunnable = new ReloadRunnable(this), 60000L);

        IntentFilter filter = new IntentFilter("com.syrolio.APPT_ACTION_MESSAGE_BROADCAST");
        this.appointmentReceiver = new ToastReceiver(new AppointmentsActionListener(this));
        // The receiver listens only for the appointment action broadcast and passes it on to
        // AppointmentsActionListener.
        context.registerReceiver(this.appointmentReceiver, filter);

        // The updated-terms task starts only when the user has accepted some terms but not the
        // current ones; it is stored in presenter.termsTask and reports to a TermsListener.
        if (!this.userPrefs.hasAcceptedTermsAndConditions() && this.userPrefs.hasAcceptedAnyTermsAndConditions()) {
            TermsListener listener = new TermsListener(this);
            ReferralListPresenter presenter = (ReferralListPresenter) this.referralTask;
            (presenter.termsTask = new UpdatedTermsTask(new ResultRequestListener(presenter, listener)))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
