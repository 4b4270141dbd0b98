/*
 * Binds a prescription details screen to a PrescriptionDetailsViewModel. The constructor collects
 * the layout's views into a slot array, hands them to the base binding and schedules a first bind.
 * executeBindings then reads sixteen LiveData values from the view model, observing each one, and
 * writes text and visibility onto the views. When an observed value changes, onFieldChange sets
 * its bit in dirtyFlags so the next pass touches only the views that value feeds, while
 * setViewModel marks all of them. Two text views report clicks through onItemClick, which posts
 * events on the view model, and the action button asks the view model's repository for storage
 * permission.
 */
package app.arrange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.DcaScrollView;
import com.perkbox.medical.R;

import app.view.listener.IndexedClickListener;
import app.prescription.delivery.PrescriptionDetailsViewModel;
import app.prescription.delivery.PrescriptionRetryAction;
import app.appointment.detail.Event;

public class PrescriptionDetailsBinding extends ArrangeMessageLayoutBinding implements IndexedClickListener.ItemClickCallback {
	/**
	 * Maps view ids to their slot in the array built by mapBindings, so slots 24 to 30 are found
	 * by id lookup; the remaining slots are filled from the views' binding tags.
	 */
	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static {
		viewIdIndex.put(R.id.prescription_details_off_licence_layout, 24);
		viewIdIndex.put(R.id.prescription_details_section_title, 25);
		viewIdIndex.put(R.id.ico_collection_prescription, 26);
		viewIdIndex.put(R.id.title_separator_view, 27);
		viewIdIndex.put(R.id.prescription_details_what_happens_next_box_view, 28);
		viewIdIndex.put(R.id.appointment_details_what_to_do_customer_support_title_text_view, 29);
		viewIdIndex.put(com.stripe.android.R.id.start, 30);
	}
	// views
	public final ConstraintLayout rootLayout;
	// variables
	public PrescriptionClickListener clickListener;
	/**
	 * Pending-change bits. Bit n for n from 0 to 15 marks the LiveData registered under local
	 * field id n, from 0x1 for differentPharmacyVisibility up to 0x8000 for
	 * expiredMessageVisibility. 0x10000 marks a new view model and 0x20000 marks the first bind.
	 * The constructor replaces this starting value with 0x20000 before any bind runs.
	 */
	public long dirtyFlags = -1L;
	// listeners
	public final View.OnClickListener callbackOne;

	/**
	 * Built once in the constructor; each listener forwards to onItemClick with its own index, 1
	 * for callbackOne and 2 for callbackTwo.
	 */
	public final View.OnClickListener callbackTwo;

	public PrescriptionDetailsBinding(DataBindingComponent component, View view) {
		// Collects the views under the root into 31 slots, indexed as the private constructor
		// reads them; a slot stays null when its view is absent from the inflated layout.
		this(component, view, ViewDataBinding.mapBindings(component, view, 31, viewIdIndex));
	}

	private PrescriptionDetailsBinding(DataBindingComponent component, View view, Object[] bindings) {
		// 16 is the number of local field ids this binding observes, matching the cases in
		// onFieldChange. Each slot is cast to the type the base constructor expects, and slot 24,
		// the included off-licence layout, is wrapped in its own binding first.
		super(component, view, 16, (ContentTextView) bindings[19], (ContentTextView) bindings[21],
				(TitleTextView) bindings[20], (TitleTextView) bindings[18], (TitleTextView) bindings[23],
				(TitleTextView) bindings[29], (TitleTextView) bindings[22], (DcaBlueButton) bindings[3],
				(TitleTextView) bindings[4], (TitleTextView) bindings[2], (ImageView) bindings[26],
				(View) bindings[16], (ContentTextView) bindings[17], (ContentTextView) bindings[13],
				(ContentTextView) bindings[12], (TitleTextView) bindings[11], (ContentTextView) bindings[15],
				bindOffLicenceLayout(bindings[24]), (RelativeLayout) bindings[25], (View) bindings[28],
				(ContentTextView) bindings[9], (TitleTextView) bindings[8], (TitleTextView) bindings[6],
				(View) bindings[7], (TitleTextView) bindings[5], (DcaScrollView) bindings[0],
				(Guideline) bindings[30], (View) bindings[27], (View) bindings[14], (View) bindings[10]);
		// initialize
		this.headerTitleTextView.setTag(null);
		// Once the views are held in fields, the tags that mapBindings matched to fill the slots
		// are no longer needed, so each bound view's tag is cleared.
		this.subtitleTextView.setTag(null);
		this.countTextView.setTag(null);
		this.arrangeMessageTitleTextView.setTag(null);
		this.messageTextView.setTag(null);
		this.infoTextView.setTag(null);
		this.actionButton.setTag(null);
		this.secondaryTitleTextView.setTag(null);
		this.footerTitleTextView.setTag(null);
		this.dividerView.setTag(null);
		this.dateTextView.setTag(null);
		// rootLayout is declared in this class rather than the base, so it is assigned here from
		// slot 1 before its tag is cleared.
		this.rootLayout = (ConstraintLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.timeTextView.setTag(null);
		this.locationTextView.setTag(null);
		this.dateTitleTextView.setTag(null);
		this.doctorTextView.setTag(null);
		this.notesTextView.setTag(null);
		this.notesTitleTextView.setTag(null);
		this.cancelTitleTextView.setTag(null);
		this.separatorView.setTag(null);
		this.bottomTitleTextView.setTag(null);
		this.contentScrollView.setTag(null);
		this.bottomDividerView.setTag(null);
		this.bottomSpacerView.setTag(null);
		// Stores this binding on the root view under the dataBinding id, which is how data binding
		// utilities find an existing binding for a view.
		view.setTag(R.id.dataBinding, this);
		// listeners
		this.callbackTwo = new IndexedClickListener(this, 2);
		this.callbackOne = new IndexedClickListener(this, 1);
		// rebind
		synchronized (this) {
			// Only the first-bind bit is set, but it satisfies every 0x30000-based mask in
			// executeBindings. The first pass therefore computes all values and also attaches the
			// two text-view click listeners.
			this.dirtyFlags = 0x20000L;
		}
		// Schedules a pass that ends in executeBindings instead of binding on the spot.
		requestRebind();
	}

	// Binds the included off-licence layout, failing when its text view is missing
	private static SectionHeaderBinding bindOffLicenceLayout(Object included) {
		// A null slot means the inflated layout has no off-licence include, and null is passed on
		// to the base constructor.
		if (included == null) {
			return null;
		}
		View includedView = (View) included;
		// The include root is passed both as the root and as the layout argument of
		// SectionHeaderBinding, so it must be a LinearLayout or this cast throws
		// ClassCastException.
		LinearLayout layout = (LinearLayout) includedView;
		ContentTextView offLicenseText = (ContentTextView) includedView.findViewById(R.id.off_license_text);
		// The message gives the id by its resource name, in package:id/name form, so the layout
		// that lacks the view can be found.
		if (offLicenseText == null) {
			String resourceName = includedView.getResources().getResourceName(R.id.off_license_text);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		return new SectionHeaderBinding((LinearLayout) includedView, layout, offLicenseText);
	}

	// listeners
	@Override
	public final void onItemClick(int index, View view) {
		PrescriptionDetailsViewModel simpleViewModel = null;
		// Index 1 comes from callbackOne on infoTextView and index 2 from callbackTwo on
		// messageTextView. Any other index is ignored, and so is a click while no view model is
		// set.
		switch (index) {
			case 1:
				simpleViewModel = this.viewModel;
				if ((simpleViewModel != null ? 1 : 0) != 0) {
					// Every click posts a new Event wrapping a new, empty payload. setValue must
					// run on the main thread, which is where click callbacks arrive.
					simpleViewModel.alertEvent.setValue(new Event<>(new Object()));
				}
				break;

			case 2:
				simpleViewModel = this.viewModel;
				if ((simpleViewModel != null ? 1 : 0) != 0) {
					simpleViewModel.navigationEvent.setValue(new Event<>(new Object()));
				}
				break;
		}
	}

	@Override
	public void executeBindings() {
		// Initialize
		long flags;
		// Takes the pending bits and clears them in one locked step. A change reported while this
		// pass runs sets new bits and leads to another pass instead of being lost.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Variables
		PrescriptionDetailsViewModel simpleViewModel = this.viewModel;
		CharSequence priceText;
		int viewStateDifferentPharmacyVisibility;
		int viewStateDownloadButtonVisibility;
		int viewStateExpireDateMessageVisibility;
		int viewStateExpiredMessageVisibility;
		PrescriptionClickListener clickListener;
		int collectionVisibility;
		CharSequence pharmacyDetails;
		CharSequence headerText;
		CharSequence subtitleText;
		CharSequence regulatedText;
		CharSequence headed;
		CharSequence deliveryOptionText;
		CharSequence expiredMessage;
		CharSequence titleText;
		int otcVisibility;
		CharSequence nextStepsText;
		int expiredMessageVisibility;
		int differentPharmacyVisibility;
		int downloadButtonVisibility;
		// Update
		if ((0x3ffffL & flags) != 0L) {
			// Each block runs when its own LiveData changed or when bit 16 or 17 is set. For
			// example, after a headerText change flags is 0x4; 0x4 & 0x30001 is 0, so this value
			// is skipped and left 0. Its views are not touched below either, because the same mask
			// guards them.
			if ((flags & 0x30001L) != 0L) {
				LiveData differentPharmacyVisibilityLiveData;
				if (simpleViewModel != null) {
					differentPharmacyVisibilityLiveData = simpleViewModel.differentPharmacyVisibility;
				} else {
					differentPharmacyVisibilityLiveData = null;
				}
				// Registers an observer on this LiveData under local field id 0, replacing
				// whatever was registered there. Passing null when no view model is set drops the
				// old registration. The id must match the onFieldChange case and the dirty bit 1
				// << id.
				updateLiveDataRegistration(0, differentPharmacyVisibilityLiveData);
				// safeUnbox turns a null value into 0, which is View.VISIBLE, so an unset
				// visibility shows the views it controls.
				differentPharmacyVisibility = ViewDataBinding.safeUnbox(differentPharmacyVisibilityLiveData != null ? (Integer) differentPharmacyVisibilityLiveData.getValue() : null);
			} else {
				differentPharmacyVisibility = 0;
			}
			if ((flags & 0x30002L) != 0L) {
				LiveData otcVisibilityLiveData;
				if (simpleViewModel != null) {
					otcVisibilityLiveData = simpleViewModel.otcVisibility;
				} else {
					otcVisibilityLiveData = null;
				}
				updateLiveDataRegistration(1, otcVisibilityLiveData);
				otcVisibility = ViewDataBinding.safeUnbox(otcVisibilityLiveData != null ? (Integer) otcVisibilityLiveData.getValue() : null);
			} else {
				otcVisibility = 0;
			}
			if ((flags & 0x30004L) != 0L) {
				LiveData headerTextLiveData;
				if (simpleViewModel != null) {
					headerTextLiveData = simpleViewModel.headerText;
				} else {
					headerTextLiveData = null;
				}
				updateLiveDataRegistration(2, headerTextLiveData);
				if (headerTextLiveData != null) {
					headerText = (CharSequence) headerTextLiveData.getValue();
				} else {
					headerText = null;
				}
			} else {
				headerText = null;
			}
			if ((flags & 0x30008L) != 0L) {
				LiveData priceTextLiveData;
				if (simpleViewModel != null) {
					// The view model's paymentText feeds the local priceText, which ends up on
					// subtitleTextView.
					priceTextLiveData = simpleViewModel.paymentText;
				} else {
					priceTextLiveData = null;
				}
				updateLiveDataRegistration(3, priceTextLiveData);
				if (priceTextLiveData != null) {
					priceText = (CharSequence) priceTextLiveData.getValue();
				} else {
					priceText = null;
				}
			} else {
				priceText = null;
			}
			if ((flags & 0x30010L) != 0L) {
				LiveData pharmacyDetailsLiveData;
				if (simpleViewModel != null) {
					pharmacyDetailsLiveData = simpleViewModel.pharmacyDetails;
				} else {
					pharmacyDetailsLiveData = null;
				}
				updateLiveDataRegistration(4, pharmacyDetailsLiveData);
				if (pharmacyDetailsLiveData != null) {
					pharmacyDetails = (CharSequence) pharmacyDetailsLiveData.getValue();
				} else {
					pharmacyDetails = null;
				}
			} else {
				pharmacyDetails = null;
			}
			if ((flags & 0x30020L) != 0L) {
				LiveData viewStateLiveData;
				if (simpleViewModel != null) {
					viewStateLiveData = simpleViewModel.viewState;
				} else {
					viewStateLiveData = null;
				}
				updateLiveDataRegistration(5, viewStateLiveData);
				PrescriptionDetailsViewModel.ViewState viewState;
				if (viewStateLiveData != null) {
					viewState = (PrescriptionDetailsViewModel.ViewState) viewStateLiveData.getValue();
				} else {
					viewState = null;
				}
				Integer ePrescriptionDifferentPharmacyVisibility;
				Integer ePrescriptionDownloadButtonVisibility;
				Integer ePrescriptionExpireDateMessageVisibility;
				Integer ePrescriptionExpiredMessageVisibility;
				// One ViewState value drives four visibilities. A missing view model, LiveData or
				// state gives null for all four, and safeUnbox turns each null into 0.
				if (viewState != null) {
					ePrescriptionDifferentPharmacyVisibility = viewState.ePrescriptionDifferentPharmacyVisibility;
					ePrescriptionDownloadButtonVisibility = viewState.ePrescriptionDownloadButtonVisibility;
					ePrescriptionExpireDateMessageVisibility = viewState.ePrescriptionExpireDateMessageVisibility;
					ePrescriptionExpiredMessageVisibility = viewState.ePrescriptionExpiredMessageVisibility;
				} else {
					ePrescriptionExpiredMessageVisibility = null;
					ePrescriptionDifferentPharmacyVisibility = null;
					ePrescriptionDownloadButtonVisibility = null;
					ePrescriptionExpireDateMessageVisibility = null;
				}
				viewStateDifferentPharmacyVisibility = ViewDataBinding.safeUnbox(ePrescriptionDifferentPharmacyVisibility);
				viewStateDownloadButtonVisibility = ViewDataBinding.safeUnbox(ePrescriptionDownloadButtonVisibility);
				viewStateExpireDateMessageVisibility = ViewDataBinding.safeUnbox(ePrescriptionExpireDateMessageVisibility);
				viewStateExpiredMessageVisibility = ViewDataBinding.safeUnbox(ePrescriptionExpiredMessageVisibility);
			} else {
				viewStateExpiredMessageVisibility = 0;
				viewStateDifferentPharmacyVisibility = 0;
				viewStateDownloadButtonVisibility = 0;
				viewStateExpireDateMessageVisibility = 0;
			}
			if ((flags & 0x30040L) != 0L) {
				LiveData downloadButtonVisibilityLiveData;
				if (simpleViewModel != null) {
					downloadButtonVisibilityLiveData = simpleViewModel.downloadButtonVisibility;
				} else {
					downloadButtonVisibilityLiveData = null;
				}
				updateLiveDataRegistration(6, downloadButtonVisibilityLiveData);
				downloadButtonVisibility = ViewDataBinding.safeUnbox(downloadButtonVisibilityLiveData != null ? (Integer) downloadButtonVisibilityLiveData.getValue() : null);
			} else {
				downloadButtonVisibility = 0;
			}
			if ((flags & 0x30080L) != 0L) {
				LiveData titleTextLiveData;
				if (simpleViewModel != null) {
					titleTextLiveData = simpleViewModel.titleText;
				} else {
					titleTextLiveData = null;
				}
				updateLiveDataRegistration(7, titleTextLiveData);
				if (titleTextLiveData != null) {
					titleText = (CharSequence) titleTextLiveData.getValue();
				} else {
					titleText = null;
				}
			} else {
				titleText = null;
			}
			if ((flags & 0x30100L) != 0L) {
				LiveData nextStepsTextLiveData;
				if (simpleViewModel != null) {
					nextStepsTextLiveData = simpleViewModel.nextStepsText;
				} else {
					nextStepsTextLiveData = null;
				}
				updateLiveDataRegistration(8, nextStepsTextLiveData);
				if (nextStepsTextLiveData != null) {
					nextStepsText = (CharSequence) nextStepsTextLiveData.getValue();
				} else {
					nextStepsText = null;
				}
			} else {
				nextStepsText = null;
			}
			if ((flags & 0x30200L) != 0L) {
				LiveData subtitleTextLiveData;
				if (simpleViewModel != null) {
					subtitleTextLiveData = simpleViewModel.subtitleText;
				} else {
					subtitleTextLiveData = null;
				}
				updateLiveDataRegistration(9, subtitleTextLiveData);
				if (subtitleTextLiveData != null) {
					subtitleText = (CharSequence) subtitleTextLiveData.getValue();
				} else {
					subtitleText = null;
				}
			} else {
				subtitleText = null;
			}
			if ((flags & 0x30400L) != 0L) {
				LiveData regulatedTextLiveData;
				if (simpleViewModel != null) {
					regulatedTextLiveData = simpleViewModel.regulatedText;
				} else {
					regulatedTextLiveData = null;
				}
				updateLiveDataRegistration(10, regulatedTextLiveData);
				if (regulatedTextLiveData != null) {
					regulatedText = (CharSequence) regulatedTextLiveData.getValue();
				} else {
					regulatedText = null;
				}
			} else {
				regulatedText = null;
			}
			if ((flags & 0x30800L) != 0L) {
				LiveData headedLiveData;
				if (simpleViewModel != null) {
					// infoText is read into the local named headed and ends up on timeTextView.
					headedLiveData = simpleViewModel.infoText;
				} else {
					headedLiveData = null;
				}
				updateLiveDataRegistration(11, headedLiveData);
				if (headedLiveData != null) {
					headed = (CharSequence) headedLiveData.getValue();
				} else {
					headed = null;
				}
			} else {
				headed = null;
			}
			if ((flags & 0x31000L) != 0L) {
				LiveData deliveryOptionTextLiveData;
				if (simpleViewModel != null) {
					deliveryOptionTextLiveData = simpleViewModel.deliveryOptionText;
				} else {
					deliveryOptionTextLiveData = null;
				}
				updateLiveDataRegistration(12, deliveryOptionTextLiveData);
				if (deliveryOptionTextLiveData != null) {
					deliveryOptionText = (CharSequence) deliveryOptionTextLiveData.getValue();
				} else {
					deliveryOptionText = null;
				}
			} else {
				deliveryOptionText = null;
			}
			if ((flags & 0x32000L) != 0L) {
				LiveData expiredMessageLiveData;
				if (simpleViewModel != null) {
					expiredMessageLiveData = simpleViewModel.expiredMessage;
				} else {
					expiredMessageLiveData = null;
				}
				updateLiveDataRegistration(13, expiredMessageLiveData);
				if (expiredMessageLiveData != null) {
					expiredMessage = (CharSequence) expiredMessageLiveData.getValue();
				} else {
					expiredMessage = null;
				}
			} else {
				expiredMessage = null;
			}
			// This block watches only bits 16 and 17, since the listener depends on nothing but
			// the view model. One PrescriptionClickListener instance is kept across passes and
			// repointed. With no view model the local stays null, and the action button's listener
			// is cleared below.
			if ((flags & 0x30000L) != 0L && simpleViewModel != null) {
				// Reuse the click listener, pointing it at the current view model
				clickListener = this.clickListener;
				if (clickListener == null) {
					clickListener = new PrescriptionClickListener();
					this.clickListener = clickListener;
				}
				clickListener.viewModel = simpleViewModel;
			} else {
				clickListener = null;
			}
			if ((flags & 0x34000L) != 0L) {
				LiveData collectionVisibilityLiveData;
				if (simpleViewModel != null) {
					collectionVisibilityLiveData = simpleViewModel.collectionVisibility;
				} else {
					collectionVisibilityLiveData = null;
				}
				updateLiveDataRegistration(14, collectionVisibilityLiveData);
				collectionVisibility = ViewDataBinding.safeUnbox(collectionVisibilityLiveData != null ? (Integer) collectionVisibilityLiveData.getValue() : null);
			} else {
				collectionVisibility = 0;
			}
			if ((flags & 0x38000L) != 0L) {
				LiveData expiredMessageVisibilityLiveData;
				if (simpleViewModel != null) {
					expiredMessageVisibilityLiveData = simpleViewModel.expiredMessageVisibility;
				} else {
					expiredMessageVisibilityLiveData = null;
				}
				updateLiveDataRegistration(15, expiredMessageVisibilityLiveData);
				expiredMessageVisibility = ViewDataBinding.safeUnbox(expiredMessageVisibilityLiveData != null ? (Integer) expiredMessageVisibilityLiveData.getValue() : null);
			} else {
				expiredMessageVisibility = 0;
			}
		} else {
			// These defaults exist only to give every local a value. Every setter mask below lies
			// within 0x3ffff, so none of them runs on this path.
			expiredMessageVisibility = 0;
			collectionVisibility = 0;
			titleText = null;
			headed = null;
			nextStepsText = null;
			priceText = null;
			expiredMessage = null;
			viewStateExpiredMessageVisibility = 0;
			viewStateDifferentPharmacyVisibility = 0;
			otcVisibility = 0;
			viewStateDownloadButtonVisibility = 0;
			viewStateExpireDateMessageVisibility = 0;
			clickListener = null;
			downloadButtonVisibility = 0;
			differentPharmacyVisibility = 0;
			pharmacyDetails = null;
			subtitleText = null;
			regulatedText = null;
			deliveryOptionText = null;
			headerText = null;
		}
		// Apply phase. Each setter is guarded by the same mask that computed its value, so a view
		// is written only when its source changed or a full bind is due.
		if ((flags & 0x30100L) != 0L) {
			TextViewBindingAdapter.setText(this.headerTitleTextView, nextStepsText);
		}
		if ((flags & 0x30002L) != 0L) {
			// otcVisibility shows or hides these five views together.
			this.headerTitleTextView.setVisibility(otcVisibility);
			this.arrangeMessageTitleTextView.setVisibility(otcVisibility);
			this.locationTextView.setVisibility(otcVisibility);
			this.dateTitleTextView.setVisibility(otcVisibility);
			this.separatorView.setVisibility(otcVisibility);
		}
		if ((flags & 0x30008L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleTextView, priceText);
		}
		if ((flags & 0x30020L) != 0L) {
			// The ViewState values drive these six views. The different-pharmacy value controls
			// the subtitle, count and info views, the download value controls the action button,
			// and each expiry value controls one title.
			this.subtitleTextView.setVisibility(viewStateDifferentPharmacyVisibility);
			this.countTextView.setVisibility(viewStateDifferentPharmacyVisibility);
			this.infoTextView.setVisibility(viewStateDifferentPharmacyVisibility);
			this.actionButton.setVisibility(viewStateDownloadButtonVisibility);
			this.secondaryTitleTextView.setVisibility(viewStateExpiredMessageVisibility);
			this.cancelTitleTextView.setVisibility(viewStateExpireDateMessageVisibility);
		}
		// Runs on the first bind only, because only the constructor sets 0x20000. The listeners do
		// not depend on the view model; onItemClick reads it at click time.
		if ((0x20000L & flags) != 0L) {
			// Listener is handled in onItemClick(...)
			this.messageTextView.setOnClickListener(this.callbackTwo);
			this.infoTextView.setOnClickListener(this.callbackOne);
		}
		if ((flags & 0x30000L) != 0L) {
			// clickListener is null when no view model is set, which removes any listener left
			// from an earlier pass.
			this.actionButton.setOnClickListener(clickListener);
		}
		if ((flags & 0x32000L) != 0L) {
			// expiredMessage is written to two views whose visibility comes from two different
			// ViewState fields.
			TextViewBindingAdapter.setText(this.secondaryTitleTextView, expiredMessage);
			TextViewBindingAdapter.setText(this.cancelTitleTextView, expiredMessage);
		}
		if ((flags & 0x30080L) != 0L) {
			TextViewBindingAdapter.setText(this.footerTitleTextView, titleText);
		}
		if ((flags & 0x34000L) != 0L) {
			this.dividerView.setVisibility(collectionVisibility);
			this.dateTextView.setVisibility(collectionVisibility);
		}
		if ((flags & 0x30800L) != 0L) {
			TextViewBindingAdapter.setText(this.timeTextView, headed);
		}
		if ((0x38000L & flags) != 0L) {
			this.timeTextView.setVisibility(expiredMessageVisibility);
		}
		if ((flags & 0x30010L) != 0L) {
			TextViewBindingAdapter.setText(this.locationTextView, pharmacyDetails);
		}
		if ((0x30200L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.dateTitleTextView, subtitleText);
		}
		if ((0x30400L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.doctorTextView, regulatedText);
		}
		if ((flags & 0x30001L) != 0L) {
			// This is the view model's own differentPharmacyVisibility LiveData, not the ViewState
			// value used for the subtitle group.
			this.doctorTextView.setVisibility(differentPharmacyVisibility);
			this.bottomDividerView.setVisibility(differentPharmacyVisibility);
		}
		if ((0x31000L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.notesTextView, deliveryOptionText);
		}
		if ((flags & 0x30040L) != 0L) {
			this.notesTextView.setVisibility(downloadButtonVisibility);
			this.notesTitleTextView.setVisibility(downloadButtonVisibility);
			this.bottomSpacerView.setVisibility(downloadButtonVisibility);
		}
		if ((flags & 0x30004L) != 0L) {
			TextViewBindingAdapter.setText(this.bottomTitleTextView, headerText);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reports pending work while any dirty bit is set, including the first-bind bit before
			// the first pass.
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Called when an observed LiveData emits. localFieldId is the id given to
		// updateLiveDataRegistration, so each case maps back to one value. Returning true makes
		// the base class schedule a rebind, and an unknown id returns false.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelDifferentPharmacyVisibility((MutableLiveData<Integer>) object, fieldId);

			case 1:
				return onChangeViewModelOtcVisibility((LiveData<Integer>) object, fieldId);

			case 2:
				return onChangeViewModelHeaderText((MutableLiveData<CharSequence>) object, fieldId);

			case 3:
				return onChangeViewModelPriceText((MutableLiveData<CharSequence>) object, fieldId);

			case 4:
				return onChangeViewModelPharmacyDetails((MutableLiveData<CharSequence>) object, fieldId);

			case 5:
				return onChangeViewModelViewState((LiveData<PrescriptionDetailsViewModel.ViewState>) object, fieldId);

			case 6:
				return onChangeViewModelDownloadButtonVisibility((MutableLiveData<Integer>) object, fieldId);

			case 7:
				return onChangeViewModelTitleText((MutableLiveData<CharSequence>) object, fieldId);

			case 8:
				return onChangeViewModelNextStepsText((MutableLiveData<CharSequence>) object, fieldId);

			case 9:
				return onChangeViewModelSubtitleText((MutableLiveData<CharSequence>) object, fieldId);

			case 10:
				return onChangeViewModelRegulatedText((MutableLiveData<CharSequence>) object, fieldId);

			case 11:
				return onChangeViewModelHeaded((MutableLiveData<CharSequence>) object, fieldId);

			case 12:
				return onChangeViewModelDeliveryOptionText((MutableLiveData<CharSequence>) object, fieldId);

			case 13:
				return onChangeViewModelExpiredMessage((LiveData<CharSequence>) object, fieldId);

			case 14:
				return onChangeViewModelCollectionVisibility((LiveData<Integer>) object, fieldId);

			case 15:
				return onChangeViewModelExpiredMessageVisibility((MutableLiveData<Integer>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelDifferentPharmacyVisibility(MutableLiveData<Integer> viewModel, int id) {
		// Only fieldId 0 counts as a change, and that is the id LiveData observers report; any
		// other id is ignored.
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				// Bit 0 matches local field id 0. The lock pairs with the snapshot in
				// executeBindings, so no bit set here is lost.
				dirtyFlags |= 1L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelOtcVisibility(LiveData<Integer> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				// Each handler sets 1 << its local field id: 2 for id 1, 4 for id 2, and so on up
				// to 0x8000 for id 15.
				dirtyFlags |= 2L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelHeaderText(MutableLiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelPriceText(MutableLiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 8L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelPharmacyDetails(MutableLiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x10L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelViewState(LiveData<PrescriptionDetailsViewModel.ViewState> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x20L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelDownloadButtonVisibility(MutableLiveData<Integer> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x40L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelTitleText(MutableLiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x80L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelNextStepsText(MutableLiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x100L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelSubtitleText(MutableLiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x200L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelRegulatedText(MutableLiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x400L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelHeaded(MutableLiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x800L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelDeliveryOptionText(MutableLiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x1000L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelExpiredMessage(LiveData<CharSequence> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x2000L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelCollectionVisibility(LiveData<Integer> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x4000L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelExpiredMessageVisibility(MutableLiveData<Integer> viewModel, int id) {
		if (id != 0) {
			return false;
		}
		else {
			synchronized (this) {
				dirtyFlags |= 0x8000L;
				return true;
			}
		}
	}

	@Override
	public void setViewModel(PrescriptionDetailsViewModel viewModel) {
		// The view model is stored before bit 16 is marked. That bit makes every block in
		// executeBindings rerun and re-register each LiveData against the new view model.
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x10000L;
		}
		// Notifies observers of this binding that property id 2 changed, then schedules the
		// rebind.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	/**
	 * Listener for the action button, kept by the binding and pointed at the current view model on
	 * each pass in executeBindings. It is attached only while that view model is non-null.
	 */
	public static class PrescriptionClickListener implements View.OnClickListener {
		public PrescriptionDetailsViewModel viewModel;

		@Override
		public void onClick(View view) {
			PrescriptionDetailsViewModel viewModel = this.viewModel;
			// Passes the view's context, a PrescriptionRetryAction built on the same view model,
			// the prescription's appointment id and the constant 101 to requestStoragePermission.
			viewModel.prescriptionRepository.requestStoragePermission(view.getContext(), new PrescriptionRetryAction(viewModel), viewModel.prescription.getAppointmentId(), 101);
		}
	}
}
