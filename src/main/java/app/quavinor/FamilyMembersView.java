/*
 * Builds the family section of a profile screen inside a LinearLayout and routes its taps.
 * renderFamily clears the container, then adds a card for the first member, one button for each
 * further member and, when the policy has free slots, an add button. Last, it creates the age
 * group dialog, which the add and confirm listeners in this package read through these public
 * fields. handleVerificationStatus turns a status into at most one call on the supplied listener.
 * AccountService flags, binders and the analytics builder decide labels, colours and logged
 * events.
 */
package app.quavinor;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.lifecycle.NavigationKt;
import app.analytics.AnalyticsEventBuilder;
import app.appointment.detail.AppointmentFlags;
import app.appointment.model.AgeGroup;
import app.appointment.binding.FallbackPlaceholder;
import app.appointment.binding.PendingVerificationBinder;
import app.appointment.binding.UnverifiedStateBinder;
import app.appointment.binding.VerifiedStateBinder;
import app.booking2.AccountService;
import app.booking2.AmplitudeTracker;
import app.booking2.DateUtils;
import app.booking2.FontLoader;
import app.ui.controls.FamilyMembersButton;
import app.dialog.AgeGroupDialog;
import app.functional.ValueConsumer;
import app.messaging.MessageHandler;
import app.familymember.form.PrimaryUserCard;

import com.syrolio.customcontrols.DcaAddItemButtonWithLeftImage;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaFamilyMember;
import com.syrolio.webservice.entities.DcaProfileVerificationStatusEnum;
import com.perkbox.medical.R;

import java.util.EnumMap;
import java.util.Objects;

public class FamilyMembersView {
    /**
     * Replaced by a new dialog on each render of a non-null family and null before the first one,
     * so the add and confirm listeners need renderFamily to have run.
     */
    public AgeGroupDialog dialog;
    public final FamilyMembersListener listener;
    /**
     * Sent as the dependent slot range in both analytics events of the add flow. The shown code
     * only reads these two fields.
     */
    public int ageRangeMax;
    public int ageRangeMin;
    public AmplitudeTracker analytics;
    public AnalyticsEventBuilder analyticsEventFactory;
    public Context context;
    public AccountService helper;
    public LinearLayout familyContainer;
    public final View.OnClickListener verifyIdentityListener;
    public final FallbackPlaceholder strategyFactory;
    /**
     * Receives the member whose proof document button was tapped, through
     * PrivelixDocumentClickListener.
     */
    public final ValueConsumer<DcaFamilyMember> memberRelay;

    public interface FamilyMembersListener {
        void onAgeRangeSelected(int i, AgeGroup ageGroup);

        void onInviteMember(String str);

        void onUploadPhotoIdRequested();

        void onVerifyIdentityRequested();
    }

    public FamilyMembersView(Context context, FamilyMembersListener listener, View.OnClickListener onClickListener, AccountService helper,
                      FallbackPlaceholder strategyFactory, ValueConsumer<DcaFamilyMember> memberRelay, AmplitudeTracker analytics,
                      AnalyticsEventBuilder analyticsEventFactory) {
        this.context = context;
        this.listener = listener;
        this.verifyIdentityListener = onClickListener;
        this.helper = helper;
        this.strategyFactory = strategyFactory;
        this.memberRelay = memberRelay;
        this.analytics = analytics;
        this.analyticsEventFactory = analyticsEventFactory;
    }

    public void handleVerificationStatus(DcaProfileVerificationStatusEnum verificationStatus, DcaFamilyMember familyMember) {
        // With no listener the status is ignored.
        if (this.listener == null) {
            return;
        }
        // Dispatches on the constant's declaration position, so reordering
        // DcaProfileVerificationStatusEnum changes which action runs. Position 0 asks for identity
        // verification, 3 asks for a photo ID upload and 4 invites the member, and any other
        // position does nothing.
        int ordinal = verificationStatus.ordinal();
        if (ordinal == 0) {
            this.listener.onVerifyIdentityRequested();
        } else if (ordinal != 3) {
            if (ordinal != 4) {
                return;
            }
            // familyMember is only read in this branch, so callers may pass null for the other
            // statuses.
            this.listener.onInviteMember(familyMember.getContactId());
        } else {
            this.listener.onUploadPhotoIdRequested();
        }
    }

    public void renderFamily(DcaFamily family, LinearLayout familyContainer) {
        // Stored even when null, so the field always holds the last container passed in.
        this.familyContainer = familyContainer;
        if (familyContainer == null) {
            return;
        }
        // Clearing first makes repeated renders safe to stack. With a null family the container
        // stays empty but visible.
        familyContainer.removeAllViews();
        familyContainer.setVisibility(View.VISIBLE);
        if (family != null) {
            PrimaryUserCard primaryUserCard = new PrimaryUserCard(this.context);
            // The card is created with new rather than inflated, so onFinishInflate is called here
            // by hand before any setter runs.
            primaryUserCard.onFinishInflate();
            // Entry 0 is treated as the primary user. An empty member list fails here.
            DcaFamilyMember familyMember = (DcaFamilyMember) family.getFamilyMembers().get(0);
            if (NavigationKt.isNotNullOrEmpty(familyMember.getImage())) {
                primaryUserCard.setProfilePhoto(familyMember.getImage());
            }
            primaryUserCard.setPrimaryUserName(familyMember.getFullName());
            primaryUserCard.setVerifyIdentityListener(this.verifyIdentityListener);
            // The card's info label opens the identity verification page.
            primaryUserCard.setInfoLabelListener(new IdentityVerificationClickListener(this));
            FallbackPlaceholder fallbackPlaceholder = this.strategyFactory;
            Objects.requireNonNull(fallbackPlaceholder);
            // Binds the primary user card according to its verification status
            EnumMap enumMap = new EnumMap(DcaProfileVerificationStatusEnum.class);
            // Three statuses share the unverified binder. The member's status must be one of these
            // five keys, because a missing key makes the lookup below return null and the handle
            // call then throws.
            enumMap.put(DcaProfileVerificationStatusEnum.Unverified, new UnverifiedStateBinder(fallbackPlaceholder));
            enumMap.put(DcaProfileVerificationStatusEnum.ProfilePhotoMissing, new UnverifiedStateBinder(fallbackPlaceholder));
            enumMap.put(DcaProfileVerificationStatusEnum.PhotoIdMissing, new UnverifiedStateBinder(fallbackPlaceholder));
            enumMap.put(DcaProfileVerificationStatusEnum.Pending, new PendingVerificationBinder(fallbackPlaceholder));
            enumMap.put(DcaProfileVerificationStatusEnum.Verified, new VerifiedStateBinder(fallbackPlaceholder));
            ((MessageHandler) enumMap.get(familyMember.getVerificationStatus())).handle(primaryUserCard);
            // Every row uses the same margin parameters built from the context.
            familyContainer.addView(primaryUserCard, DateUtils.createMarginParams(this.context));
            // Starts at 1 because entry 0 became the card. Each button also receives its list
            // position i.
            for (int i = 1; i < family.getFamilyMembers().size(); i++) {
                DcaFamilyMember familyMember2 = (DcaFamilyMember) family.getFamilyMembers().get(i);
                FamilyMembersButton familyMembersButton = new FamilyMembersButton(this.context, i);
                // A null entry gets no setup, but its plain button is still added below.
                if (familyMember2 != null) {
                    // Removes the add button's compound drawables on all four sides.
                    familyMembersButton.addButton.setCompoundDrawables(null, null, null, null);
                    // Under-18 members show privelix state taken from the helper's flags for
                    // their verification status.
                    if (familyMember2.isUnder18()) {
                        AccountService accountService = this.helper;
                        familyMembersButton.setPhoto(familyMember2.getImage());
                        // The helper turns the raw status into flags. isEnabled drives the proof
                        // area, label drives the text and isSelected picks the colour.
                        AppointmentFlags verificationStatus = accountService.getVerificationStatus(familyMember2.getVerificationStatus());
                        String fullName = familyMember2.getFullName();
                        familyMembersButton.statusView.setVisibility(View.VISIBLE);
                        familyMembersButton.setPrivelixEnabled(verificationStatus.isEnabled);
                        // Only the label Pending is appended. For example, full name Jo with label
                        // Pending gives the text "Jo (Pending)", while any other or empty label
                        // shows just "Jo" in the same style 6.
                        if (NavigationKt.isNotNullOrEmpty(verificationStatus.label) && verificationStatus.label.equals("Pending")) {
                            familyMembersButton.setButtonTextWithStyle(String.format("%s (%s)", fullName, verificationStatus.label), 6);
                        } else {
                            // Applies the same style code 6 here so both text paths look alike.
                            FontLoader.applyFont(familyMembersButton.buttonText, 6);
                            familyMembersButton.buttonText.setText(fullName);
                        }
                        // Selected gives a green button and hides the upload and privelix
                        // areas. Otherwise the button is red and the proof prompt is shown.
                        if (verificationStatus.isSelected) {
                            familyMembersButton.uploadDocumentButton.setVisibility(View.GONE);
                            Button button = familyMembersButton.addButton;
                            Context context = familyMembersButton.getContext();
                            button.setBackground(context.getDrawable(R.drawable.selector_green_rounded_btn));
                            familyMembersButton.statusView.setVisibility(View.VISIBLE);
                            familyMembersButton.privelixLayout.setVisibility(View.GONE);
                        } else {
                            familyMembersButton.uploadDocumentButton.setVisibility(View.VISIBLE);
                            Button button2 = familyMembersButton.addButton;
                            Context context2 = familyMembersButton.getContext();
                            button2.setBackground(context2.getDrawable(R.drawable.selector_red_upper_rounded_button));
                            familyMembersButton.statusView.setVisibility(View.VISIBLE);
                            familyMembersButton.privelixLayout.setVisibility(View.VISIBLE);
                            familyMembersButton.privelixTitle.setText(R.string.activity_add_family_member_provide_proof_title);
                            familyMembersButton.privelixContent.setText(R.string.activity_add_family_member_provide_proof_text);
                        }
                        // Each under-18 button gets its own listener bound to this member.
                        familyMembersButton.setOnUploadPrivelixDocumentButtonClickListener(new PrivelixDocumentClickListener(this, familyMember2));
                    } else {
                        AccountService accountService2 = this.helper;
                        familyMembersButton.setPhoto(familyMember2.getImage());
                        // For adults only the label is read. The enabled and selected flags are
                        // not used.
                        AppointmentFlags verificationStatus2 = accountService2.getVerificationStatus(familyMember2.getVerificationStatus());
                        String fullName2 = familyMember2.getFullName();
                        // Adults always have privelix enabled, and the label suffix is shown
                        // only for "Invite sent".
                        familyMembersButton.setPrivelixEnabled(true);
                        // For example, full name Jo with label Invite sent shows "Jo (Invite
                        // sent)".
                        if (NavigationKt.isNotNullOrEmpty(verificationStatus2.label) && verificationStatus2.label.equals("Invite sent")) {
                            familyMembersButton.setButtonTextWithStyle(String.format("%s (%s)", fullName2, verificationStatus2.label), 6);
                        } else {
                            FontLoader.applyFont(familyMembersButton.buttonText, 6);
                            familyMembersButton.buttonText.setText(fullName2);
                        }
                        familyMembersButton.statusView.setVisibility(View.VISIBLE);
                    }
                }
                familyContainer.addView(familyMembersButton, DateUtils.createMarginParams(this.context));
            }
            // The add button appears only for a positive slot count. Zero or fewer means no add
            // row.
            if (family.getAvailableSlotsOnPolicy() > 0) {
                DcaAddItemButtonWithLeftImage dcaAddItemButtonWithLeftImage = new DcaAddItemButtonWithLeftImage(this.context, 0);
                dcaAddItemButtonWithLeftImage.setButtonText(this.context.getResources().getString(R.string.get_started_add_family_member), R.string.font_text_regular);
                // This listener uses this.dialog, which is assigned a few lines below, before any
                // tap can arrive.
                dcaAddItemButtonWithLeftImage.setOnClickListener(new AddFamilyMemberClickListener(this));
                familyContainer.addView(dcaAddItemButtonWithLeftImage, DateUtils.createMarginParams(this.context));
            }
            // Created after all rows. Each render replaces the previous dialog object, so
            // listeners always reach the newest one through the field.
            AgeGroupDialog ageGroupDialog = new AgeGroupDialog(this.context);
            this.dialog = ageGroupDialog;
            AgeRangeSelectedClickListener ageRangeSelectedClickListener = new AgeRangeSelectedClickListener(this);
            // The confirm button reports the picked age group and logs it.
            ageGroupDialog.okButton.setOnClickListener(ageRangeSelectedClickListener);
        }
    }
}
