/*
 * Maps each supported identity document kind to a string id and the Android resource ids shown for
 * it during capture: an uppercase label, primary and secondary capture labels for each side,
 * readability check and confirmation labels, an icon and an autocapture guide for each side. The
 * two shorter constructors chain into the eleven-argument one, so constants that leave out the
 * icon or the guides get 0 in those fields. Callers read values through public getters. The two
 * guide fields are reachable only through getAutocaptureGuideForDocumentSide, which picks the back
 * or front value from a DocSide.
 */
package com.ixsafen.android.sdk.capture;

import com.google.gson.annotations.SerializedName;
import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.api.client.data.DocSide;

public enum DocumentType {
    /**
     * Passport passes the same resource for front and back in both label pairs and in both
     * autocapture guides, so every side-specific getter returns the same id for either side.
     */
    PASSPORT(
            "passport",
            R.string.ixsafen_label_doc_type_passport_up,
            R.string.ixsafen_message_document_passport,
            R.string.ixsafen_message_document_passport,
            R.string.ixsafen_message_passport_capture_subtitle,
            R.string.ixsafen_message_passport_capture_subtitle,
            R.string.ixsafen_message_check_readability_subtitle_passport,
            R.string.ixsafen_confirm_passport,
            R.drawable.ixsafen_passport,
            R.string.ixsafen_message_passport_capture_subtitle,
            R.string.ixsafen_message_passport_capture_subtitle
    ),
    /**
     * No guide arguments are given, so both autocapture guides become 0 through NO_STRING; the
     * icon is set.
     */
    NATIONAL_IDENTITY_CARD(
            "national_id",
            R.string.ixsafen_label_doc_type_id_card_up,
            R.string.ixsafen_message_side_document_front_national_id,
            R.string.ixsafen_message_side_document_back_national_id,
            R.string.ixsafen_message_document_capture_info_front_national_id,
            R.string.ixsafen_message_document_capture_info_back_national_id,
            R.string.ixsafen_message_check_readability_subtitle_national_id,
            R.string.ixsafen_confirm_national_id,
            R.drawable.ixsafen_national_id
    ),
    /**
     * Driving licence reuses its per-side secondary capture labels as its autocapture guides.
     */
    DRIVING_LICENCE(
            "driving_licence",
            R.string.ixsafen_label_doc_type_driving_license_up,
            R.string.ixsafen_message_side_document_front_driving_license,
            R.string.ixsafen_message_side_document_back_driving_license,
            R.string.ixsafen_message_document_capture_info_front_driving_license,
            R.string.ixsafen_message_document_capture_info_back_driving_license,
            R.string.ixsafen_message_check_readability_subtitle_driving_license,
            R.string.ixsafen_confirm_driving_license,
            R.drawable.ixsafen_driving_licence,
            R.string.ixsafen_message_document_capture_info_front_driving_license,
            R.string.ixsafen_message_document_capture_info_back_driving_license
    ),
    /**
     * Like the national identity card, this sets an icon but leaves both guides at 0.
     */
    RESIDENCE_PERMIT(
            "residence_permit",
            R.string.ixsafen_label_doc_type_residence_permit_up,
            R.string.ixsafen_message_side_document_front_residence_permit,
            R.string.ixsafen_message_side_document_back_residence_permit,
            R.string.ixsafen_message_document_capture_info_front_residence_permit,
            R.string.ixsafen_message_document_capture_info_back_residence_permit,
            R.string.ixsafen_message_check_readability_subtitle_residence_permit,
            R.string.ixsafen_confirm_residence_permit,
            R.drawable.ixsafen_ic_residence_card
    ),
    /**
     * Visa uses the eight-argument constructor, so its icon and both guides are 0. As with
     * passport, each label pair repeats one resource for both sides, and the secondary pair
     * borrows the passport capture subtitle.
     */
    VISA(
            "visa",
            R.string.ixsafen_label_doc_type_visa_up,
            R.string.ixsafen_message_document_visa,
            R.string.ixsafen_message_document_visa,
            R.string.ixsafen_message_passport_capture_subtitle,
            R.string.ixsafen_message_passport_capture_subtitle,
            R.string.ixsafen_message_check_readability_subtitle_visa,
            R.string.ixsafen_confirm_visa
    ),
    /**
     * Work permit uses the generic per-side labels and, like visa, has no icon or guides.
     */
    WORK_PERMIT(
            "work_permit",
            R.string.ixsafen_label_doc_type_work_permit_up,
            R.string.ixsafen_message_side_document_front_generic,
            R.string.ixsafen_message_side_document_back_generic,
            R.string.ixsafen_message_document_capture_info_front_generic,
            R.string.ixsafen_message_document_capture_info_back_generic,
            R.string.ixsafen_message_check_readability_subtitle_generic,
            R.string.ixsafen_confirm_generic_document
    );

    /**
     * Written into the icon field when a constant supplies none. The getters return it unchanged,
     * and since 0 is never a valid Android resource id, callers can test for it.
     */
    private static final int NO_ICON = 0;
    /**
     * Same value as NO_ICON, used for the two autocapture guide fields.
     */
    private static final int NO_STRING = 0;

    /**
     * The Gson names match the field names. id holds a lowercase key such as "passport".
     */
    @SerializedName("id") private final String id;
    @SerializedName("uppercaseLabel") private final int uppercaseLabel;
    @SerializedName("captureFrontPrimaryLabel") private final int captureFrontPrimaryLabel;
    @SerializedName("captureBackPrimaryLabel") private final int captureBackPrimaryLabel;
    @SerializedName("captureFrontSecondaryLabel") private final int captureFrontSecondaryLabel;
    @SerializedName("captureBackSecondaryLabel") private final int captureBackSecondaryLabel;
    @SerializedName("readabilityCheckLabel") private final int readabilityCheckLabel;
    @SerializedName("readabilityConfirmationLabel") private final int readabilityConfirmationLabel;
    /**
     * Drawable resource id, or 0 for VISA and WORK_PERMIT.
     */
    @SerializedName("icon") private final int icon;
    /**
     * String resource ids, left at 0 for NATIONAL_IDENTITY_CARD, RESIDENCE_PERMIT, VISA and
     * WORK_PERMIT.
     */
    @SerializedName("autocaptureGuideFrontSide") private final int autocaptureGuideFrontSide;
    @SerializedName("autocaptureGuideBackSide") private final int autocaptureGuideBackSide;


    /**
     * Eight-argument form: the icon and both guides default to 0.
     */
    DocumentType(String id,  int uppercaseLabel, int captureFrontPrimaryLabel,
                 int captureBackPrimaryLabel, int captureFrontSecondaryLabel,
                 int captureBackSecondaryLabel, int readabilityCheckLabel,
                 int readabilityConfirmationLabel) {
        this(id, uppercaseLabel, captureFrontPrimaryLabel, captureBackPrimaryLabel,
                captureFrontSecondaryLabel, captureBackSecondaryLabel, readabilityCheckLabel,
                readabilityConfirmationLabel, NO_ICON, NO_STRING, NO_STRING);
    }

    /**
     * Nine-argument form: the icon is given, and both guides default to 0.
     */
    DocumentType(String id, int uppercaseLabel, int captureFrontPrimaryLabel,
                 int captureBackPrimaryLabel, int captureFrontSecondaryLabel,
                 int captureBackSecondaryLabel, int readabilityCheckLabel,
                 int readabilityConfirmationLabel, int icon) {
        this(id, uppercaseLabel, captureFrontPrimaryLabel, captureBackPrimaryLabel,
                captureFrontSecondaryLabel, captureBackSecondaryLabel, readabilityCheckLabel,
                readabilityConfirmationLabel, icon, NO_STRING, NO_STRING);
    }

    /**
     * Canonical constructor that the other two delegate to; it stores each value and checks none.
     */
    DocumentType(String id, int uppercaseLabel, int captureFrontPrimaryLabel,
                 int captureBackPrimaryLabel, int captureFrontSecondaryLabel,
                 int captureBackSecondaryLabel, int readabilityCheckLabel,
                 int readabilityConfirmationLabel, int icon, int autocaptureGuideFrontSide,
                 int autocaptureGuideBackSide) {
        this.id = id;
        this.uppercaseLabel = uppercaseLabel;
        this.captureFrontPrimaryLabel = captureFrontPrimaryLabel;
        this.captureBackPrimaryLabel = captureBackPrimaryLabel;
        this.captureFrontSecondaryLabel = captureFrontSecondaryLabel;
        this.captureBackSecondaryLabel = captureBackSecondaryLabel;
        this.readabilityCheckLabel = readabilityCheckLabel;
        this.readabilityConfirmationLabel = readabilityConfirmationLabel;
        this.icon = icon;
        this.autocaptureGuideFrontSide = autocaptureGuideFrontSide;
        this.autocaptureGuideBackSide = autocaptureGuideBackSide;
    }

    /**
     * Private, and reached only through getAutocaptureGuideForDocumentSide, as is the back-side
     * getter below.
     */
    private int getAutocaptureGuideFrontSide() {
        return autocaptureGuideFrontSide;
    }

    private int getAutocaptureGuideBackSide() {
        return autocaptureGuideBackSide;
    }

    /**
     * Returns the back guide only for DocSide.BACK; any other value, null included, falls through
     * to the front guide. For DRIVING_LICENCE, BACK yields the back capture-info string and FRONT
     * the front one; for VISA both yield 0.
     */
    public int getAutocaptureGuideForDocumentSide(DocSide side) {
        if (side == DocSide.BACK) {
            return getAutocaptureGuideBackSide();
        }

        return getAutocaptureGuideFrontSide();}

    public int getCaptureBackPrimaryLabel() {
        return captureBackPrimaryLabel;
    }

    public int getCaptureBackSecondaryLabel() {
        return captureBackSecondaryLabel;
    }

    public int getCaptureFrontPrimaryLabel() {
        return captureFrontPrimaryLabel;
    }

    public int getCaptureFrontSecondaryLabel() {
        return captureFrontSecondaryLabel;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getReadabilityCheckLabel() {
        return readabilityCheckLabel;
    }

    public int getReadabilityConfirmationLabel() {
        return readabilityConfirmationLabel;
    }

    public int getUppercaseLabel() {
        return uppercaseLabel;
    }
}
