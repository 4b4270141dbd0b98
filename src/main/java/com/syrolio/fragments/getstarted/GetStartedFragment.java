/*
 * Drives the get-started screen. When the view is created it starts the tick animation, fades
 * content as the page scrolls and builds a FamilyMembersView with this fragment as its listener.
 * It also loads the plan once. Every onResume reloads the family and the profile completion
 * status, and each result goes to a subscriber that holds this fragment. Family-member callbacks
 * open other screens or dialogs, and their results come back through request codes 134, 135 and
 * 147. The scroll listener is removed in onDestroyView, while the service requests are cancelled
 * only in onDetach.
 */
package com.syrolio.fragments.getstarted;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.views.DcaScrollView;
import com.syrolio.views.TickAnimation;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.perkbox.medical.R;

import app.analytics.AnalyticsEventBuilder;
import app.appointment.binding.FallbackPlaceholder;
import app.appointment.model.AgeGroup;
import app.booking.presenter.BookingLoader;
import app.booking.presenter.BookingPresenter;
import app.booking2.AccountService;
import app.booking2.AmplitudeTracker;
import app.booking2.BookablePatientSource;
import app.booking2.DateUtils;
import app.booking2.ProfileRepository2;
import app.booking2.UserRepository;
import app.booking2.VerificationSource;
import app.quavinor.FamilyMembersView;
import app.dialog.GetVerifiedDialog;
import app.dialog.VerificationPendingDialog;
import app.getstarted.FamilyMemberVerificationConsumer;
import app.getstarted.FamilySubscriber;
import app.getstarted.IgnoreTouchListener;
import app.getstarted.PlanCoveredPeopleSubscriber;
import app.getstarted.ProfileCompletionSubscriber;
import app.getstarted.ScrollFadeListener;
import app.getstarted.ScrollHeightMeasureListener;
import app.getstarted.StartActivityClickListener;
import app.lifecycle.NavigationKt;
import app.loader.BaseFragment;
import app.storage.preferences.verification.VerificationStore;
import app.ui.controls.TextButtonView;
import app.ui.appointment.text.SpannableTextHelper;

import io.reactivex.Single;

public class GetStartedFragment extends BaseFragment
        implements FamilyMembersView.FamilyMembersListener
{

    public UserRepository userRepository;
    public AccountService accountService;
    public View.OnClickListener clickListener;
    public ViewGroup container;
    public ProfileRepository2 profileRepository;
    public BookablePatientSource bookablePatientSource;
    public AmplitudeTracker amplitudeTracker;
    public AnalyticsEventBuilder analyticsEventBuilder;

    public View rootView;
    public DcaBottomButton bottomButton;
    public TextView titleView;
    public TextButtonView textButtonView;
    public ImageView firstImage, secondImage, thirdImage;
    public int position = 0;
    public int headerHeight;
    public VerificationStore verificationStore;
    public TickAnimation tickAnimation;
    public SpannableTextHelper spannableTextHelper;
    private DcaScrollView scrollView;
    private ViewTreeObserver.OnScrollChangedListener scrollFadeListener;
    public BookingLoader bookingLoader;
    public VerificationSource verificationSource;
    public FallbackPlaceholder fallbackPlaceholder;
    public FamilyMembersView familyMembersView;

    public static final int UNSET = 0;

    /**
     * INVISIBLE keeps the image's layout space, unlike GONE, so hiding one image does not shift
     * the others.
     */
    public final void setImageVisible(boolean visible, ImageView view) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAgeRangeSelected(int position, AgeGroup ageGroup) {
        // Opens the add-family-member screen for the chosen row position and age group with no
        // further data; its result returns as request code 134.
        NavigationKt.openAddFamilyMember(getActivity(), this, position, ageGroup, null);
    }

    @Override
    public void onInviteMember(String inviteUrl) {
        NavigationKt.openVerifyPrivelix(getActivity(), this, inviteUrl);
    }

    @Override
    public void onUploadPhotoIdRequested() {
        // Requires the host context set in onAttach to be a FragmentActivity, because the dialog
        // is shown through its support fragment manager.
        new VerificationPendingDialog().show(((FragmentActivity)context).getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onVerifyIdentityRequested() {
        new GetVerifiedDialog().show(((FragmentActivity)context).getSupportFragmentManager(), "dialog");
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // family member added
            case 134:
                // Each known code reacts only to RESULT_OK, and a cancelled screen shows nothing.
                if (resultCode == Activity.RESULT_OK) {
                    DateUtils.showInfoToast(context,
                            container,
                            getResources().getString(R.string.get_started_family_member_added));
                }
                break;
            // family document uploaded
            case 135:
                if (resultCode == Activity.RESULT_OK) {
                    DateUtils.showInfoToast(context,
                            container,
                            getResources().getString(R.string.get_started_family_document_uploaded));
                }
                break;
            case 147:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful result for 147 ends the stored user session.
                    userRepository.clearSession();
                }
                break;
            // Any other request code is ignored.
            default:
                String.format("Unexpected request code %d in onActivityResult", requestCode);
                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new loader is built for each attach, bound to the new host context, and that context
        // is kept for dialogs, toasts and the loader.
        this.bookingLoader = new app.booking.presenter.BookingPresenterWithContext(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_get_started, null);
        rootView.setOnTouchListener(IgnoreTouchListener.INSTANCE);

        // One click listener is shared by this screen and the FamilyMembersView built below.
        clickListener = new StartActivityClickListener(this);

        this.container = rootView.findViewById(R.id.get_started_layout);

        tickAnimation = rootView.findViewById(R.id.tick_animation);
        tickAnimation.setProgressWithAnimation(850);
        // The global layout listener runs after layout, when view heights can be measured.
        tickAnimation.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollHeightMeasureListener(this));

        scrollView = rootView.findViewById(R.id.scroll_view);
        // Kept in a field so onDestroyView removes the exact listener that was added.
        scrollFadeListener = new ScrollFadeListener(this, scrollView);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollFadeListener);

        // The FamilyMembersView gets this fragment both as its listener and, through
        // FamilyMemberVerificationConsumer, as the target for verification results.
        familyMembersView = new FamilyMembersView(context, this, clickListener, accountService,
                fallbackPlaceholder, new FamilyMemberVerificationConsumer(this),
                amplitudeTracker, analyticsEventBuilder);

        // The plan is fetched once per view creation, and its subscriber is added to `disposables`
        // like the resume-time ones.
        loader.show(context);
        Single<DcaPlan> plan = accountService.getPlan();
        PlanCoveredPeopleSubscriber planSubscriber = new PlanCoveredPeopleSubscriber(this, this);
        plan.subscribe(planSubscriber);
        disposables.add(planSubscriber);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollFadeListener);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {

        // User and account requests are cancelled only when the fragment detaches, not when its
        // view is destroyed.
        userRepository.cancelAll();
        accountService.cancelAll();

        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from a screen opened here refetches the
        // family and the completion status. The loader is shown before each request.
        loader.show(context);
        Single<DcaFamily> family = accountService.getFamily();
        FamilySubscriber familySubscriber = new FamilySubscriber(this, this);
        family.subscribe(familySubscriber);
        disposables.add(familySubscriber);

        loader.show(context);
        Single<DcaProfileCompletionStatus> completionStatus = profileRepository.getCompletionStatus();
        ProfileCompletionSubscriber completionSubscriber = new ProfileCompletionSubscriber(this, this);
        completionStatus.subscribe(completionSubscriber);
        disposables.add(completionSubscriber);
    }

}
