/*
 * Central table of the strings the network layer shares: bare host names for the API and auth
 * servers, a user-agent line, HTTP header names and values, method names, content types, and the
 * field names sent to and read from the server. The nested ErrorCode enum turns a numeric server
 * error code into the string resource ID of the message shown to the user. Every member is static,
 * so callers read them without an instance.
 */
package api.network;

import com.perkbox.medical.R;

import java.util.HashMap;
import java.util.Map;

public class ApiConstants {

    public static final String API_HOST = "https://api.telehealth.example".replaceAll("https://", "");
    public static final String AUTH_HOST = "https://auth.telehealth.example".replaceAll("https://", "");

    /**
     * Built once when the class loads. If the http.agent system property is unset, String.format
     * writes the text "null" in its place.
     */
    public static final String userAgent = String.format("Agent: %s | Version: %s", System.getProperty("http.agent"), "2.55");

    /*
     * Header
     */
    public static String connectionHeader = "Connection";
    /**
     * Like the other non-final fields here, this can be reassigned at runtime, and every later
     * reader sees the new value.
     */
    public static String contentDispositionHeader = "Content-Disposition";

    /*
     * Methods
     */
    public static String postMethod = "POST";
    public static String getMethod = "GET";
    public static String putMethod = "PUT";
    public static String deleteMethod = "DELETE";

    /*
     * Request types
     */
    public static String formUrlEncodedType = "application/x-www-form-urlencoded";

    /*
     * Request values
     */
    public static String keepAliveValue = "Keep-Alive";
    /**
     * The value stops at "boundary=", so a caller must append the boundary string that separates
     * the parts of the body.
     */
    public static String multipartFormType = "multipart/form-data; boundary=";

    /*
     * Request parameters
     */
    public static String versionParam = "version";
    public static String utf8Charset = "UTF-8";
    public static String usernameParam = "username";
    public static String passwordParam = "password";
    public static String titleParam = "title";
    public static String firstNameParam = "firstName";
    public static String surnameParam = "surname";
    public static String genderParam = "gender";
    public static String dateOfBirthParam = "dateOfBirth";
    public static String emailParam = "email";
    public static String mobilePhoneParam = "mobilePhone";
    public static String mobilePhonePrefixIdParam = "mobilePhonePrefixId";
    public static String otherPhoneParam = "otherPhone";
    public static String otherPhonePrefixIdParam = "otherPhonePrefixId";
    public static String modelStateKey = "modelState";
    public static String activationCodeParam = "activationCode";
    public static String errorCodeKey = "errorCode";
    public static String gpDetailsParam = "gpDetails";
    public static String gpPracticeParam = "gpPractice";
    public static String gpPracticeNacsCodeParam = "gpPracticeNacsCode";
    public static String dontHaveRegisteredGpParam = "dontHaveRegisteredGp";
    public static String isPublicHealthParam = "isPublicHealth";
    public static String gpPracticeIdParam = "gpPracticeId";
    public static String houseNumberParam = "houseNumber";
    public static String streetNameParam = "streetName";
    public static String addressLine1Param = "addressLine1";
    public static String addressLine2Param = "addressLine2";
    public static String cityParam = "city";
    public static String currentPasswordParam = "currentPassword";
    public static String newPasswordParam = "newPassword";
    public static String nhsNumberParam = "nhsNumber";
    public static String countryParam = "country";
    public static String countryIdParam = "countryId";
    /**
     * Holds the same key text as dateOfBirthParam, so both put the same field name into a request.
     */
    public static String dateOfBirthFieldParam = "dateOfBirth";
    public static String oneTimeAccessCodeParam = "oneTimeAccessCode";
    public static String indexParam = "index";
    public static String fileTitleParam = "fileTitle";
    public static String assignedToParam = "assignedTo";
    public static String currentMedicalConditionsParam = "currentMedicalConditions";
    public static String pastMedicalConditionsParam = "pastMedicalConditions";
    public static String currentMedicationParam = "currentMedication";
    public static String allergiesParam = "allergies";
    public static String familyHistoryParam = "familyHistory";
    public static String handleParam = "handle";
    public static String registrationIdParam = "registrationId";
    public static String wardIdParam = "wardId";
    public static String uploadFileParam = "uploadFile";
    public static String fileParam = "file";
    public static String topParam = "top";
    public static String leftParam = "left";
    public static String heightParam = "height";
    public static String widthParam = "width";
    public static String photoTopParam = "photo.Top";
    public static String photoLeftParam = "photo.Left";
    public static String photoHeightParam = "photo.Height";
    public static String photoWidthParam = "photo.Width";
    public static String titleIdParam = "titleId";
    public static String lastNameParam = "lastName";
    public static String genderIdParam = "genderId";
    public static String birthDateParam = "birthDate";
    public static String relationshipIdParam = "relationshipId";
    public static String photoProfilePhotoParam = "photo.ProfilePhoto";
    public static String profilePhotoParam = "profilePhoto";

    /**
     * Maps a server error code to the string resource to show. GENERAL_ERROR (-1) is also the
     * fallback for any code not listed, and TOKEN_EXPIRED (0) reuses the same general message.
     */
    public enum ErrorCode {
        GENERAL_ERROR(-1, R.string.general_server_error_message),
        TOKEN_EXPIRED(0, R.string.general_server_error_message),
        WRONG_LOGIN_CREDENTIALS(2002, R.string.login_wrong_credentials_error_message_text),
        FORCE_UPDATE(3002, R.string.login_update_app_dialog_message),
        ACCOUNT_LOCKED(2012, R.string.login_account_locked_dialog_message),
        ACTIVATION_CODE_NOT_RECOGNISED(2020, R.string.sign_up_activation_code_not_recognised_dialog_message),
        ACTIVATION_CODE_ALREADY_USED(2031, R.string.sign_up_activation_code_already_used_dialog_message),
        LEAD_LOCKED_DOB_TOO_MANY_TIMES(2019, R.string.sign_up_lead_locked_dob_too_many_times_dialog_message);
        /**
         * Filled in the static block below, which runs after every constant has been built and
         * after this field is initialised; an enum constructor cannot use this static field.
         */
        private final static Map<Integer,ErrorCode> map = new HashMap<Integer, ErrorCode>();
        private final int code;
        /**
         * Holds a string resource ID (an R.string value), not the text itself, so a Context must
         * resolve it before display.
         */
        private final int message;

        private ErrorCode(int code, int message){
            this.code = code;
            this.message = message;
        }

        /**
         * The int is autoboxed for the map lookup. For example, fromCode(2012) returns
         * ACCOUNT_LOCKED, while fromCode(4040) finds nothing and falls back to GENERAL_ERROR, so
         * the method never returns null.
         */
        public static ErrorCode fromCode(int code){
            if(map.get(code) != null)
                return map.get(code);
            else
                return GENERAL_ERROR;
        }

        public int getMessage(){
            return message;
        }

        static{
            // Each constant is stored under its numeric code in declaration order. If two
            // constants ever shared a code, the later one would overwrite the earlier.
            for(ErrorCode errorCode : values()){
                map.put(errorCode.code, errorCode);
            }
        }
    }


}
