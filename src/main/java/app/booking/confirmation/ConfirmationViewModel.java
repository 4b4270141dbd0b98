/*
 * Holds the booking confirmation screen's state: userLiveData for a DcaUser, plus brandingStyle
 * and toolbarStyle as UI event streams, alongside the collaborators passed in at construction.
 * setToolbarTitle and resetToolbar write one of two preset ToolbarStyleUiBinding values straight
 * into toolbarStyle. BrandingObserver and UserObserver feed toolbarStyle and userLiveData from Rx
 * streams by posting. Any subscription added to the shared CompositeDisposable is disposed in
 * onCleared, so Rx work must be added there to end with the ViewModel.
 */
package app.booking.confirmation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.appointment.detail.ReferralStateHolder;
import app.appointment.detail.SingleEventLiveData;
import app.event.bus.EventBus;
import app.booking2.CobrandingSettingsLoader;
import app.booking2.PatientSessionApi;

import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationViewModel extends ViewModel {

    public final PatientSessionApi userManager;
    /**
     * Cleared rather than disposed in onCleared, so the container itself stays usable after its
     * subscriptions are disposed.
     */
    public final CompositeDisposable disposables;
    public final ReferralStateHolder liveDataFactory;
    public final EventBus eventBus;
    public final CobrandingSettingsLoader coBrandingManager;
    /**
     * Has no value until UserObserver posts the first user.
     */
    public final MutableLiveData<DcaUser> userLiveData = new MutableLiveData<>();
    public final SingleEventLiveData<BrandingUiBinding> brandingStyle = new SingleEventLiveData<>();

    /**
     * Receives presets from the two toolbar methods and bindings posted by BrandingObserver.
     */
    public final SingleEventLiveData<ToolbarStyleUiBinding> toolbarStyle =
        new SingleEventLiveData<>();

    /**
     * All five collaborators must be non-null; the checks run before any field is assigned and
     * throw, naming the parameter, on the first null.
     */
    public ConfirmationViewModel(final PatientSessionApi userManager,
                                 CompositeDisposable disposables,
                                 ReferralStateHolder liveDataFactory,
                                 EventBus eventBus,
                                 final CobrandingSettingsLoader coBrandingManager
    ) {
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        Intrinsics.checkParameterIsNotNull(liveDataFactory, "liveDataFactory");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        Intrinsics.checkParameterIsNotNull(coBrandingManager, "coBrandingManager");

        this.userManager = userManager;
        this.disposables = disposables;
        this.liveDataFactory = liveDataFactory;
        this.eventBus = eventBus;
        this.coBrandingManager = coBrandingManager;
    }

    /**
     * Disposes every subscription held in disposables when the ViewModel is destroyed, so those
     * streams stop writing into it afterwards.
     */
    @Override
    public void onCleared() {
        disposables.clear();
    }

    /**
     * Switches to the success style: success banner colour and the given title resource, with logo
     * visibility 8, home button 0, burger menu 8 and title text 0, the reverse of resetToolbar for
     * those four.
     */
    public final void setToolbarTitle(int titleRes) {
        SingleEventLiveData<ToolbarStyleUiBinding> _toolbarStyle = toolbarStyle;
        Intrinsics.checkExpressionValueIsNotNull(_toolbarStyle, "_toolbarStyle");
        // The final 2 is the mask; it forces toolbarVisibility to 0, the value already passed, so
        // the result equals the seven-argument constructor with the same values.
        _toolbarStyle.setValue(
            new ToolbarStyleUiBinding(
                R.color.colorSuccessBanner,
                0,
                8,
                0,
                8,
                0,
                titleRes,
                2
            )
        );
    }

    /**
     * Restores the default style with the primary toolbar colour and the home menu title; logo 0,
     * home button 8, burger menu 0 and title text 8, swapped relative to setToolbarTitle.
     */
    public final void resetToolbar() {
        SingleEventLiveData<ToolbarStyleUiBinding> _toolbarStyle = toolbarStyle;
        Intrinsics.checkExpressionValueIsNotNull(_toolbarStyle, "_toolbarStyle");
        _toolbarStyle.setValue(
            new ToolbarStyleUiBinding(
                R.color.colorToolbarBarPrimary,
                0,
                0,
                8,
                0,
                8,
                R.string.menu_item_home_title,
                2
            )
        );
    }

    /**
     * Immutable pair of a drawable resource id and a visibility value, compared by value so two
     * bindings with the same numbers are equal.
     */
    public static final class BrandingUiBinding {

        public final int brandingDrawable;
        public final int visibility;

        public BrandingUiBinding(int brandingDrawable, int visibility) {
            this.brandingDrawable = brandingDrawable;
            this.visibility = visibility;
        }

        /**
         * True for the same object, or another BrandingUiBinding with both ints equal; null and
         * other types fail instanceof and give false.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof BrandingUiBinding) {
                    BrandingUiBinding that = (BrandingUiBinding) o;
                    if (this.brandingDrawable == that.brandingDrawable
                            && this.visibility == that.visibility) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields equals compares; e.g. brandingDrawable 2 and visibility 8
            // give 2 * 31 + 8 = 70. Large ids overflow and wrap, which stays consistent.
            return brandingDrawable * 31 + visibility;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("BrandingUiBinding(brandingDrawable=");
            sb.append(brandingDrawable);
            sb.append(", visibility=");
            sb.append(visibility);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Immutable toolbar description: a colour resource, five visibility values and a title string
     * resource, compared by value.
     */
    public static final class ToolbarStyleUiBinding {

        public final int toolbarColour;
        public final int toolbarVisibility;
        public final int toolbarLogoVisibility;
        public final int homeButtonVisibility;
        public final int burgerMenuVisibility;
        public final int titleTextVisibility;
        public final int titleTextRes;

        public ToolbarStyleUiBinding(
                int toolbarColour,
                int toolbarVisibility,
                int toolbarLogoVisibility,
                int homeButtonVisibility,
                int burgerMenuVisibility,
                int titleTextVisibility,
                int titleTextRes
        ) {
            this.toolbarColour = toolbarColour;
            this.toolbarVisibility = toolbarVisibility;
            this.toolbarLogoVisibility = toolbarLogoVisibility;
            this.homeButtonVisibility = homeButtonVisibility;
            this.burgerMenuVisibility = burgerMenuVisibility;
            this.titleTextVisibility = titleTextVisibility;
            this.titleTextRes = titleTextRes;
        }

        // Bit 2 of mask replaces toolbarVisibility with its default of 0.
        public ToolbarStyleUiBinding(
            int toolbarColour,
            int toolbarVisibility,
            int toolbarLogoVisibility,
            int homeButtonVisibility,
            int burgerMenuVisibility,
            int titleTextVisibility,
            int titleTextRes,
            int mask
        ) {
            // With mask 2 or 3, mask & 2 is nonzero and the passed toolbarVisibility is replaced;
            // with 0 or 1 it is kept. The mask is not stored, so it plays no part in equals or
            // hashCode.
            if ((mask & 2) != 0) {
                toolbarVisibility = 0;
            }
            this.toolbarColour = toolbarColour;
            this.toolbarVisibility = toolbarVisibility;
            this.toolbarLogoVisibility = toolbarLogoVisibility;
            this.homeButtonVisibility = homeButtonVisibility;
            this.burgerMenuVisibility = burgerMenuVisibility;
            this.titleTextVisibility = titleTextVisibility;
            this.titleTextRes = titleTextRes;
        }

        /**
         * Compares all seven fields; bindings built through either constructor with the same final
         * values are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ToolbarStyleUiBinding) {
                    ToolbarStyleUiBinding that = (ToolbarStyleUiBinding) other;
                    if (this.toolbarColour == that.toolbarColour
                            && this.toolbarVisibility == that.toolbarVisibility
                            && this.toolbarLogoVisibility == that.toolbarLogoVisibility
                            && this.homeButtonVisibility == that.homeButtonVisibility
                            && this.burgerMenuVisibility == that.burgerMenuVisibility
                            && this.titleTextVisibility == that.titleTextVisibility
                            && this.titleTextRes == that.titleTextRes) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the seven fields in declaration order with multiplier 31, matching the fields
            // equals uses; int overflow wraps silently.
            int result = toolbarColour;
            result = result * 31 + toolbarVisibility;
            result = result * 31 + toolbarLogoVisibility;
            result = result * 31 + homeButtonVisibility;
            result = result * 31 + burgerMenuVisibility;
            result = result * 31 + titleTextVisibility;
            result = result * 31 + titleTextRes;
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Lists every field by name in declaration order, e.g.
            // ToolbarStyleUiBinding(toolbarColour=..., titleTextRes=...).
            sb.append(
                "ToolbarStyleUiBinding(toolbarColour="
                        + toolbarColour
                        + ", toolbarVisibility="
                        + toolbarVisibility
                        + ", toolbarLogoVisibility="
                        + toolbarLogoVisibility
                        + ", homeButtonVisibility="
                        + homeButtonVisibility
                        + ", burgerMenuVisibility="
                        + burgerMenuVisibility
                        + ", titleTextVisibility="
                        + titleTextVisibility
                        + ", titleTextRes="
                        + titleTextRes
                        + ")"
            );
            return sb.toString();
        }
    }
}
