/*
 * Exposes the patient-facing telehealth web API as one blocking method per endpoint, each taking
 * model objects and returning parsed entities or a success/error result. Every call follows the
 * same path: build the URL, send it through the static HttpHelper, turn any exception into an
 * ApiException carrying only its message, then map the HttpResponse by its success flag and body.
 * JSON is written and read through the shared GsonHelper, and failed bodies are turned into
 * validation errors by DateUtils.parseValidationResponse. Nearly every method first requires a
 * non-null MedicalHistoryClient instance, so that client must be set up before any call here.
 */
package app.patientapi;

import com.syrolio.webservice.entities.AccountDetails;
import com.syrolio.webservice.entities.ActivationCode;
import com.syrolio.webservice.entities.DcaAccessiblePatient;
import com.syrolio.webservice.entities.DcaActivationCodeReminder;
import com.syrolio.webservice.entities.DcaAddApptNotesResponse;
import com.syrolio.webservice.entities.DcaAddDependantResponse;
import com.syrolio.webservice.entities.DcaAddOverEighteenDependent;
import com.syrolio.webservice.entities.DcaAddUnderEighteenDependant;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentsForFollowUp;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaMedicalHistory;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.syrolio.webservice.entities.DcaMedicalHistoryItems;
import com.syrolio.webservice.entities.DcaPhotoDimensions;
import com.syrolio.webservice.entities.DcaRegistration;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaSignUpTermsAndConditions;
import com.syrolio.webservice.entities.DcaTermsAndConditions;
import com.syrolio.webservice.entities.DcaTitle;
import com.syrolio.webservice.entities.DcaToken;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.DcaVerifyDateOfBirthResponse;
import com.syrolio.webservice.entities.GsonAppointment;
import com.syrolio.webservice.entities.GsonRegistrationId;
import com.google.gson.reflect.TypeToken;

import app.booking2.DateUtils;
import app.medhistory.sections.HistoryCategory;
import app.appointment.detail.DeclarationForm;
import app.appointment.detail.DownloadedFile;
import app.network.http.HttpHelper;
import app.network.http.HttpResponse;
import net.quavotia.ApiException;
import api.network.ApiConstants;
import app.common.util.helpers.ActivityLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public class PatientApi {
  /**
   * Shared instance that getInstance creates lazily on first use; because it is public and static,
   * other code can also read or replace it directly.
   */
  public static PatientApi instance;

  /**
   * Returns the shared instance, creating it only when the field is still null, so repeated calls
   * hand back the same object until something resets the field.
   */
  @Deprecated
  public static PatientApi getInstance() {
    if (instance == null) {
      instance = new PatientApi();
    }
    return instance;
  }

  /**
   * Fetches the list of titles; returns null when the response is unsuccessful or has no body, and
   * the parsed list otherwise.
   */
  public ArrayList<DcaTitle> getTitles() throws ApiException {
    // Fails fast with a NullPointerException before any network traffic when no
    // MedicalHistoryClient instance exists; the value itself is not used in this method.
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    ArrayList<DcaTitle> titles = null;
    HttpResponse resp;
    try {
      resp = HttpHelper.get("https://api.telehealth.example/api/title", null, false);
    } catch (Exception e) {
      // Callers see only the message of the underlying exception, so they handle one checked
      // exception type for every transport failure.
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful() && resp.body != null) {
      // The anonymous TypeToken subclass keeps the generic type ArrayList<DcaTitle> at runtime, so
      // Gson builds DcaTitle elements rather than generic maps.
      titles = GsonHelper.getInstance().fromJsonType(resp.body, new TypeToken<ArrayList<DcaTitle>>() {
      });
    }
    return titles;
  }

  /**
   * Same flow as getTitles against the under-18 title path, returning null unless the response
   * succeeds with a body.
   */
  public ArrayList<DcaTitle> getUnder18Titles() throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    ArrayList<DcaTitle> titles = null;
    HttpResponse resp;
    try {
      resp = HttpHelper.get("https://api.telehealth.example/api/title/under18", null, false);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful() && resp.body != null) {
      titles = GsonHelper.getInstance().fromJsonType(resp.body, new TypeToken<ArrayList<DcaTitle>>() {
      });
    }
    return titles;
  }

  /**
   * Exchanges a username and password for a token; unlike most methods here, an unsuccessful
   * response throws instead of returning null.
   */
  public DcaToken getToken(String username, String password) throws ApiException {
    MedicalHistoryClient client = MedicalHistoryClient.getInstance();
    Objects.requireNonNull(client);
    // This fixed version string is passed into the password grant body together with the
    // credentials.
    String appVersion = "2.55";
    HttpResponse resp;
    try {
      // The form body comes from the client's authManager, which is why the client is kept in a
      // local here rather than only null-checked.
      resp = HttpHelper.requestJson("https://auth.telehealth.example/Token",
          client.authManager.buildPasswordGrantBody(username, password, appVersion), false, ApiConstants.postMethod);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (!resp.isSuccessful()) {
      // A failed status always ends in this exception, so a null return only means a successful
      // response arrived with no body or one that parsed to null.
      throw new ApiException("GetToken failed");
    }
    DcaToken token;
    if (resp.body != null) {
      token = GsonHelper.getInstance().fromJson(resp.body, DcaToken.class);
    } else {
      token = null;
    }
    if (token != null) {
      String message = "GetToken success: token:" + token;
    }
    return token;
  }

  /**
   * The URL comes from DateUtils.buildApiUrl with a relative path instead of a full literal; the
   * result is null unless the response succeeds with a body.
   */
  public ArrayList<DcaAppointment> getUpcomingAppointments() throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = DateUtils.buildApiUrl("/api/patient/appointment/upcoming");
    ArrayList<DcaAppointment> appointments = null;
    HttpResponse resp;
    try {
      resp = HttpHelper.get(url, null, true);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful() && resp.body != null) {
      appointments = GsonHelper.getInstance().fromJsonType(resp.body, new TypeToken<ArrayList<DcaAppointment>>() {
      });
    }
    return appointments;
  }

  /**
   * Loads the signed-in patient's profile, returning null on any unsuccessful response or a
   * missing body.
   */
  public DcaUser getUserProfile() throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    DcaUser user = null;
    HttpResponse resp;
    try {
      resp = HttpHelper.get("https://api.telehealth.example/api/patient/profile", null, true);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    if (resp.isSuccessful()) {
      if (resp.body != null) {
        user = GsonHelper.getInstance().fromJson(resp.body, DcaUser.class);
      }

      if (user != null) {
        user.getFirstName();
      }
    }
    return user;
  }

  /**
   * Posts with no body to the push-notification path, passing param as the handle query value, and
   * returns the registration id the server sends back.
   */
  public String getRegistrationId2(String param) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    StringBuilder builder = new StringBuilder();
    builder.append("https://api.telehealth.example");
    builder.append("/api");
    builder.append("/patient/pushnotification");
    builder.append("?");
    // Appends the handle query pair after the '?', so the final URL has the form
    // /api/patient/pushnotification?<handleParam>=<param>.
    ActivityLauncher.appendAll(builder, ApiConstants.handleParam, "=", param);

    String registrationId;
    HttpResponse resp;
    try {
      String url = builder.toString();
      String method = ApiConstants.postMethod;
      // Assigning here inside the try, whose catch always throws, makes registrationId definitely
      // assigned for the final return, where it is still null.
      registrationId = null;
      resp = HttpHelper.postJson(url, null, true, method);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    // Only a successful response with a body yields an id; every other outcome falls through and
    // returns null.
    if (resp.isSuccessful() && resp.body != null) {
      GsonRegistrationId result = GsonHelper.getInstance().fromJson(resp.body, GsonRegistrationId.class);
      return result.getRegistrationId();
    }
    return registrationId;
  }

  /**
   * Sends the registration body with the put method to the push-notification path, with
   * registrationId given as a query value, and reports success or the server's validation errors.
   */
  public DcaResponseResult registerPushNotification(String registrationId, DcaRegistration body) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    StringBuilder url = new StringBuilder();
    url.append("https://api.telehealth.example");
    url.append("/api");
    url.append("/patient/pushnotification");
    url.append("?");
    ActivityLauncher.appendAll(url, ApiConstants.registrationIdParam, "=", registrationId);

    HttpResponse resp;
    try {
      resp = HttpHelper.postJson(url.toString(), GsonHelper.getInstance().toJsonObject(body), true, ApiConstants.putMethod);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    // Maps the outcome in three steps: success gives resultOf(true), a failure with a body gives
    // the errors parsed from that body, and a failure with no body gives resultOf(false).
    if (resp.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else {
      String errMsg = resp.body;
      if (errMsg != null) {
        return DateUtils.parseValidationResponse(errMsg);
      }
      return ActivityLauncher.resultOf(false);
    }
  }

  /**
   * Sends a reschedule request; a null body skips the network call entirely and produces a plain
   * failure response.
   */
  public DcaBookingResponse rescheduleAppointment(DcaBookAppointment body) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    if (body != null) {
      try {
        resp = HttpHelper.postJson("https://api.telehealth.example/api/patient/appointment/reschedule",
            GsonHelper.getInstance().toJsonObject(body), true, ApiConstants.postMethod);
      } catch (Exception e) {
        throw new ApiException(e.getMessage());
      }
    } else {
      resp = null;
    }

    DcaBookingResponse response;
    // Success builds a fresh response and ignores any body; a failure with a body copies the
    // parsed validation errors; a null response or empty failure body gives success false with no
    // errors, which is what a null body gets.
    if (resp != null && resp.isSuccessful()) {
      response = new DcaBookingResponse();
      response.setSuccess(true);
    } else if (resp != null && resp.body != null) {
      response = new DcaBookingResponse();
      response.setSuccess(false);
      response.setErrors(DateUtils.parseValidationResponse(resp.body).getErrors());
    } else {
      response = new DcaBookingResponse();
      response.setSuccess(false);
    }
    return response;
  }

  /**
   * Requests an activation code for sign-up, passing false as the third HttpHelper flag where the
   * appointment calls pass true, and maps the result as registerPushNotification does.
   */
  public DcaResponseResult sendActivationCode(DcaActivationCodeReminder body) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    DcaResponseResult result;
    try {
      resp = HttpHelper.postJson("https://api.telehealth.example/api/patient/signup/sendActivationCode",
          GsonHelper.getInstance().toJsonObject(body), false, ApiConstants.postMethod);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else if (resp.body != null) {
      result = DateUtils.parseValidationResponse(resp.body);
    } else {
      result = ActivityLauncher.resultOf(false);
    }
    return result;
  }

  /**
   * Reserves a provisional slot through the v2 path with the put method; unlike
   * rescheduleAppointment, a successful reply is parsed so the returned response carries the
   * server's data.
   */
  public DcaBookingResponse bookProvisionalAppointment(DcaBookAppointment body) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    DcaBookingResponse response = null;
    HttpResponse resp;
    if (body != null) {
      try {
        resp = HttpHelper.postJson("https://api.telehealth.example/api/patient/appointment/provisional/v2",
            GsonHelper.getInstance().toJsonObject(body), true, ApiConstants.putMethod);
      } catch (Exception e) {
        throw new ApiException(e.getMessage());
      }
    } else {
      resp = null;
    }

    // A successful reply with no body, or one Gson parses to null, leaves response null; callers
    // must therefore handle null as well as success false.
    if (resp != null && resp.isSuccessful()) {
      if (resp.body != null) {
        response = GsonHelper.getInstance().fromJson(resp.body, DcaBookingResponse.class);
        if (response != null) {
          response.setSuccess(true);
        }
      }
    } else if (resp != null && resp.body != null) {
      response = new DcaBookingResponse();
      response.setSuccess(false);
      response.setErrors(DateUtils.parseValidationResponse(resp.body).getErrors());
    } else {
      response = new DcaBookingResponse();
      response.setSuccess(false);
    }

    return response;
  }

  /**
   * Each HistoryCategory constant has its own endpoint.
   */
  public HttpResponse sendMedicalHistoryItems(HistoryCategory category, DcaMedicalHistoryItems patient) throws ApiException {
    // Returns the raw HttpResponse rather than a parsed result, so the caller must judge success
    // itself; the patient id inside the items goes into the URL as well as into the JSON body.
    MedicalHistoryClient client = MedicalHistoryClient.getInstance();
    Objects.requireNonNull(client);
    // each history category has its own endpoint; unknown categories leave the url null
    String url = null;
    // Switching on a null category throws a NullPointerException before any request is made,
    // because Java enum switches dereference their value.
    switch (category) {
      case ALLERGIES:
        url = client.buildMedicalHistoryUrl(ApiConstants.allergiesParam, patient.getPatientId());
        break;
      case CURRENT_CONDITIONS:
        url = client.buildMedicalHistoryUrl(ApiConstants.currentMedicalConditionsParam, patient.getPatientId());
        break;
      case PAST_CONDITIONS:
        url = client.buildMedicalHistoryUrl(ApiConstants.pastMedicalConditionsParam, patient.getPatientId());
        break;
      case CURRENT_MEDICATION:
        url = client.buildMedicalHistoryUrl(ApiConstants.currentMedicationParam, patient.getPatientId());
        break;
      case FAMILY_HISTORY:
        url = client.buildMedicalHistoryUrl(ApiConstants.familyHistoryParam, patient.getPatientId());
        break;
    }

    HttpResponse resp;
    try {
      // Whatever URL the switch chose receives the whole items object as JSON with the put method.
      resp = HttpHelper.postJson(url, GsonHelper.getInstance().toJsonObject(patient), true, ApiConstants.putMethod);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    resp.isSuccessful();

    return resp;
  }

  /**
   * Uploads a downloaded file to the patient uploads path with a fixed extra argument of "21", and
   * maps the reply to success, parsed validation errors, or a bare failure.
   */
  public DcaResponseResult uploadFiles(DownloadedFile file) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    try {
      resp = HttpHelper.postAppointmentUpload("https://api.telehealth.example/api/patient/uploads", true, file, "21");
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    if (resp.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else {
      String errMsg = resp.body;
      if (errMsg != null) {
        return DateUtils.parseValidationResponse(errMsg);
      }
      return ActivityLauncher.resultOf(false);
    }
  }

  /**
   * Uploads the declaration form to the verification path and reports the outcome with the same
   * three-way mapping used by the other uploads.
   */
  public DcaResponseResult verifyPrivelix(DeclarationForm body) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    try {
      resp = HttpHelper.postDeclarationUpload(new StringBuilder().append("https://api.telehealth.example").append("/api")
          .append("/patient/verification/privelix").toString(), true, body, "21");
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else {
      String err = resp.body;
      if (err != null) {
        return DateUtils.parseValidationResponse(err);
      }
      return ActivityLauncher.resultOf(false);
    }
  }

  /**
   * Sends the photo file, its dimensions, and both the patient and guardian ids in a single photo
   * upload; the guardian id is passed on unchanged, whether null or not.
   */
  public DcaResponseResult uploadProfilePhoto(File file, String patientId, String guardianId, DcaPhotoDimensions dims) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    try {
      resp = HttpHelper.postPhotoUpload(new StringBuilder().append("https://api.telehealth.example").append("/api")
          .append("/patient/verification/profilePhoto").toString(), true, patientId, guardianId, file, dims);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else {
      String errMsg = resp.body;
      if (errMsg != null) {
        return DateUtils.parseValidationResponse(errMsg);
      }
      return ActivityLauncher.resultOf(false);
    }
  }

  /**
   * Uploads a photo-id document through the same helper as uploadFiles, only to the verification
   * path.
   */
  public DcaResponseResult uploadPhotoId(DownloadedFile photo) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    try {
      resp = HttpHelper.postAppointmentUpload(new StringBuilder().append("https://api.telehealth.example").append("/api")
          .append("/patient/verification/photoId").toString(), true, photo, "21");
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else {
      String errMsg = resp.body;
      if (errMsg != null) {
        return DateUtils.parseValidationResponse(errMsg);
      }
      return ActivityLauncher.resultOf(false);
    }
  }

  /**
   * Wraps the activation code and date of birth into an ActivationCode body and asks the server to
   * confirm the pair.
   */
  public DcaVerifyDateOfBirthResponse verifyDateOfBirth(String activationCode, String dob) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse networkResponse;
    try {
      networkResponse = HttpHelper.postJson("https://api.telehealth.example/api/patient/signup/verifyDateOfBirth",
          GsonHelper.getInstance().toJsonObject(new ActivationCode(activationCode, dob)), false, ApiConstants.postMethod);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    DcaVerifyDateOfBirthResponse response;
    // On success the parsed reply is marked successful; on failure a new empty response carries
    // success false plus any validation errors found in the body.
    if (networkResponse.isSuccessful()) {
      response = GsonHelper.getInstance().fromJson(networkResponse.body, DcaVerifyDateOfBirthResponse.class);
      response.setSuccess(true);
    } else {
      response = new DcaVerifyDateOfBirthResponse();
      response.setSuccess(false);
      String networkBody = networkResponse.body;
      if (networkBody != null) {
        response.setErrors(DateUtils.parseValidationResponse(networkBody).getErrors());
      }
    }
    return response;
  }

  /**
   * Attaches notes to a booking; returns null for a null appointment, an unsuccessful response, or
   * a missing body, and never a failure object.
   */
  public DcaAddApptNotesResponse addBookingNotes(DcaBookAppointment body) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    DcaAddApptNotesResponse notesResponse = null;
    HttpResponse resp;
    if (body != null) {
      try {
        resp = HttpHelper.postJson("https://api.telehealth.example/api/patient/appointment/addBookingNotes",
            GsonHelper.getInstance().toJsonObject(body), true, ApiConstants.putMethod);
      } catch (Exception e) {
        throw new ApiException(e.getMessage());
      }
    } else {
      resp = null;
    }

    if (resp != null && resp.isSuccessful() && resp.body != null) {
      notesResponse = GsonHelper.getInstance().fromJson(resp.body, DcaAddApptNotesResponse.class);
    }
    return notesResponse;
  }

  /**
   * Adds an adult dependant to the policy with a JSON post; success parses the returned body, and
   * failure yields a new response holding any validation errors.
   */
  public DcaAddDependantResponse addOver18Dependant(DcaAddOverEighteenDependent dependent) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = new StringBuilder().append("https://api.telehealth.example/api")
        .append("/patient/policy/addDependentOver18Member").toString();
    HttpResponse resp;
    try {
      resp = HttpHelper.postJson(url, GsonHelper.getInstance().toJsonObject(dependent), true, ApiConstants.postMethod);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    DcaAddDependantResponse response;
    if (resp.isSuccessful()) {
      response = GsonHelper.getInstance().fromJson(resp.body, DcaAddDependantResponse.class);
      response.setSuccess(true);
    } else {
      response = new DcaAddDependantResponse();
      response.setSuccess(false);
      String errStr = resp.body;
      if (errStr != null) {
        response.setErrors(DateUtils.parseValidationResponse(errStr).getErrors());
      }
    }
    return response;
  }

  /**
   * Adds a dependant under eighteen, picking the transport by whether the model carries a photo
   * file.
   */
  public DcaAddDependantResponse addUnder18Dependant(DcaAddUnderEighteenDependant model) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    try {
      StringBuilder sb = new StringBuilder();
      sb.append("https://api.telehealth.example");
      sb.append("/api");
      sb.append("/patient/policy/addDependentUnder18Member");
      // With a photo the model goes through the multipart dependant upload; otherwise it is sent
      // as JSON on a connection opened with explicit request and response content types and the
      // fixed "21" argument.
      if (model.getPhotoFile() != null) {
        resp = HttpHelper.postDependantUpload(sb.toString(), true, model);
      } else {
        String url = sb.toString();
        JSONObject json = GsonHelper.getInstance().toJsonObject(model);
        // The connection is opened and sent here directly rather than through postJson; any
        // exception in either step is caught below and becomes an ApiException.
        resp = HttpHelper.sendRequest(HttpHelper.openConnectionWithVersion(url, ApiConstants.postMethod,
            "application/json;charset=UTF-8", "application/json;charset=UTF-8", true, "21"), json.toString());
      }
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    DcaAddDependantResponse response;
    if (resp.isSuccessful()) {
      // Both branches share this mapping, so the photo and JSON paths give the same response
      // shape.
      response = GsonHelper.getInstance().fromJson(resp.body, DcaAddDependantResponse.class);
      response.setSuccess(true);
    } else {
      response = new DcaAddDependantResponse();
      response.setSuccess(false);
      String errStr = resp.body;
      if (errStr != null) {
        response.setErrors(DateUtils.parseValidationResponse(errStr).getErrors());
      }
    }
    return response;
  }

  /**
   * Confirms a booking by posting only the provisional id, wrapped in a GsonAppointment; the rest
   * of the appointment object is not sent.
   */
  public DcaBookingResponse bookAppointment(DcaBookAppointment appointment) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    if (appointment != null) {
      try {
        // A request goes out only when both the appointment and its provisional id are non-null;
        // for example, an appointment with no provisional id leaves resp null and returns success
        // false with no errors.
        if (appointment.getProvisionalId() != null) {
          GsonAppointment bookingRequest = new GsonAppointment();
          bookingRequest.setAppointmentId(appointment.getProvisionalId());
          resp = HttpHelper.postJson("https://api.telehealth.example/api/patient/appointment/book",
              GsonHelper.getInstance().toJsonObject(bookingRequest), true, ApiConstants.postMethod);
        } else {
          resp = null;
        }
      } catch (Exception e) {
        throw new ApiException(e.getMessage());
      }
    } else {
      resp = null;
    }

    DcaBookingResponse response;
    if (resp != null && resp.isSuccessful()) {
      response = new DcaBookingResponse();
      response.setSuccess(true);
    } else if (resp != null && resp.body != null) {
      response = new DcaBookingResponse();
      response.setSuccess(false);
      response.setErrors(DateUtils.parseValidationResponse(resp.body).getErrors());
    } else {
      response = new DcaBookingResponse();
      response.setSuccess(false);
    }
    return response;
  }

  /**
   * Submits a health review with the same flow as bookProvisionalAppointment: a put request, the
   * parsed body on success, and possibly null when that body is missing.
   */
  public DcaBookingResponse submitHealthReview(DcaBookAppointment body) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    DcaBookingResponse response = null;
    HttpResponse resp;
    if (body != null) {
      try {
        resp = HttpHelper.postJson("https://api.telehealth.example/api/patient/appointment/healthReview",
            GsonHelper.getInstance().toJsonObject(body), true, ApiConstants.putMethod);
      } catch (Exception e) {
        throw new ApiException(e.getMessage());
      }
    } else {
      resp = null;
    }

    if (resp != null && resp.isSuccessful()) {
      if (resp.body != null) {
        response = GsonHelper.getInstance().fromJson(resp.body, DcaBookingResponse.class);
        if (response != null) {
          response.setSuccess(true);
        }
      }
    } else if (resp != null && resp.body != null) {
      response = new DcaBookingResponse();
      response.setSuccess(false);
      response.setErrors(DateUtils.parseValidationResponse(resp.body).getErrors());
    } else {
      response = new DcaBookingResponse();
      response.setSuccess(false);
    }
    return response;
  }

  /**
   * Creates an account from a lead without the true flag the booking calls pass, mapping the reply
   * to success, validation errors, or a bare failure.
   */
  public DcaResponseResult createAccountFromLead(AccountDetails body) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    DcaResponseResult result;
    HttpResponse resp;
    try {
      resp = HttpHelper.postJson("https://api.telehealth.example/api/patient/signup/createAccountFromLead",
          GsonHelper.getInstance().toJsonObject(body), false, ApiConstants.postMethod);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else if (resp.body != null) {
      result = DateUtils.parseValidationResponse(resp.body);
    } else {
      result = ActivityLauncher.resultOf(false);
    }
    return result;
  }

  /**
   * Same flow as createAccountFromLead, only for the over-18 sign-up path.
   */
  public DcaResponseResult createOver18Account(AccountDetails account) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    DcaResponseResult result;
    HttpResponse resp;
    try {
      resp = HttpHelper.postJson("https://api.telehealth.example/api/patient/signup/createOver18Account",
          GsonHelper.getInstance().toJsonObject(account), false, ApiConstants.postMethod);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else if (resp.body != null) {
      result = DateUtils.parseValidationResponse(resp.body);
    } else {
      result = ActivityLauncher.resultOf(false);
    }
    return result;
  }

  /**
   * Same flow as the other account creators, for sign-up through a corporate voucher.
   */
  public DcaResponseResult createAccountFromCorporateVoucher(AccountDetails body) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    DcaResponseResult result;
    HttpResponse resp;
    try {
      resp = HttpHelper.postJson("https://api.telehealth.example/api/patient/signup/createAccountFromCorporateVoucher",
          GsonHelper.getInstance().toJsonObject(body), false, ApiConstants.postMethod);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else if (resp.body != null) {
      result = DateUtils.parseValidationResponse(resp.body);
    } else {
      result = ActivityLauncher.resultOf(false);
    }
    return result;
  }

  /**
   * Lists the patients the current user can act for; returns null, not an empty list, when the
   * call fails or has no body.
   */
  public ArrayList<DcaAccessiblePatient> getAccessiblePatients() throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    try {
      resp = HttpHelper.get("https://api.telehealth.example/api/patient/family/getPatientsToWhomUserHasAccess",
          null, true);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        return GsonHelper.getInstance().fromJsonType(body, new TypeToken<ArrayList<DcaAccessiblePatient>>() {
        });
      }
    }
    return null;
  }

  /**
   * Fetches the allergy reference list with the false flag, returning null unless the response
   * succeeds with a body.
   */
  public ArrayList<DcaMedicalHistoryItem> getAllergies() throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    try {
      resp = HttpHelper.get("https://api.telehealth.example/api/medicalHistory/allergies", null, false);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        return GsonHelper.getInstance().fromJsonType(body, new TypeToken<ArrayList<DcaMedicalHistoryItem>>() {
        });
      }
    }
    return null;
  }

  /**
   * Downloads the notes PDF for an appointment, giving the target file to HttpHelper.download; the
   * id is added as the last path segment as is, so id 123 gives /downloadAppointmentNotesPdf/123.
   */
  public String downloadAppointmentNotesPdf(String appointmentId, File file) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = "https://api.telehealth.example/api/patient/appointment/downloadAppointmentNotesPdf/" + appointmentId;
    HttpResponse resp;
    try {
      resp = HttpHelper.download(url, null, true, file);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    // Returns the response body text only on success; any other outcome returns null, so callers
    // cannot tell an empty success from a failure.
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        return body;
      }
    }
    return null;
  }

  /**
   * Looks up one country by code, placed as the final path segment, and returns null unless the
   * response succeeds with a body.
   */
  public DcaCountry getCountry(String code) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = "https://api.telehealth.example/api/country/" + code;
    HttpResponse resp;
    try {
      resp = HttpHelper.get(url, null, false);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        return GsonHelper.getInstance().fromJson(body, DcaCountry.class);
      }
    }
    return null;
  }

  /**
   * Downloads a fit-note PDF into the given file with the same flow and null-on-failure result as
   * downloadAppointmentNotesPdf.
   */
  public String downloadFitNotePdf(String fitNoteId, File file) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = "https://api.telehealth.example/api/patient/appointment/downloadFitNotePdf/" + fitNoteId;
    HttpResponse resp;
    try {
      resp = HttpHelper.download(url, null, true, file);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        return body;
      }
    }
    return null;
  }

  /**
   * Fetches the appointments available for follow-up after the given appointment, returning null
   * unless the response succeeds with a body.
   */
  public DcaAppointmentsForFollowUp getFollowUpAppointments(String appointmentId) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = "https://api.telehealth.example/api/patient/appointment/appointmentsForFollowup/" + appointmentId;
    HttpResponse resp;
    try {
      resp = HttpHelper.get(url, null, true);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    DcaAppointmentsForFollowUp result = null;
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        result = GsonHelper.getInstance().fromJson(body, DcaAppointmentsForFollowUp.class);
      }
    }
    return result;
  }

  /**
   * Downloads the GP referral PDF for an appointment into the file, returning the body text on
   * success or null.
   */
  public String downloadGpReferralPdf(String appointmentId, File file) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = "https://api.telehealth.example/api/patient/appointment/downloadGpReferralPdf/" + appointmentId;
    HttpResponse resp;
    try {
      resp = HttpHelper.download(url, null, true, file);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        return body;
      }
    }
    return null;
  }

  /**
   * Fetches the medical-condition reference list with the false flag; null means either a failed
   * call or an empty body.
   */
  public ArrayList<DcaMedicalHistoryItem> getMedicalConditions() throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    try {
      resp = HttpHelper.get("https://api.telehealth.example/api/medicalHistory/medicalConditions", null, false);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    ArrayList<DcaMedicalHistoryItem> items = null;
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        items = GsonHelper.getInstance().fromJsonType(body, new TypeToken<ArrayList<DcaMedicalHistoryItem>>() {
        });
      }
    }
    return items;
  }

  /**
   * Loads one patient's medical history, building the URL with DateUtils.buildApiUrl from a path
   * that ends in the patient id.
   */
  public DcaMedicalHistory getMedicalHistory(String patientId) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = DateUtils.buildApiUrl("/api/patient/medicalHistory/" + patientId);
    DcaMedicalHistory history = null;
    HttpResponse resp;
    try {
      resp = HttpHelper.get(url, null, true);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      if (resp.body != null) {
        history = GsonHelper.getInstance().fromJson(resp.body, DcaMedicalHistory.class);
      }
    }
    return history;
  }

  /**
   * Fetches the medicine reference list with the same flow and null result as
   * getMedicalConditions.
   */
  public ArrayList<DcaMedicalHistoryItem> getMedicines() throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    HttpResponse resp;
    try {
      resp = HttpHelper.get("https://api.telehealth.example/api/medicalHistory/medicines", null, false);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    ArrayList<DcaMedicalHistoryItem> items = null;
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        items = GsonHelper.getInstance().fromJsonType(body, new TypeToken<ArrayList<DcaMedicalHistoryItem>>() {
        });
      }
    }
    return items;
  }

  /**
   * Lists past appointments through the same relative-path URL building as
   * getUpcomingAppointments.
   */
  public ArrayList<DcaAppointment> getPastAppointments() throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = DateUtils.buildApiUrl("/api/patient/appointment/past");
    HttpResponse resp;
    try {
      resp = HttpHelper.get(url, null, true);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    ArrayList<DcaAppointment> appointments = null;
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        appointments = GsonHelper.getInstance().fromJsonType(body, new TypeToken<ArrayList<DcaAppointment>>() {
        });
      }
    }
    return appointments;
  }

  /**
   * Downloads an e-prescription PDF by prescription id into the file, returning the body text on
   * success or null.
   */
  public String downloadEPrescriptionPdf(String prescriptionId, File file) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = "https://api.telehealth.example/api/patient/prescription/downloadEPrescriptionPdf/" + prescriptionId;
    HttpResponse resp;
    try {
      resp = HttpHelper.download(url, null, true, file);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        return body;
      }
    }
    return null;
  }

  /**
   * Downloads a referral approval request PDF; this path sits under /patient/download rather than
   * /patient/appointment like the other PDF downloads.
   */
  public String downloadReferralApprovalRequestPdf(String referralId, File file) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = "https://api.telehealth.example/api/patient/download/referralApprovalRequestPdf/" + referralId;
    HttpResponse resp;
    try {
      resp = HttpHelper.download(url, null, true, file);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        return body;
      }
    }
    return null;
  }

  /**
   * Hands a generic request to MedicalHistoryClient.sendRequest and maps the reply with the usual
   * three-way rule; there is no null check or exception wrapping here, so a missing client
   * surfaces as a NullPointerException on this line.
   */
  public DcaResponseResult sendRequest(String url, Object body, boolean includeToken, String method) throws ApiException {
    HttpResponse httpResponse = MedicalHistoryClient.getInstance().sendRequest(url, body, includeToken, method);
    if (httpResponse.isSuccessful()) {
      return ActivityLauncher.resultOf(true);
    } else {
      String errMsg = httpResponse.body;
      if (errMsg != null) {
        return DateUtils.parseValidationResponse(errMsg);
      }
      return ActivityLauncher.resultOf(false);
    }
  }

  /**
   * Builds the terms URL from two path segments, so "a" and "b" give
   * /signup/termsAndConditions//a/b, and returns the parsed terms or null.
   */
  public DcaSignUpTermsAndConditions getSignUpTermsAndConditions(String firstSegment, String secondSegment) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = "https://api.telehealth.example/api/patient/signup/termsAndConditions//" + firstSegment + "/" + secondSegment;
    DcaSignUpTermsAndConditions conditions = null;
    HttpResponse resp;
    try {
      resp = HttpHelper.get(url, null, true);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }

    if (resp.isSuccessful()) {
      if (resp.body != null) {
        conditions = GsonHelper.getInstance().fromJson(resp.body, DcaSignUpTermsAndConditions.class);
      }
    }
    return conditions;
  }

  /**
   * Downloads one specialist referral PDF chosen by number, added as the index query value;
   * appointment A1 with number 2 gives /downloadSpecialistReferralPdf/A1?<indexParam>=2.
   */
  public String downloadSpecialistReferralPdf(String appointmentId, int number, File file) throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    String url = "https://api.telehealth.example/api/patient/appointment/downloadSpecialistReferralPdf/" + appointmentId
        + "?" + ApiConstants.indexParam + "=" + number;
    HttpResponse resp;
    try {
      resp = HttpHelper.download(url, null, true, file);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        return body;
      }
    }
    return null;
  }

  /**
   * Fetches the patient terms and conditions, returning the parsed object on success with a body
   * and null otherwise.
   */
  public DcaTermsAndConditions getPatientTermsAndConditions() throws ApiException {
    Objects.requireNonNull(MedicalHistoryClient.getInstance());
    DcaTermsAndConditions conditions = null;
    HttpResponse resp;
    try {
      resp = HttpHelper.get("https://api.telehealth.example/api/patient/termsandconditions", null, true);
    } catch (Exception e) {
      throw new ApiException(e.getMessage());
    }
    if (resp.isSuccessful()) {
      String body = resp.body;
      if (body != null) {
        conditions = GsonHelper.getInstance().fromJson(body, DcaTermsAndConditions.class);
      }
    }
    return conditions;
  }
}
