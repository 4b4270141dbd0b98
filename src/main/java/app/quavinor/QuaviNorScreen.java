/*
 * Binds a contact-preferences screen to an activity, records which option switches the user
 * changed, and turns those changes into CommunicationPreference lists for two groups, offers and
 * communications. showCommunication and showOffers both run bindViews, which looks up every view
 * and sets the fields; the getters, listeners and reset methods dereference those fields, so one
 * of the two show methods must run first. applyPreferences loads server values and option ids into
 * the switches. Each group's listener enables that group's button while any of its switches is
 * changed. The get*Preferences methods collect only changed switches, and the reset methods clear
 * the flags and disable the buttons.
 */
package app.quavinor;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.lifecycle.NavigationKt;
import app.functional.VoidAction;

import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.webservice.entities.CommunicationChannel;
import com.syrolio.webservice.entities.CommunicationPreference;
import com.syrolio.webservice.entities.ConsentValue;
import com.perkbox.medical.R;

import java.util.ArrayList;
import java.util.List;

public class QuaviNorScreen implements QuaviNorContract {
    /**
     * Set by bindViews and used for every later view lookup and resource read.
     */
    public Activity activity;

    /**
     * Enabled by offersListener while any offers switch is changed; it gets a click listener only
     * when a callback was given.
     */
    public DcaBlueButton updateOffersButton;

    public DcaOptionSwitch offersEmailSwitch;
    public DcaOptionSwitch offersTelephoneSwitch;
    public DcaOptionSwitch offersTextMessageSwitch;
    public DcaOptionSwitch offersPostSwitch;
    public DcaOptionSwitch offersPushSwitch;

    public String customerId;

    /**
     * Non-null only after showCommunication; it decides whether the two update buttons get click
     * listeners and start disabled.
     */
    public Callback callback;
    /**
     * Non-null only after showOffers; it switches bindViews to the reduced sign-up layout and arms
     * the confirmation check in offersListener.
     */
    public VoidAction onOffersConfirmed;

    /**
     * The communications group has four switches, with no post channel, unlike the five in the
     * offers group.
     */
    public DcaOptionSwitch communicationEmailSwitch;
    public DcaOptionSwitch communicationTelephoneSwitch;
    public DcaOptionSwitch communicationTextSwitch;
    public DcaOptionSwitch communicationPushSwitch;

    public DcaBlueButton updatePreferencesButton;

    @Override
    public List<ConsentValue> getConsentValues() {
        // Always returns two values, offers email first and offers text message second, whether or
        // not those switches were changed; the other offers switches and all communication
        // switches are left out.
        List<ConsentValue> values = new ArrayList<>();
        values.add(offersEmailSwitch.getConsentValue());
        values.add(offersTextMessageSwitch.getConsentValue());
        return values;
    }

    @Override
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void showCommunication(Activity activity, QuaviNorScreen.Callback callback)  {
        bindViews(activity, callback, null);
    }

    @Override
    public void showOffers(Activity activity, VoidAction onOffersConfirmed) {
        bindViews(activity, null, onOffersConfirmed);
    }

    @Override
    public List<CommunicationPreference> getOffersPreferences() {
        // Only switches whose changed flag is set contribute, in the order email, telephone, text,
        // post, push, so an untouched screen gives an empty list. Example: if only the post switch
        // was toggled, the result holds one POST offers preference carrying the option id that
        // applyPreference stored on that switch and its current consent value.
        List<CommunicationPreference> preferences = new ArrayList<>();
        if (offersEmailSwitch.changed) {
            CommunicationPreference contactPreference = CommunicationPreference.createOffersPreference(
                    offersEmailSwitch.getOptionId(),
                    CommunicationChannel.EMAIL,
                    offersEmailSwitch.getConsentValue());
            preferences.add(contactPreference);
        }
        if (offersTelephoneSwitch.changed) {
            CommunicationPreference contactPreference =  CommunicationPreference.createOffersPreference(
                    offersTelephoneSwitch.getOptionId(),
                    CommunicationChannel.TELEPHONE,
                    offersTelephoneSwitch.getConsentValue());
            preferences.add(contactPreference);
        }
        if (offersTextMessageSwitch.changed) {
            CommunicationPreference contactPreference =   CommunicationPreference.createOffersPreference(
                    offersTextMessageSwitch.getOptionId(),
                    CommunicationChannel.TEXT_MESSAGE,
                    offersTextMessageSwitch.getConsentValue());
            preferences.add(contactPreference);
        }
        if (offersPostSwitch.changed) {
            CommunicationPreference contactPreference =   CommunicationPreference.createOffersPreference(
                    offersPostSwitch.getOptionId(),
                    CommunicationChannel.POST,
                    offersPostSwitch.getConsentValue());
            preferences.add(contactPreference);
        }
        if (offersPushSwitch.changed) {
            CommunicationPreference contactPreference =   CommunicationPreference.createOffersPreference(
                    offersPushSwitch.getOptionId(),
                    CommunicationChannel.PUSH_NOTIFICATION,
                    offersPushSwitch.getConsentValue());
            preferences.add(contactPreference);
        }

        return preferences;
    }

    @Override
    public List<CommunicationPreference> getCommunicationPreferences() {

        // Same rule as getOffersPreferences, but it builds communications-type preferences through
        // createCommunicationsPreference and covers four channels, with no POST.
        List<CommunicationPreference> preferences = new ArrayList<>();

        if (communicationEmailSwitch.changed) {
            CommunicationPreference contactPreference = CommunicationPreference.createCommunicationsPreference(
                    communicationEmailSwitch.getOptionId(),
                    CommunicationChannel.EMAIL,
                    communicationEmailSwitch.getConsentValue());
            preferences.add(contactPreference);
        }

        if (communicationTelephoneSwitch.changed) {
            CommunicationPreference contactPreference = CommunicationPreference.createCommunicationsPreference(
                    communicationTelephoneSwitch.getOptionId(),
                    CommunicationChannel.TELEPHONE,
                    communicationTelephoneSwitch.getConsentValue());
            preferences.add(contactPreference);
        }

        if (communicationTextSwitch.changed) {
            CommunicationPreference contactPreference = CommunicationPreference.createCommunicationsPreference(
                    communicationTextSwitch.getOptionId(),
                    CommunicationChannel.TEXT_MESSAGE,
                    communicationTextSwitch.getConsentValue());
            preferences.add(contactPreference);
        }

        if (communicationPushSwitch.changed) {
            CommunicationPreference contactPreference = CommunicationPreference.createCommunicationsPreference(
                    communicationPushSwitch.getOptionId(),
                    CommunicationChannel.PUSH_NOTIFICATION,
                    communicationPushSwitch.getConsentValue());
            preferences.add(contactPreference);
        }

        return preferences;
    }

    /**
     * Shared by all five offers switches; a click on either side runs the same check, so only the
     * changed flags matter and not which side was picked.
     */
    public final DcaOptionSwitch.DcaOptionSwitchListener offersListener = new DcaOptionSwitch.DcaOptionSwitchListener() {
        @Override
        public void onLeftClick() {
            // During sign-up, confirm once both email and text message offers have been answered
            if (onOffersConfirmed != null) {
                // Both flags must be set: answering only the email switch does not confirm. As
                // long as both stay set, each further click on any offers switch invokes the
                // action again.
                if (offersEmailSwitch.changed && offersTextMessageSwitch.changed) {
                    onOffersConfirmed.invoke();
                }
            }

            // The button stays enabled while at least one of the five is changed. In sign-up mode
            // it is still toggled, though hidden.
            if (offersEmailSwitch.changed
                    || offersTelephoneSwitch.changed
                    || offersTextMessageSwitch.changed
                    || offersPostSwitch.changed
                    || offersPushSwitch.changed) {
                updateOffersButton.enable();
            } else {
                updateOffersButton.disable();
            }
        }

        @Override
        public void onRightClick() {
            onLeftClick();
        }
    };

    /**
     * The communications counterpart of offersListener: both sides recompute the button state, and
     * there is no confirmation step.
     */
    public final DcaOptionSwitch.DcaOptionSwitchListener communicationListener = new DcaOptionSwitch.DcaOptionSwitchListener() {
        @Override
        public void onLeftClick() {
            updateCommunicationButton();
        }

        @Override
        public void onRightClick() {
            updateCommunicationButton();
        }

        public final void updateCommunicationButton() {
            if (communicationEmailSwitch.changed
                    || communicationTelephoneSwitch.changed
                    || communicationTextSwitch.changed
                    || communicationPushSwitch.changed) {
                updatePreferencesButton.enable();
            } else {
                updatePreferencesButton.disable();
            }
        }
    };

    /**
     * Precondition: the activity's current layout holds every id looked up here, since a null
     * result from findViewById makes the next call on it throw. The three fields are assigned
     * first because the lookups go through this.activity and the listener checks go through
     * this.callback.
     */
    public final void bindViews(Activity activity, QuaviNorScreen.Callback callback, VoidAction onOffersConfirmed) {
        this.activity = activity;
        this.callback = callback;
        this.onOffersConfirmed = onOffersConfirmed;
        updateOffersButton = (DcaBlueButton) activity.findViewById(R.id.update_offers_button);
        // Without a callback the button gets no click listener and is not disabled here, so its
        // state comes from the layout until a switch listener changes it.
        if (this.callback != null) {
            updateOffersButton.setOnClickListener(new QuaviNorRefreshClickListener(this));
            updateOffersButton.disable();
        }

        offersEmailSwitch = (DcaOptionSwitch) this.activity.findViewById(R.id.offers_email_switch);
        offersEmailSwitch.setListener(offersListener);

        offersTelephoneSwitch = (DcaOptionSwitch) this.activity.findViewById(R.id.offers_telephone_switch);
        offersTelephoneSwitch.setListener(offersListener);

        offersTextMessageSwitch = (DcaOptionSwitch) this.activity.findViewById(R.id.offers_text_message_switch);
        offersTextMessageSwitch.setListener(offersListener);

        offersPostSwitch = (DcaOptionSwitch) this.activity.findViewById(R.id.offers_post_switch);
        offersPostSwitch.setListener(offersListener);

        offersPushSwitch = (DcaOptionSwitch) this.activity.findViewById(R.id.offers_push_notification_switch);
        offersPushSwitch.setListener(offersListener);

        updatePreferencesButton = (DcaBlueButton) this.activity.findViewById(R.id.update_communication_preferences_button);
        if (this.callback != null) {
            updatePreferencesButton.setOnClickListener(new QuaviNorSaveClickListener(this));
            updatePreferencesButton.disable();
        }

        communicationEmailSwitch = (DcaOptionSwitch) this.activity.findViewById(R.id.communication_email_switch);
        communicationEmailSwitch.setListener(communicationListener);

        communicationTelephoneSwitch = (DcaOptionSwitch) this.activity.findViewById(R.id.communication_telephone_switch);
        communicationTelephoneSwitch.setListener(communicationListener);

        communicationTextSwitch = (DcaOptionSwitch) this.activity.findViewById(R.id.communication_text_message_switch);
        communicationTextSwitch.setListener(communicationListener);

        communicationPushSwitch = (DcaOptionSwitch) this.activity.findViewById(R.id.communication_push_notification_switch);
        communicationPushSwitch.setListener(communicationListener);

        // Both highlightText calls get the same TextView and SpannableString, one for the
        // terms-and-conditions phrase and one for the privacy-policy phrase, each with its own
        // click handler.
        TextView termsAndConditionsTextView = (TextView) this.activity.findViewById(R.id.terms_and_conditions_text);
        String string = this.activity.getResources().getString(R.string.activity_contact_preferences_usage_text);
        SpannableString spanString = new SpannableString(string);
        NavigationKt.highlightText(this.activity, termsAndConditionsTextView, spanString, ContextCompat.getColor(this.activity, R.color.colorTextBlue), this.activity.getString(R.string.activity_contact_preferences_terms_and_conditions), new TermsAndConditionsClickHandler(this));
        NavigationKt.highlightText(this.activity, termsAndConditionsTextView, spanString, ContextCompat.getColor(this.activity, R.color.colorTextBlue), this.activity.getString(R.string.activity_contact_preferences_privacy_policy), new PrivacyPolicyClickHandler(this));

        // Sign-up mode: only the email and text-message offers switches stay visible, renamed,
        // which matches the two switches offersListener waits on. The communication switches are
        // still bound and listened to, but their layouts are hidden.
        if(this.onOffersConfirmed != null) {
            this.offersEmailSwitch.setName(R.string.sign_up_contact_preferences_email);
            this.offersTextMessageSwitch.setName(R.string.sign_up_contact_preferences_text_message);
            this.offersTelephoneSwitch.setVisibility(View.GONE);
            this.offersPostSwitch.setVisibility(View.GONE);
            this.offersPushSwitch.setVisibility(View.GONE);
            this.updateOffersButton.setVisibility(View.GONE);
            ((LinearLayout)this.activity.findViewById(R.id.communication_preferences_layout)).setVisibility(View.GONE);
            ((LinearLayout)this.activity.findViewById(R.id.communication_preferences_selections_layout)).setVisibility(View.GONE);
            ((LinearLayout)this.activity.findViewById(R.id.terms_and_conditions_layout)).setVisibility(View.GONE);
        }
    }

    @Override
    public void resetOffersChanges() {
        // After this, getOffersPreferences returns an empty list until the user changes an offers
        // switch again.
        updateOffersButton.disable();

        offersEmailSwitch.setChanged(false);
        offersTelephoneSwitch.setChanged(false);
        offersTextMessageSwitch.setChanged(false);
        offersPostSwitch.setChanged(false);
        offersPushSwitch.setChanged(false);
    }

    @Override
    public void resetCommunicationChanges() {
        // After this, getCommunicationPreferences returns an empty list until a communication
        // switch changes again.
        updatePreferencesButton.disable();

        communicationEmailSwitch.setChanged(false);
        communicationTelephoneSwitch.setChanged(false);
        communicationTextSwitch.setChanged(false);
        communicationPushSwitch.setChanged(false);
    }

    @Override
    public boolean isUpdateEnabled() {
        // True while either group has a change that is not yet reset, as the listeners keep each
        // button enabled exactly while one of its switches is changed.
        return updateOffersButton.isEnabled() || updatePreferencesButton.isEnabled();
    }

    @Override
    public void applyPreferences(List<? extends CommunicationPreference> preferences) {
        // Dispatches on type, then channel. A COMMUNICATIONS preference on a channel without a
        // case, such as POST, is skipped without error, while an OFFERS preference on an unlisted
        // channel or any other type throws AssertionError. An empty list changes nothing.
        for (CommunicationPreference contactPreferenceDto : preferences) {
            switch(contactPreferenceDto.getCommunicationType()) {
                case COMMUNICATIONS:
                    switch(contactPreferenceDto.getChannel()) {
                        case EMAIL:
                            applyPreference(contactPreferenceDto, communicationEmailSwitch);
                            break;
                        case TELEPHONE:
                            applyPreference(contactPreferenceDto, communicationTelephoneSwitch);
                            break;
                        case TEXT_MESSAGE:
                            applyPreference(contactPreferenceDto, communicationTextSwitch);
                            break;
                        case PUSH_NOTIFICATION:
                            applyPreference(contactPreferenceDto, communicationPushSwitch);
                            break;
                    }
                    break;
                case OFFERS:
                    switch(contactPreferenceDto.getChannel()) {
                        case EMAIL:
                            applyPreference(contactPreferenceDto, offersEmailSwitch);
                            break;
                        case TELEPHONE:
                            applyPreference(contactPreferenceDto, offersTelephoneSwitch);
                            break;
                        case TEXT_MESSAGE:
                            applyPreference(contactPreferenceDto, offersTextMessageSwitch);
                            break;
                        case POST:
                            applyPreference(contactPreferenceDto, offersPostSwitch);
                            break;
                        case PUSH_NOTIFICATION:
                            applyPreference(contactPreferenceDto, offersPushSwitch);
                            break;
                        default:
                            throw new AssertionError("Unsupported communication channel type for Offers");
                    }
                    break;
                default:
                    throw new AssertionError("Unsupported communication type");
            }
        }
    }

    /**
     * Stores the preference's id on the switch first, so a later get*Preferences call returns it
     * with the user's choice. YES selects the left side and NO the right; any other value marks
     * the switch dirty and clears its selection.
     */
    public final void applyPreference(CommunicationPreference contactPreferenceDto, DcaOptionSwitch optionSwitch) {
        optionSwitch.setOptionId(contactPreferenceDto.getId());
        switch (contactPreferenceDto.getConsented()) {
            case YES:
                optionSwitch.selectLeft();
                break;
            case NO:
                optionSwitch.selectRight();
                break;
            default:
                optionSwitch.dirty = true;
                optionSwitch.clearSelection();
                break;
        }
    }

    /**
     * Has no methods; only whether an instance was passed matters, in bindViews.
     */
    public interface Callback {
    }
}
