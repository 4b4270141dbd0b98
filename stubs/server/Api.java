/*
 * The replacement backend's API (see ReplacementServer): accounts and tokens, sign-up, profile, family,
 * booking, appointments, consultations, prescriptions, medical history, results, uploads, payments and the
 * identity check, all answered from the in-memory state below and the reference data file. What one call
 * changes the next one sees. The methods under "Test-only calls" are the only way to add an activation
 * code, plan, voucher, payment or patient, and to act as the doctor.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ReplacementServer.Request;
import server.ReplacementServer.Response;

public final class Api {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter TOKEN_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    /** Booking statuses (DcaAppointmentBookStatus on the wire). */
    static final int TENTATIVE = 0, REQUESTED = 1, IN_PROGRESS = 3, COMPLETE_NOTES = 4, NOTES_PUBLISHED = 5,
            COMPLETE = 6, CANCELLED = 7, DUE = 8, RESCHEDULED = 9;
    /** Error codes that the app knows (ApiConstants.ErrorCode). */
    static final int WRONG_CREDENTIALS = 2002, ACCOUNT_LOCKED = 2012, CODE_NOT_RECOGNISED = 2020,
            CODE_ALREADY_USED = 2031, LEAD_LOCKED = 2019;
    static final int DATE_OF_BIRTH_WRONG = 2018, VOUCHER_NOT_VALID = 2014;
    /** Field error codes with a message of their own in the app (DateUtils.errorMessageForCode). */
    static final int FIELD_NOT_VALID = 1001, FIELD_REQUIRED = 1002, INVALID_POSTCODE = 1016, INCORRECT_PASSWORD = 2003,
            SLOT_NO_LONGER_AVAILABLE = 2004;
    private static final long HOLD_MINUTES = 10;
    private static final int LOGIN_ATTEMPTS = 5;

    /** A plan that a test adds: what it covers, its price and whether it must be paid to activate. */
    public static final class Plan {
        public final String id;
        public int includedPeople = 1;
        /** Appointments a year within the plan; -1 for unlimited; beyond it each one is paid. */
        public int appointmentAllowance = -1;
        public double appointmentPrice = 25;
        public double activationPrice = 0;
        public int paymentType = 0;
        public boolean healthReview;
        public boolean diagnostics;
        public boolean needsVerification;
        /** A public health (NHS) plan: the patient picks an NHS GP practice and gives no NHS number. */
        public boolean publicHealth;
        public List<String> benefitIds = new ArrayList<>();

        public Plan(String id) {
            this.id = id;
        }
    }

    /** An activation code that a test adds: 1 lead (named person), 2 corporate voucher, 3 over-18. */
    static final class Code {
        final String code;
        final int type;
        final Plan plan;
        final String email;
        final String dateOfBirth;
        final boolean requiresPayment;
        boolean used;
        int dateOfBirthTries;

        Code(String code, int type, Plan plan, String email, String dateOfBirth, boolean requiresPayment) {
            this.code = code;
            this.type = type;
            this.plan = plan;
            this.email = email;
            this.dateOfBirth = dateOfBirth;
            this.requiresPayment = requiresPayment;
        }
    }

    /** A patient account and everything the server keeps for it. */
    static final class Account {
        String id = newId();
        String email;
        String password;
        final JsonObject profile = new JsonObject();
        final String referenceNumber = "REF" + (100000 + RANDOM.nextInt(900000));
        final Instant created = Instant.now();
        Plan plan;
        boolean policyActive;
        boolean usedCorporateCode;
        boolean acceptedTerms;
        int failedLogins;
        int verificationStatus = 0;
        JsonObject verificationAddress;
        JsonObject card;
        boolean bookingLocked;
        int requiredUserAction;
        Instant lastLogin;
        final List<JsonObject> dependants = new ArrayList<>();
        final List<JsonObject> emergencyContacts = new ArrayList<>();
        JsonObject gpDetails = new JsonObject();
        String nhsNumber;
        JsonArray communicationPreferences;
        final List<JsonObject> uploads = new ArrayList<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject pushRegistration;
        /** The dependants' GP, NHS number and emergency contacts, each kept as the account keeps its own, by patient id. */
        final Map<String, Account> patients = new HashMap<>();

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    /** An appointment: its wire form plus what only the server knows. */
    static final class Appointment {
        final JsonObject json = new JsonObject();
        final Account bookedBy;
        Instant start;
        Instant heldAt = Instant.now();
        boolean paymentRequired;
        boolean paid;
        JsonArray notes = new JsonArray();
        JsonObject waitingRoomTest;
        JsonObject survey;
        JsonObject referral;
        JsonObject specialistReview;
        boolean patientJoined;
        boolean inWaitingRoom;

        Appointment(Account bookedBy) {
            this.bookedBy = bookedBy;
        }

        String id() {
            return json.get("id").getAsString();
        }

        int status() {
            return json.get("bookingStatus").getAsInt();
        }

        String doctorId() {
            return json.has("doctorId") ? json.get("doctorId").getAsString() : null;
        }
    }

    private interface Handler {
        Response handle(Request request, Matcher path, Account account) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.auth = auth;
            this.handler = handler;
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();

    private final Hub hub;
    final JsonObject reference;
    private final List<Route> routes = new ArrayList<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> accessTokens = new HashMap<>();
    private final Map<String, Instant> tokenExpiry = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<String, Plan> plans = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Double> vouchers = new HashMap<>();
    private final Set<String> authorisedPayments = new HashSet<>();
    /** The card behind each card token that a test authorised with its card (lastFourDigits, expiry). */
    private final Map<String, JsonObject> cards = new HashMap<>();
    final Map<String, Appointment> appointments = new LinkedHashMap<>();
    private final Map<String, JsonObject> histories = new HashMap<>();
    private final List<JsonObject> prescriptions = new ArrayList<>();
    private final List<JsonObject> results = new ArrayList<>();
    private final Map<String, String> oneTimeCodes = new HashMap<>();
    /** Emails to which an activation code reminder was sent, in order. */
    public final List<String> sentActivationCodes = new ArrayList<>();
    private boolean wellbeingBanner;
    /** Seconds a token lasts (the system property replacement.server.tokenSeconds, 3600 by default). */
    private final long tokenSeconds = Long.getLong("replacement.server.tokenSeconds", 3600);

    Api(Hub hub) {
        this.hub = hub;
        try (InputStreamReader in = new InputStreamReader(referenceData(), StandardCharsets.UTF_8)) {
            reference = JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        addRoutes();
    }

    private static java.io.InputStream referenceData() throws java.io.IOException {
        java.io.InputStream in = Api.class.getResourceAsStream("reference-data.json");
        return in != null ? in : new java.io.FileInputStream("stubs/server/reference-data.json");
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Routing and auth

    synchronized Response handle(Request request) throws Exception {
        String path = request.path.replaceFirst("^/api(?=/|$)", "");
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (route.method.equals(request.method) && matcher.matches()) {
                Account account = account(request);
                if (route.auth && account == null) {
                    return Response.status(401, "Authorization has been denied for this request.");
                }
                return route.handler.handle(request, matcher, account);
            }
        }
        return Response.status(404, "No HTTP resource was found that matches the request URI " + request.rawPath);
    }

    /** The account of the request's bearer token, if the token is known and not expired. */
    synchronized Account account(Request request) {
        String header = request.authorization;
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String token = header.substring(7).trim();
        Instant expiry = tokenExpiry.get(token);
        return expiry != null && expiry.isAfter(Instant.now()) ? accessTokens.get(token) : null;
    }

    private void get(String pattern, boolean auth, Handler handler) {
        routes.add(new Route("GET", pattern, auth, handler));
    }

    private void post(String pattern, boolean auth, Handler handler) {
        routes.add(new Route("POST", pattern, auth, handler));
    }

    private void put(String pattern, boolean auth, Handler handler) {
        routes.add(new Route("PUT", pattern, auth, handler));
    }

    private static Response ok() {
        return Response.ok(new JsonObject());
    }

    private static JsonObject object(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            object.add((String) keyValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private JsonArray list(String name) {
        return reference.getAsJsonArray(name).deepCopy();
    }

    private void addRoutes() {
        // Auth and session
        post("/token", false, (r, m, a) -> token(r));
        get("/planbenefits", true, (r, m, a) -> planBenefits(r.query.get("id")));
        get("/patient/profile", true, (r, m, a) -> Response.ok(profile(a)));
        get("/support/technicalsupportinfo", false, (r, m, a) -> Response.ok(object(
                "technicalIssuesEnabled", false, "technicalIssuesText", "")));

        // Sign-up, activation, terms, reference data
        post("/patient/signup/verifyactivationcode", false, (r, m, a) -> verifyActivationCode(r.json()));
        post("/patient/signup/verifydateofbirth", false, (r, m, a) -> verifyDateOfBirth(r.json()));
        post("/patient/signup/sendactivationcode", false, (r, m, a) -> sendActivationCode(r.json()));
        post("/patient/signup/(createaccountfromlead|createover18account|createaccountfromcorporatevoucher)", false,
                (r, m, a) -> createAccount(r.json(), m.group(1)));
        get("/patient/signup/termsandconditions/([^/]+)/([^/]+)", false, (r, m, a) -> Response.ok(object(
                "termsAndConditions", terms("termsAndConditions"), "ukJurisdiction", terms("ukJurisdiction"),
                "termsAndConditionsUrl", terms("termsAndConditionsUrl"))));
        post("/patient/onetimeaccesscode/send", false, (r, m, a) -> sendOneTimeCode(r.json()));
        get("/patient/signup/getpaymentdetails", true, (r, m, a) -> signUpPaymentDetails(a));
        put("/patient/termsandconditions/(accept|accepttermsandconditionsandukjurisdiction)", true, (r, m, a) -> {
            a.acceptedTerms = true;
            return ok();
        });
        get("/patient/termsandconditions", true, (r, m, a) -> Response.ok(object(
                "termsAndConditionsText", terms("termsAndConditions"), "ukJurisdictionText", terms("ukJurisdiction"))));
        get("/patient/termsandconditions/gettext", true, (r, m, a) -> Response.ok(object("text", terms("updatedText"))));
        get("/patient/brand", true, (r, m, a) -> Response.ok(object("termsAndConditionsLink", terms("termsAndConditionsUrl"))));
        get("/gender", false, (r, m, a) -> Response.ok(list("genders")));
        get("/title", false, (r, m, a) -> Response.ok(list("titles")));
        get("/title/under18", false, (r, m, a) -> Response.ok(list("under18Titles")));
        get("/country", false, (r, m, a) -> Response.ok(list("countries")));
        get("/country/timezones", false, (r, m, a) -> Response.ok(reference.getAsJsonObject("timezones").deepCopy()));
        get("/country/([^/]+)", false, (r, m, a) -> {
            JsonObject country = find(list("countries"), "id", m.group(1));
            return country == null ? Response.status(404, "No such country") : Response.ok(country);
        });
        get("/medicalhistory/allergies", false, (r, m, a) -> Response.ok(list("allergies")));
        get("/medicalhistory/medicalconditions", false, (r, m, a) -> Response.ok(list("medicalConditions")));
        get("/medicalhistory/medicines", false, (r, m, a) -> Response.ok(list("medicines")));
        get("/socialhistory/options", false, (r, m, a) -> Response.ok(reference.getAsJsonObject("socialHistoryOptions").deepCopy()));
        get("/primarytochildrelationship", true, (r, m, a) -> Response.ok(list("relationships")));
        get("/patient/address/validatepostcode/([^/]+)", true, (r, m, a) -> Response.ok(new JsonPrimitive(validPostcode(
                java.net.URLDecoder.decode(m.group(1), StandardCharsets.UTF_8)))));
        get("/gppractice", true, (r, m, a) -> {
            JsonArray practices = new JsonArray();
            for (JsonElement p : list("gpPractices")) {
                practices.add(object("gpPracticeId", text(p.getAsJsonObject(), "gpPracticeId"), "address", String.join(", ",
                        text(p.getAsJsonObject(), "name"), text(p.getAsJsonObject(), "address"), text(p.getAsJsonObject(), "postcode"))));
            }
            return Response.ok(object("gpPractices", practices));
        });
        get("/gppractice/search/([^/]+)", true, (r, m, a) -> gpPracticeSearch(
                java.net.URLDecoder.decode(m.group(1), StandardCharsets.UTF_8)));

        // Profile, family, notifications
        put("/patient/appointment/updatepatientlocation", true, (r, m, a) -> updatePatientLocation(r.json(), a));
        put("/patient/profile/address", true, (r, m, a) -> updateProfile(a, r.json(),
                "addressLine1", "addressLine2", "city", "postcode", "countryId", "phoneNumber"));
        put("/patient/profile/emailandphone", true, (r, m, a) -> updateProfile(a, r.json(), "email", "mobilePhone",
                "mobilePhonePrefix", "mobilePhonePrefixId", "otherPhone", "otherPhonePrefix", "otherPhonePrefixId"));
        put("/account/password", true, (r, m, a) -> updatePassword(a, r.json()));
        get("/patient/profilecompletion/status", true, (r, m, a) -> Response.ok(profileCompletion(a)));
        put("/patient/profilecompletion/gpdetails", true, (r, m, a) -> {
            patient(a, text(r.json(), "patientId")).gpDetails = r.json();
            return ok();
        });
        put("/patient/profilecompletion/contactdetails", true, (r, m, a) -> updateProfile(a, r.json(), "title",
                "gender", "dateOfBirth", "addressLine1", "city", "postCode", "countryId", "mobilePhone", "mobilePhonePrefixId"));
        post("/patient/profilecompletion/emergencycontactdetails", true, (r, m, a) -> saveEmergencyContact(
                patient(a, text(r.json(), "patientId")), r.json(), text(r.json(), "id")));
        routes.add(new Route("DELETE", "/patient/emergencycontact/([^/]+)", true, (r, m, a) -> {
            patient(a, text(r.json(), "patientId")).emergencyContacts.removeIf(c -> m.group(1).equals(text(c, "id")));
            return ok();
        }));
        get("/patient/profile/patientgeneralinformation/([^/]+)", true, (r, m, a) -> {
            Account p = patient(a, m.group(1));
            JsonArray contacts = new JsonArray();
            p.emergencyContacts.forEach(contacts::add);
            return Response.ok(object("emergencyContacts", contacts, "gpDetails", p.gpDetails, "nhsNumber", p.nhsNumber));
        });
        put("/patient/profile/nhsnumber", true, (r, m, a) -> updateNhsNumber(patient(a, text(r.json(), "patientId")), r.json()));
        put("/patient/publichealth/gpdetails", true, (r, m, a) -> updateNhsPractice(patient(a, text(r.json(), "patientId")), r.json()));
        get("/patient/communicationpreferences", true, (r, m, a) -> Response.ok(communicationPreferences(a)));
        put("/patient/communicationpreferences", true, (r, m, a) -> {
            JsonArray stored = communicationPreferences(a);
            for (JsonElement sent : r.jsonElement().getAsJsonArray()) {
                JsonObject same = find(stored, "id", text(sent.getAsJsonObject(), "id"));
                if (same == null) {
                    stored.add(sent);
                } else {
                    same.add("consented", sent.getAsJsonObject().get("consented"));
                }
            }
            return ok();
        });
        get("/patient/plan", true, (r, m, a) -> plan(a));
        get("/patient/family", true, (r, m, a) -> Response.ok(family(a)));
        get("/patient/family/getpatientstowhomuserhasaccess", true, (r, m, a) -> Response.ok(patients(a, false)));
        post("/patient/policy/adddependentover18member", true, (r, m, a) -> addDependant(a, r.json(), false));
        post("/patient/policy/adddependentunder18member", true, (r, m, a) -> addDependant(a, dependantBody(r), true));
        post("/patient/pushnotification", true, (r, m, a) -> Response.ok(object("registrationId",
                "reg-" + Integer.toHexString(String.valueOf(r.param("handle")).hashCode()))));
        put("/patient/pushnotification", true, (r, m, a) -> {
            a.pushRegistration = r.json();
            a.pushRegistration.addProperty("registrationId", r.param("registrationId"));
            return ok();
        });

        // Booking and slots
        get("/patient/appointment/bookablepatients", true, (r, m, a) -> Response.ok(patients(a, true)));
        get("/patient/appointment/getbookinglockinformation", true, (r, m, a) -> Response.ok(object(
                "isBookingLocked", a.bookingLocked, "requiredUserAction", a.requiredUserAction,
                "paymentDetailsUrl", "https://member.clinic.example/payment")));
        get("/patient/appointment/availabledoctorresources", true, (r, m, a) -> availableDoctors());
        get("/doctor/profile/alldoctors", true, (r, m, a) -> Response.ok(doctors()));
        get("/patient/profile/checkifhealthreviewisavailable", true, (r, m, a) -> Response.ok(object(
                "isHealthReviewAvailable", healthReviewAvailable(a))));
        get("/patient/appointment/healthconcerns", true, (r, m, a) -> {
            JsonArray concerns = new JsonArray();
            for (JsonElement c : list("healthConcerns")) {
                concerns.add(object("id", text(c.getAsJsonObject(), "id"), "name", text(c.getAsJsonObject(), "name")));
            }
            return Response.ok(concerns);
        });
        get("/patient/triagequestion", true, (r, m, a) -> triage(r.param("healthConcernId")));
        get("/patient/appointment/(slots|slotsafter|slotsbefore)", true, (r, m, a) -> slots(r, m.group(1)));
        put("/patient/appointment/provisional/v2", true, (r, m, a) -> provisional(a, r.json(), 0));
        put("/patient/appointment/addbookingnotes", true, (r, m, a) -> addBookingNotes(a, r.json()));
        post("/patient/appointment/book", true, (r, m, a) -> book(a, r.json()));
        post("/patient/appointment/reschedule", true, (r, m, a) -> reschedule(a, r.json()));
        put("/patient/appointment/healthreview", true, (r, m, a) -> healthReview(a, r.json()));
        get("/patient/appointment/appointmentsforfollowup/([^/]+)", true, (r, m, a) -> followUps(a, m.group(1)));
        routes.add(new Route("DELETE", "/patient/appointment/exitbookingprocess", true, (r, m, a) -> {
            Appointment held = appointment(a, r.param("appointmentId"));
            if (held != null && held.status() == TENTATIVE) {
                appointments.remove(held.id());
            }
            return ok();
        }));

        // Appointments
        get("/patient/appointment/upcoming", true, (r, m, a) -> Response.ok(appointmentList(a, true)));
        get("/patient/appointment/past", true, (r, m, a) -> Response.ok(appointmentList(a, false)));
        get("/patient/appointment/cancellationreasons", true, (r, m, a) -> Response.ok(list("cancellationReasons")));
        get("/patient/appointment/getappointmentstatus", true, (r, m, a) -> {
            Appointment appt = appointment(a, r.param("appointmentId"));
            return appt == null ? Response.invalid("appointmentId", 0) : Response.ok(object("status", appt.status(),
                    "doctorName", text(appt.json, "doctorName"), "originalStartTime", text(appt.json, "originalStartTime")));
        });
        get("/patient/appointment/details/([^/]+)", true, (r, m, a) -> details(a, m.group(1)));
        get("/patient/appointment/(specialist|hospital)/details/([^/]+)", true, (r, m, a) -> referralDetails(a, m.group(2)));
        get("/patient/appointment/specialistreview/([^/]+)", true, (r, m, a) -> {
            Appointment appt = appointment(a, m.group(1));
            return appt == null || appt.specialistReview == null ? Response.status(404, "No specialist review")
                    : Response.ok(appt.specialistReview);
        });
        post("/patient/appointment/cancel", true, (r, m, a) -> cancel(a, r.json()));
        put("/patient/appointmentnotesconsent/update", true, (r, m, a) -> {
            Appointment appt = appointment(a, text(r.json(), "appointmentId"));
            if (appt == null) {
                return Response.invalid("appointmentId", 0);
            }
            appt.json.addProperty("notesConsentDecision", r.json().get("consentDecision").getAsInt());
            return ok();
        });
        put("/patient/referral/consent", true, (r, m, a) -> referralConsent(a, r.json()));
        post("/patient/survey/saveappointmentsurvey", true, (r, m, a) -> {
            Appointment appt = appointment(a, text(r.json(), "appointmentId"));
            if (appt == null) {
                return Response.invalid("appointmentId", 0);
            }
            appt.survey = r.json();
            appt.json.addProperty("askForUserFeedback", false);
            return ok();
        });
        get("/patient/appointment/(downloadappointmentnotespdf|downloadfitnotepdf|downloadgpreferralpdf|downloadspecialistreferralpdf)/([^/]+)",
                true, (r, m, a) -> notesPdf(a, m.group(2), m.group(1)));
        get("/patient/download/(referralapprovalrequestpdf|specialistreviewpdf)/([^/]+)", true, (r, m, a) -> {
            for (Appointment appt : appointments.values()) {
                if (mine(a, appt) && (m.group(2).equals(appt.id()) || appt.referral != null
                        && m.group(2).equals(text(appt.referral, "referralId")))) {
                    return notesPdf(a, appt.id(), m.group(1));
                }
            }
            return Response.status(404, "No such document");
        });
        get("/patient/appointment/([^/]+)", true, (r, m, a) -> {
            Appointment appt = appointment(a, m.group(1));
            return appt == null ? Response.status(404, "No such appointment") : Response.ok(appointmentJson(appt));
        });

        // Consultation, video, waiting room
        get("/video/portal", true, (r, m, a) -> Response.ok(object("portalUrl", "https://portal.service.example/video")));
        get("/patient/appointment/roomkey/([^/]+)", true, (r, m, a) -> {
            Appointment appt = appointment(a, m.group(1));
            return appt == null || appt.status() != IN_PROGRESS ? Response.invalid("appointmentId", 0)
                    : Response.ok(object("roomKey", "room-" + appt.id()));
        });
        put("/patient/waitingroom", true, (r, m, a) -> {
            Appointment appt = appointment(a, text(r.json(), "appointmentId"));
            if (appt == null) {
                return Response.invalid("appointmentId", 0);
            }
            appt.waitingRoomTest = r.json();
            return ok();
        });

        // Prescriptions and pharmacies
        get("/patient/prescription", true, (r, m, a) -> Response.ok(object("isNHSRepeatBenefits", false,
                "prescriptions", prescriptionsOf(a))));
        get("/patient/prescription/downloadeprescriptionpdf/([^/]+)", true, (r, m, a) -> {
            // The app sends the id of the appointment that issued the prescription (DcaPrescription.appointmentId)
            JsonObject prescription = null;
            for (JsonObject each : prescriptions) {
                if (m.group(1).equals(text(each, "appointmentId")) && mine(a, text(each, "patientId"))) {
                    prescription = each;
                }
            }
            return prescription == null ? Response.status(404, "No such prescription") : Response.bytes(
                    "application/pdf", Pdf.of("Prescription", text(prescription, "name"), "Issued " + text(prescription, "issued")));
        });
        get("/patient/pharmacygroups/enabled", true, (r, m, a) -> Response.ok(list("pharmacyGroups")));
        get("/pharmacies/([^/]+)", true, (r, m, a) -> pharmacies(
                java.net.URLDecoder.decode(m.group(1), StandardCharsets.UTF_8)));
        post("/prescriptions/order/(delivery|collection/international|electronic|collection/domestic)", true,
                (r, m, a) -> order(a, r.json(), m.group(1)));

        // Medical history, results, wellbeing
        get("/patient/medicalhistory/([^/]+)", true, (r, m, a) -> {
            JsonObject history = history(a, m.group(1));
            return history == null ? Response.status(404, "No such patient") : Response.ok(history);
        });
        put("/patient/medicalhistory/([^/]+)", true, (r, m, a) -> updateHistory(a, r.param("patientId"), m.group(1), r.json()));
        put("/patient/bodymeasurement/heightandweight", true, (r, m, a) -> bodyMeasurements(a, r.json()));
        put("/patient/socialhistory", true, (r, m, a) -> {
            JsonObject history = history(a, text(r.json(), "patientId"));
            if (history == null) {
                return Response.invalid("patientId", 0);
            }
            history.add("socialHistory", object("smoking", text(r.json(), "smoking"), "drinking",
                    text(r.json(), "drinking"), "canAccessSocialHistory", true));
            return ok();
        });
        get("/patient/results/followupresult/([^/]+)", true, (r, m, a) -> {
            for (JsonObject result : results) {
                if (m.group(1).equals(text(result, "appointmentId")) && mine(a, text(result, "patientId"))) {
                    return Response.ok(object("resultId", text(result, "id")));
                }
            }
            return Response.status(404, "No result for this appointment");
        });
        get("/patients/([^/]+)/diagnostics/results", true, (r, m, a) -> diagnosticResults(a, m.group(1), null, r));
        get("/patients/([^/]+)/diagnostics/results/([^/]+)", true, (r, m, a) -> diagnosticResults(a, m.group(1), m.group(2), r));
        get("/patients/([^/]+)/diagnostics/hl7/([^/]+)", true, (r, m, a) -> {
            JsonObject result = result(a, m.group(2));
            return result == null ? Response.status(404, "No such result") : Response.ok(result.getAsJsonObject("hl7"));
        });
        get("/patients/([^/]+)/diagnostics/documents/([^/]+)", true, (r, m, a) -> {
            JsonObject result = result(a, m.group(2));
            return result == null ? Response.status(404, "No such result") : Response.bytes("application/pdf",
                    Pdf.of(text(result, "testName"), "Received " + text(result, "resultReceivedAt")));
        });
        get("/healthandwellbeing/content/wellbeingtoolkit", true, (r, m, a) -> Response.ok(reference.get("wellbeingToolkit").deepCopy()));
        get("/healthandwellbeing/content/navigationbanner", true, (r, m, a) -> wellbeingBanner
                ? Response.ok(reference.get("navigationBanner").deepCopy()) : Response.status(404, "No banner"));

        // Uploads
        get("/patient/uploads", true, (r, m, a) -> {
            JsonArray uploads = new JsonArray();
            a.uploads.forEach(uploads::add);
            return Response.ok(uploads);
        });
        get("/patient/uploads/([^/]+)", true, (r, m, a) -> {
            byte[] file = a.files.get(m.group(1));
            return file == null ? Response.status(404, "No such file") : Response.bytes("application/octet-stream", file);
        });
        post("/patient/uploads", true, (r, m, a) -> upload(a, r.multipart()));

        // Payments
        get("/patient/payment/stripepublishablekey", true, (r, m, a) -> Response.ok(object(
                "stripePublishableKey", "pk_test_" + Integer.toHexString(System.identityHashCode(this)))));
        post("/patient/payment/setcard/v2", true, (r, m, a) -> setCard(a, r.json()));
        post("/patient/appointment/calculateprice", true, (r, m, a) -> {
            JsonObject price = price(a, text(r.json(), "voucherCode"), text(r.json(), "appointmentId"));
            return price.get("success").getAsBoolean() ? Response.ok(price) : Response.invalid("voucherCode", VOUCHER_NOT_VALID);
        });
        post("/patient/appointment/makepayment", true, (r, m, a) -> makePayment(a, r.json(), false));
        post("/patient/signup/corporatemakepayment", true, (r, m, a) -> makePayment(a, r.json(), true));
        get("/patient/payment/getcustomerpaymentdetails", true, (r, m, a) -> Response.ok(a.card == null ? com.google.gson.JsonNull.INSTANCE : a.card));
        get("/patient/payment/getpaymentdetails/([^/]+)", true, (r, m, a) -> paymentDetails(a, m.group(1)));

        // Identity check
        get("/patient/verification/getverificationstatus", true, (r, m, a) -> Response.ok(object(
                "patientNeedsVerification", needsVerification(a), "verificationStatus", a.verificationStatus)));
        put("/patient/verification/beginverificationprocess", true, (r, m, a) -> {
            a.verificationAddress = r.json();
            return Response.ok(object("applicantId", "applicant-" + a.id, "token", newId()));
        });
        get("/patient/verification/getaddressforverification", true, (r, m, a) -> Response.ok(a.verificationAddress != null
                ? a.verificationAddress : object("houseNumber", "", "streetName", text(a.profile, "addressLine1"),
                "addressLine2", text(a.profile, "addressLine2"), "city", text(a.profile, "city"), "postcode",
                text(a.profile, "postcode"), "countryId", text(a.profile, "countryId"))));
        post("/patient/verification/initiateverificationcheck", true, (r, m, a) -> {
            if (a.verificationAddress == null) {
                return Response.invalid("error", 0);
            }
            a.verificationStatus = 3;
            return ok();
        });
        post("/patient/verification/(profilephoto|photoid|privelix)", true, (r, m, a) -> verificationUpload(a, r.multipart(), m.group(1)));

        // Analytics and CRM attributes
        get("/patient/superproperties", true, (r, m, a) -> Response.ok(superProperties(a)));
        get("/patient/braze/customattributes", true, (r, m, a) -> Response.ok(object("dca_reference_number",
                a.referenceNumber, "user_type", a.plan == null ? "lead" : "member", "first_name", text(a.profile, "firstName"),
                "city", text(a.profile, "city"), "country", text(a.profile, "countryName"), "email", a.email,
                "phone", text(a.profile, "mobilePhone"))));
    }

    // ---------------------------------------------------------------------------------------------
    // Auth

    private Response token(Request request) {
        String grant = request.param("grant_type");
        Account account;
        if ("refresh_token".equals(grant)) {
            account = refreshTokens.remove(String.valueOf(request.param("refresh_token")));
            if (account == null) {
                return Response.json(400, object("error", "invalid_grant", "error_description", "The refresh token is not valid."));
            }
        } else if ("password".equals(grant)) {
            account = accounts.get(String.valueOf(request.param("username")).toLowerCase());
            if (account != null && account.failedLogins >= LOGIN_ATTEMPTS) {
                return tokenError(ACCOUNT_LOCKED, "The account is locked.");
            }
            if (account == null || !account.password.equals(request.param("password"))) {
                if (account != null) {
                    account.failedLogins++;
                }
                return tokenError(WRONG_CREDENTIALS, "The user name or password is incorrect.");
            }
            account.failedLogins = 0;
            account.lastLogin = Instant.now();
        } else {
            return Response.json(400, object("error", "unsupported_grant_type"));
        }
        return Response.ok(issueToken(account));
    }

    private static Response tokenError(int code, String description) {
        JsonObject body = object("error", String.valueOf(code), "error_description", description);
        JsonArray errors = new JsonArray();
        errors.add(object("errorCode", String.valueOf(code)));
        body.add("modelState", object("error", errors));
        return Response.json(400, body);
    }

    private JsonObject issueToken(Account account) {
        String access = newId().replace("-", "");
        String refresh = newId().replace("-", "");
        Instant now = Instant.now();
        Instant expires = now.plusSeconds(tokenSeconds);
        accessTokens.put(access, account);
        tokenExpiry.put(access, expires);
        refreshTokens.put(refresh, account);
        StringBuilder benefits = new StringBuilder();
        if (account.plan != null && account.policyActive) {
            for (String id : account.plan.benefitIds) {
                benefits.append(benefits.length() > 0 ? ", " : "").append(id);
            }
        }
        return object("access_token", access, "refresh_token", refresh, "token_type", "bearer",
                "expires_in", tokenSeconds, ".issued", TOKEN_TIME.format(now), ".expires", TOKEN_TIME.format(expires),
                "as:client_id", "patient", "userName", account.email, "userId", account.id, "role", "Patient",
                "activePolicyId", account.policyActive && account.plan != null ? account.plan.id : null,
                "planBenefitIds", benefits.length() > 0 ? benefits.toString() : null,
                "referenceNumber", account.referenceNumber, "brandName", "Medical", "languageCode", "en-GB",
                "timeZoneId", "GMT Standard Time", "demo", false, "healthTracking", false, "isB2C", true,
                "hasUsedCorporateActivationCode", account.usedCorporateCode,
                "hasUserGivenConsentToAnyNotification", hasConsent(account),
                "acceptedTermsAndConditions", account.acceptedTerms, "acceptedAnyTermsAndConditions", account.acceptedTerms,
                "isPublicHealthPatient", account.plan != null && account.plan.publicHealth, "profileCompletionStatus", profileCompletionCode(account));
    }

    private boolean hasConsent(Account account) {
        for (JsonElement preference : communicationPreferences(account)) {
            if (preference.getAsJsonObject().get("consented").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    private Response planBenefits(List<String> ids) {
        JsonArray benefits = new JsonArray();
        for (JsonElement benefit : list("planBenefits")) {
            if (ids != null && ids.contains(text(benefit.getAsJsonObject(), "id"))) {
                benefits.add(benefit);
            }
        }
        return Response.ok(benefits);
    }

    private JsonObject profile(Account account) {
        JsonObject profile = account.profile.deepCopy();
        profile.addProperty("id", account.id);
        profile.addProperty("email", account.email);
        profile.addProperty("fullName", text(profile, "firstName") + " " + text(profile, "surname"));
        JsonObject country = find(list("countries"), "id", text(profile, "countryId"));
        if (country != null) {
            profile.add("country", country);
            profile.addProperty("countryName", text(country, "name"));
        }
        JsonObject prefix = find(list("countries"), "id", text(profile, "mobilePhonePrefixId"));
        if (prefix != null) {
            profile.addProperty("mobilePhonePrefix", text(prefix, "phonePrefix").replace("+", ""));
        }
        profile.addProperty("gpPractice", text(account.gpDetails, "gpPractice"));
        profile.addProperty("gpPracticeId", text(account.gpDetails, "gpPracticeId"));
        profile.addProperty("gpPracticeNacsCode", text(account.gpDetails, "gpPracticeNacsCode"));
        profile.addProperty("dontHaveRegisteredGp", account.gpDetails.has("dontHaveRegisteredGp")
                && account.gpDetails.get("dontHaveRegisteredGp").getAsBoolean());
        profile.addProperty("nhsNumber", account.nhsNumber);
        return profile;
    }

    // ---------------------------------------------------------------------------------------------
    // Sign-up

    private Response verifyActivationCode(JsonObject body) {
        Code code = codes.get(String.valueOf(text(body, "activationCode")).trim().toUpperCase());
        int result;
        if (code == null || code.used && code.type != 2) {
            result = 0;
        } else if (code.dateOfBirthTries >= 3) {
            result = 1;
        } else if (code.type == 1 && blank(text(body, "dateOfBirth"))) {
            result = 2;
        } else if (code.type == 1 && !sameDate(code.dateOfBirth, text(body, "dateOfBirth"))) {
            code.dateOfBirthTries++;
            result = code.dateOfBirthTries >= 3 ? 1 : 0;
        } else {
            result = 3;
        }
        JsonObject reply = object("isSuccessResult", result == 3 || result == 2, "result", result);
        if (code != null && result >= 2) {
            reply.add("activationCodeInformation", object("brandAccountSimpleName", "Medical", "brandId", "1",
                    "requiresPayment", code.requiresPayment, "languagePreferenceId", "1", "logoUrl", "",
                    "externalSourceSystemName", "", "codeType", code.type, "isPublicHealthPatient", false,
                    "paymentType", code.plan.paymentType, "coverageArea", 0, "includedPeople", code.plan.includedPeople));
        }
        return Response.ok(reply);
    }

    private Response verifyDateOfBirth(JsonObject body) {
        Code code = codes.get(String.valueOf(text(body, "activationCode")).trim().toUpperCase());
        if (code == null || code.type != 1) {
            return Response.invalid("activationCode", CODE_NOT_RECOGNISED);
        }
        if (code.dateOfBirthTries >= 3) {
            return Response.invalid("dateOfBirth", LEAD_LOCKED);
        }
        if (!sameDate(code.dateOfBirth, text(body, "dateOfBirth"))) {
            code.dateOfBirthTries++;
            return Response.invalid("dateOfBirth", code.dateOfBirthTries >= 3 ? LEAD_LOCKED : DATE_OF_BIRTH_WRONG);
        }
        return Response.ok(object("email", code.email));
    }

    private static boolean sameDate(String a, String b) {
        return a != null && b != null && a.length() >= 10 && b.length() >= 10 && a.substring(0, 10).equals(b.substring(0, 10));
    }

    private Response sendActivationCode(JsonObject body) {
        String email = String.valueOf(text(body, "email"));
        for (Code code : codes.values()) {
            if (code.type == 1 && !code.used && email.equalsIgnoreCase(code.email)) {
                sentActivationCodes.add(email);
                return ok();
            }
        }
        return Response.invalid("email", CODE_NOT_RECOGNISED);
    }

    private Response sendOneTimeCode(JsonObject body) {
        String number = text(body, "mobilePhoneNumber");
        if (blank(number) || !number.replaceAll("[ +]", "").matches("\\d{7,15}")) {
            return Response.invalid("phoneNumber", 0);
        }
        oneTimeCodes.put(number.replaceAll("\\s", ""), String.format("%06d", RANDOM.nextInt(1000000)));
        return ok();
    }

    private Response createAccount(JsonObject body, String route) {
        Code code = codes.get(String.valueOf(text(body, "activationCode")).trim().toUpperCase());
        int expectedType = route.endsWith("fromlead") ? 1 : route.endsWith("corporatevoucher") ? 2 : 3;
        if (code == null || code.type != expectedType) {
            return Response.invalid("activationCode", CODE_NOT_RECOGNISED);
        }
        if (code.used) {
            return Response.invalid("activationCode", CODE_ALREADY_USED);
        }
        String email = String.valueOf(text(body, "email")).trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Response.invalid("email", 0);
        }
        if (accounts.containsKey(email)) {
            return Response.invalid("email", 0);
        }
        String password = text(body, "password");
        if (password == null || password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
            return Response.invalid("password", 0);
        }
        String number = String.valueOf(text(body, "mobilePhoneNumber")).replaceAll("\\s", "");
        String sent = oneTimeCodes.get(number);
        if (sent == null || !sent.equals(text(body, "oneTimeAccessCode"))) {
            return Response.invalid("oneTimeAccessCode", 0);
        }
        if (!body.has("acceptedTermsAndConditions") || !body.get("acceptedTermsAndConditions").getAsBoolean()) {
            return Response.invalid("acceptedTermsAndConditions", 0);
        }
        oneTimeCodes.remove(number);
        Account account = new Account(email, password);
        account.profile.addProperty("firstName", text(body, "firstName"));
        account.profile.addProperty("surname", text(body, "lastName"));
        account.profile.addProperty("dateOfBirth", text(body, "dateOfBirth"));
        account.profile.addProperty("mobilePhone", number);
        account.profile.addProperty("mobilePhonePrefixId", text(body, "mobilePhonePrefixId"));
        account.profile.addProperty("countryId", "1");
        account.acceptedTerms = true;
        account.plan = code.plan;
        account.policyActive = !code.requiresPayment;
        account.usedCorporateCode = code.type == 2 && code.requiresPayment;
        if (code.type != 2) {
            code.used = true;
        }
        accounts.put(email, account);
        return ok();
    }

    private Response signUpPaymentDetails(Account account) {
        if (account.plan == null) {
            return Response.invalid("error", 0);
        }
        return Response.ok(object("isDiscounted", false, "totalToPay", account.plan.activationPrice,
                "totalToPayDiscounted", account.plan.activationPrice, "currency", "gbp",
                "paymentPlanType", account.plan.paymentType == 1 ? "Monthly" : "Annual", "coverageArea", "UK",
                "peopleCovered", String.valueOf(account.plan.includedPeople)));
    }

    private String terms(String name) {
        return text(reference.getAsJsonObject("terms"), name);
    }

    static boolean validPostcode(String postcode) {
        return postcode.trim().toUpperCase().matches("[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}");
    }

    private Response gpPracticeSearch(String text) {
        JsonArray found = new JsonArray();
        String needle = text.toLowerCase();
        for (JsonElement element : list("gpPractices")) {
            JsonObject practice = element.getAsJsonObject();
            if (text(practice, "name").toLowerCase().contains(needle) || text(practice, "postcode").toLowerCase()
                    .replace(" ", "").startsWith(needle.replace(" ", ""))) {
                found.add(object("name", text(practice, "name"), "address", text(practice, "address"),
                        "postcode", text(practice, "postcode"), "code", text(practice, "code")));
            }
        }
        return Response.ok(object("gpPractices", found));
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (element.isJsonObject() && value != null && value.equalsIgnoreCase(text(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Profile and family

    private Response updateProfile(Account account, JsonObject body, String... fields) {
        if (body.has("postcode") && !blank(text(body, "postcode")) && !validPostcode(text(body, "postcode"))) {
            return Response.invalid("postcode", INVALID_POSTCODE);
        }
        String email = text(body, "email");
        if (email != null && !email.equalsIgnoreCase(account.email)) {
            if (!account.password.equals(text(body, "password")) || accounts.containsKey(email.toLowerCase())) {
                return Response.invalid("email", 0);
            }
            accounts.remove(account.email);
            account.email = email.toLowerCase();
            accounts.put(account.email, account);
        }
        for (String field : fields) {
            if (body.has(field)) {
                account.profile.add(field.equals("postCode") ? "postcode" : field, body.get(field));
            }
        }
        return ok();
    }

    private Response updatePassword(Account account, JsonObject body) {
        String previous = text(body, "previousPassword") != null ? text(body, "previousPassword") : text(body, "currentPassword");
        String next = text(body, "newPassword");
        if (!account.password.equals(previous)) {
            return Response.invalid("currentPassword", INCORRECT_PASSWORD);
        }
        if (next == null || next.length() < 8 || next.equals(previous)) {
            return Response.invalid("newPassword", 0);
        }
        account.password = next;
        return ok();
    }

    private JsonObject profileCompletion(Account account) {
        boolean contact = !blank(text(account.profile, "addressLine1")) && !blank(text(account.profile, "postcode"))
                && !blank(text(account.profile, "mobilePhone"));
        boolean gp = !blank(text(account.gpDetails, "gpPracticeId")) || !blank(text(account.gpDetails, "gpPractice"))
                || account.gpDetails.has("dontHaveRegisteredGp") && account.gpDetails.get("dontHaveRegisteredGp").getAsBoolean();
        boolean emergency = !account.emergencyContacts.isEmpty();
        return object("areContactDetailsComplete", contact, "areGpDetailsComplete", gp,
                "areEmergencyContactDetailsComplete", emergency, "isProfileComplete", contact && gp && emergency);
    }

    /** The completion bit field that the app reads from the token: 1 contact details, 2 GP details, 4 emergency contact. */
    private int profileCompletionCode(Account account) {
        JsonObject status = profileCompletion(account);
        return (status.get("areContactDetailsComplete").getAsBoolean() ? 1 : 0)
                | (status.get("areGpDetailsComplete").getAsBoolean() ? 2 : 0)
                | (status.get("areEmergencyContactDetailsComplete").getAsBoolean() ? 4 : 0);
    }

    private Response saveEmergencyContact(Account account, JsonObject body, String id) {
        if (blank(text(body, "name"))) {
            return Response.invalid("name", FIELD_REQUIRED);
        }
        if (blank(text(body, "phoneNumber")) || !text(body, "phoneNumber").replaceAll("\\s", "").matches("\\d{7,15}")) {
            return Response.invalid("phoneNumber", 0);
        }
        account.emergencyContacts.removeIf(c -> id != null && id.equals(text(c, "id")));
        body.addProperty("id", !blank(id) && !id.equals("0") ? id : newId());
        body.addProperty("patientId", account.id);
        account.emergencyContacts.add(body);
        return Response.ok(body);
    }

    private Response updateNhsNumber(Account account, JsonObject body) {
        String number = String.valueOf(text(body, "nhsNumber")).replaceAll("\\s", "");
        if (!validNhsNumber(number)) {
            return Response.invalid("nhsNumber", FIELD_NOT_VALID);
        }
        account.nhsNumber = number;
        return ok();
    }

    /** An NHS number is ten digits whose last is the modulus 11 check digit of the first nine. */
    static boolean validNhsNumber(String number) {
        if (!number.matches("\\d{10}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (number.charAt(i) - '0') * (10 - i);
        }
        int check = 11 - sum % 11;
        check = check == 11 ? 0 : check;
        return check != 10 && check == number.charAt(9) - '0';
    }

    private Response updateNhsPractice(Account account, JsonObject body) {
        JsonObject practice = find(list("gpPractices"), "gpPracticeId", text(body, "gpPracticeId"));
        if (practice == null) {
            return Response.invalid("gpPracticeId", 0);
        }
        account.gpDetails = object("patientId", account.id, "gpPractice", text(practice, "name"), "gpPracticeId",
                text(practice, "gpPracticeId"), "gpPracticeNacsCode", text(practice, "code"), "dontHaveRegisteredGp", false,
                "isPublicHealth", true);
        return ok();
    }

    private JsonArray communicationPreferences(Account account) {
        if (account.communicationPreferences == null) {
            account.communicationPreferences = list("communicationPreferences");
        }
        return account.communicationPreferences;
    }

    private Response plan(Account account) {
        Plan plan = account.plan;
        if (plan == null || !account.policyActive) {
            return Response.status(404, "No active plan");
        }
        int used = appointmentsThisYear(account);
        int available = plan.includedPeople - 1 - account.dependants.size();
        return Response.ok(object("paymentType", plan.paymentType, "coverageArea", 0, "includedPeople", plan.includedPeople,
                "entitlements", object("domesticCap", plan.appointmentAllowance, "domesticUsed", used,
                        "entitlementDomestic", plan.appointmentAllowance < 0 ? 2 : 1, "entitlementInternational", 0,
                        "hasDiagnosticsEntitlement", plan.diagnostics, "hasHealthReviewEntitlement", plan.healthReview,
                        "internationalCap", 0, "internationalUsed", 0, "isHealthReviewAvailable", healthReviewAvailable(account)),
                "addDependentWarning", object("warningText", available > 0 ? "" : "Your plan has no free places.",
                        "shouldDisplayWarning", available <= 0)));
    }

    private JsonObject family(Account account) {
        JsonArray members = new JsonArray();
        members.add(object("contactId", account.id, "contactStatus", 1, "dateOfBirth", text(account.profile, "dateOfBirth"),
                "fullName", text(account.profile, "firstName") + " " + text(account.profile, "surname"), "isUnder18", false,
                "isWard", false, "memberType", 0, "referenceNumber", account.referenceNumber,
                "verificationStatus", account.verificationStatus));
        account.dependants.forEach(members::add);
        int includedPeople = account.plan == null ? 1 : account.plan.includedPeople;
        return object("familyMembers", members, "availableSlotsOnPolicy",
                Math.max(0, includedPeople - 1 - account.dependants.size()));
    }

    /** The patients the account may act for: itself and its dependants (bookable: under-18s only). */
    private JsonArray patients(Account account, boolean bookable) {
        JsonArray patients = new JsonArray();
        String name = text(account.profile, "firstName") + " " + text(account.profile, "surname");
        patients.add(bookable ? object("patientId", account.id, "fullName", name, "isBookingAllowed", account.policyActive,
                "referenceNumber", account.referenceNumber, "isUnder18", false)
                : object("patientId", account.id, "fullName", name, "referenceNumber", account.referenceNumber,
                "isBookingAllowed", account.policyActive));
        for (JsonObject member : account.dependants) {
            boolean under18 = member.get("isUnder18").getAsBoolean();
            patients.add(object("patientId", text(member, "contactId"), "fullName", text(member, "fullName"),
                    "isBookingAllowed", under18 && account.policyActive, "referenceNumber", text(member, "referenceNumber"),
                    "isUnder18", under18));
        }
        return patients;
    }

    private static JsonObject dependantBody(Request request) {
        Map<String, byte[]> parts = request.multipart();
        if (parts.isEmpty()) {
            return request.json();
        }
        JsonObject body = new JsonObject();
        parts.forEach((name, value) -> body.addProperty(name, new String(value, StandardCharsets.UTF_8)));
        return body;
    }

    private Response addDependant(Account account, JsonObject body, boolean under18) {
        if (family(account).get("availableSlotsOnPolicy").getAsInt() <= 0) {
            return Response.invalid("error", 0);
        }
        if (blank(text(body, "firstName"))) {
            return Response.invalid("firstName", 0);
        }
        if (blank(text(body, "lastName"))) {
            return Response.invalid("lastName", 0);
        }
        String birthDate = text(body, "birthDate");
        Instant born;
        try {
            born = java.time.LocalDate.parse(birthDate.substring(0, 10)).atStartOfDay(ZoneOffset.UTC).toInstant();
        } catch (RuntimeException e) {
            return Response.invalid("birthDate", 0);
        }
        boolean isUnder18 = ZonedDateTime.ofInstant(born, ZoneOffset.UTC).plusYears(18).toInstant().isAfter(Instant.now());
        if (isUnder18 != under18) {
            return Response.invalid("birthDate", 0);
        }
        if (!under18 && blank(text(body, "email"))) {
            return Response.invalid("email", 0);
        }
        String id = newId();
        account.dependants.add(object("contactId", id, "contactStatus", under18 ? 1 : 0, "dateOfBirth", birthDate,
                "fullName", text(body, "firstName") + " " + text(body, "lastName"), "isUnder18", under18, "isWard", under18,
                "memberType", under18 ? 2 : 1, "referenceNumber", "REF" + (100000 + RANDOM.nextInt(900000)),
                "verificationStatus", 0));
        if (body.get("gpDetails") instanceof JsonObject) {
            patient(account, id).gpDetails = body.getAsJsonObject("gpDetails");
        }
        return Response.ok(object("id", id));
    }

    /** Where the patient's GP, NHS number and emergency contacts are kept: the account itself, or one of its dependants. */
    private Account patient(Account account, String patientId) {
        if (account.id.equals(patientId) || !mine(account, patientId)) {
            return account;
        }
        return account.patients.computeIfAbsent(patientId, id -> {
            Account dependant = new Account(null, null);
            dependant.id = id;
            return dependant;
        });
    }

    private boolean mine(Account account, String patientId) {
        if (account.id.equals(patientId)) {
            return true;
        }
        for (JsonObject member : account.dependants) {
            if (text(member, "contactId").equals(patientId)) {
                return true;
            }
        }
        return false;
    }

    private String patientName(Account account, String patientId) {
        if (account.id.equals(patientId)) {
            return text(account.profile, "firstName") + " " + text(account.profile, "surname");
        }
        for (JsonObject member : account.dependants) {
            if (text(member, "contactId").equals(patientId)) {
                return text(member, "fullName");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Booking

    private JsonArray doctors() {
        JsonArray doctors = new JsonArray();
        for (JsonElement element : list("doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            doctors.add(object("id", text(doctor, "id"), "profileName", text(doctor, "profileName"), "gmcRegistration",
                    text(doctor, "gmcRegistration"), "languagesSpoken", doctor.get("languagesSpoken"),
                    "experienceAndSpecialAreasOfInterest", text(doctor, "experienceAndSpecialAreasOfInterest"),
                    "smallPhotoUrl", "", "largePhotoUrl", ""));
        }
        return doctors;
    }

    private Response availableDoctors() {
        JsonArray available = new JsonArray();
        Instant now = Instant.now();
        for (JsonElement element : list("doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            for (int hours = 0; hours < 24; hours++) {
                if (works(doctor, now.plus(hours, ChronoUnit.HOURS))) {
                    available.add(object("doctorId", text(doctor, "id"), "doctorName", text(doctor, "profileName")));
                    break;
                }
            }
        }
        return Response.ok(available);
    }

    private static boolean works(JsonObject doctor, Instant time) {
        ZonedDateTime at = ZonedDateTime.ofInstant(time, ZoneOffset.UTC);
        boolean day = false;
        for (JsonElement d : doctor.getAsJsonArray("days")) {
            day |= d.getAsInt() == at.getDayOfWeek().getValue();
        }
        LocalTime clock = at.toLocalTime();
        return day && !clock.isBefore(LocalTime.parse(text(doctor, "from"))) && clock.isBefore(LocalTime.parse(text(doctor, "to")));
    }

    private boolean busy(String doctorId, Instant start, String ignoredAppointmentId) {
        for (Appointment appt : appointments.values()) {
            int status = appt.status();
            boolean holds = status == REQUESTED || status == 2 || status == IN_PROGRESS || status == DUE
                    || status == TENTATIVE && appt.heldAt.plus(HOLD_MINUTES, ChronoUnit.MINUTES).isAfter(Instant.now());
            if (holds && doctorId.equals(appt.doctorId()) && start.equals(appt.start) && !appt.id().equals(ignoredAppointmentId)) {
                return true;
            }
        }
        return false;
    }

    /** The first doctor who matches the selection (1 any, 2 female, 3 male, 4 this doctor) and is free at start. */
    private JsonObject freeDoctor(Instant start, String selection, String doctorId, String ignoredAppointmentId) {
        for (JsonElement element : list("doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            String gender = text(doctor, "gender");
            boolean matches = (selection == null || !selection.equals("2") && !selection.equals("3")
                    || selection.equals("2") && gender.equals("female") || selection.equals("3") && gender.equals("male"))
                    && (blank(doctorId) || text(doctor, "id").equals(doctorId));
            if (matches && works(doctor, start) && !busy(text(doctor, "id"), start, ignoredAppointmentId)) {
                return doctor;
            }
        }
        return null;
    }

    private static Instant parseTime(String value) {
        if (blank(value)) {
            return null;
        }
        try {
            return Instant.parse(value.endsWith("Z") || value.contains("+") ? value : value + "Z");
        } catch (RuntimeException e) {
            return java.time.OffsetDateTime.parse(value).toInstant();
        }
    }

    private Instant roundUp(Instant time) {
        long slot = reference.get("slotMinutes").getAsLong() * 60;
        long seconds = time.getEpochSecond();
        return Instant.ofEpochSecond((seconds + slot - 1) / slot * slot);
    }

    private Response slots(Request request, String mode) {
        long slotMinutes = reference.get("slotMinutes").getAsLong();
        Duration window = Duration.ofHours(12);
        Instant now = Instant.now();
        Instant from;
        Instant to;
        if (mode.equals("slotsbefore")) {
            to = roundUp(parseTime(request.param("endOn")));
            from = to.minus(window);
        } else {
            Instant start = mode.equals("slotsafter") ? parseTime(request.param("startFrom")) : parseTime(request.param("requestedTime"));
            from = roundUp(start == null || start.isBefore(now) ? now : start);
            to = from.plus(window);
        }
        String rescheduled = request.param("appointmentBeingRescheduledId");
        Appointment beingRescheduled = rescheduled == null ? null : appointments.get(rescheduled);
        JsonArray slots = new JsonArray();
        for (Instant t = from; t.isBefore(to); t = t.plus(slotMinutes, ChronoUnit.MINUTES)) {
            boolean isRescheduled = beingRescheduled != null && t.equals(beingRescheduled.start);
            JsonObject doctor = t.isAfter(now) ? freeDoctor(t, request.param("doctorGenderSelection"),
                    request.param("doctorId"), rescheduled) : null;
            if (doctor != null) {
                slots.add(object("start", TIME.format(t), "end", TIME.format(t.plus(slotMinutes, ChronoUnit.MINUTES)),
                        "doctorEquipmentId", text(doctor, "id"), "isBeingRescheduled", isRescheduled));
            }
        }
        return Response.ok(object("earliestTimeSearched", TIME.format(from), "earliestTimeSearchedString", TIME.format(from),
                "latestTimeSearched", TIME.format(to), "latestTimeSearchedString", TIME.format(to),
                "followingAppointmentSearchStartTime", TIME.format(to), "followingAppointmentSearchStartTimeString",
                TIME.format(to), "slots", slots));
    }

    private Response triage(String healthConcernId) {
        JsonObject concern = find(list("healthConcerns"), "id", healthConcernId);
        if (concern == null) {
            return Response.invalid("healthConcernId", 0);
        }
        return Response.ok(object("healthConccernId", text(concern, "id"), "healthConcernName", text(concern, "name"),
                "questionHeader", text(concern, "questionHeader"), "questionFooter", text(concern, "questionFooter"),
                "triageQuestions", concern.get("triageQuestions")));
    }

    /** Holds a slot for the account's booking (status Tentative) with a doctor who is free at that time. */
    private Response provisional(Account account, JsonObject body, int clinicalServiceType) {
        String patientId = text(body, "patientId") != null ? text(body, "patientId") : account.id;
        if (!mine(account, patientId)) {
            return Response.invalid("patientId", 0);
        }
        if (!account.policyActive) {
            return Response.invalid("error", 0);
        }
        // the slot tapped is "date"; "requestedTime" is the time the patient searched from
        Instant start = parseTime(text(body, "date") != null ? text(body, "date") : text(body, "requestedTime"));
        if (start == null || start.isBefore(Instant.now())) {
            return Response.invalid("requestedTime", 0);
        }
        String selection = body.has("doctorGenderSelection") ? body.get("doctorGenderSelection").getAsString() : null;
        String doctorId = text(body, "doctorEquipmentId");
        String rescheduling = text(body, "appointmentId");
        appointments.values().removeIf(a -> a.bookedBy == account && a.status() == TENTATIVE);
        JsonObject doctor = freeDoctor(start, selection, doctorId, rescheduling);
        if (doctor == null) {
            return Response.invalid("requestedTime", SLOT_NO_LONGER_AVAILABLE);
        }
        Appointment appt = new Appointment(account);
        appt.start = start;
        String id = newId();
        long slotMinutes = reference.get("slotMinutes").getAsLong();
        appt.json.add("id", new JsonPrimitive(id));
        appt.json.addProperty("patientId", patientId);
        appt.json.addProperty("doctorId", text(doctor, "id"));
        appt.json.addProperty("doctorName", text(doctor, "profileName"));
        appt.json.addProperty("type", body.has("type") ? body.get("type").getAsInt() : 1);
        appt.json.addProperty("currentType", body.has("type") ? body.get("type").getAsInt() : 1);
        appt.json.addProperty("bookingStatus", TENTATIVE);
        appt.json.addProperty("clinicalServiceType", body.has("clinicalServiceType")
                ? body.get("clinicalServiceType").getAsInt() : clinicalServiceType);
        appt.json.addProperty("start", TIME.format(start));
        appt.json.addProperty("originalStartTime", TIME.format(start));
        appt.json.addProperty("endTime", TIME.format(start.plus(slotMinutes, ChronoUnit.MINUTES)));
        appt.json.addProperty("doctorGenderSelection", selection == null ? 1 : Integer.parseInt(selection));
        appt.json.addProperty("timeZoneId", text(body, "timeZoneId"));
        appt.json.addProperty("countryId", text(body, "countryId"));
        appt.json.addProperty("patientFullName", patientName(account, patientId));
        appt.json.addProperty("patientName", patientName(account, patientId));
        appt.json.addProperty("bookedById", account.id);
        appt.json.addProperty("bookedByName", patientName(account, account.id));
        appt.json.addProperty("appointmentReferenceNumber", "A" + (1000000 + RANDOM.nextInt(9000000)));
        appt.json.addProperty("askForUserFeedback", false);
        appt.json.addProperty("hasPrescription", false);
        appt.json.addProperty("hasReferral", false);
        if (text(body, "followUpFromAppointmentId") != null) {
            appt.json.addProperty("followUpFromAppointmentId", text(body, "followUpFromAppointmentId"));
        }
        appt.json.addProperty("requestedMobilePhoneNumber", text(body, "mobilePhoneNumber"));
        appt.json.addProperty("requestedMobilePhonePrefixId", text(body, "mobilePhonePrefixId"));
        appt.paymentRequired = paymentRequired(account);
        appointments.put(id, appt);
        return Response.ok(object("provisionalId", id, "doctorId", text(doctor, "id"), "doctorName", text(doctor, "profileName")));
    }

    private int appointmentsThisYear(Account account) {
        int count = 0;
        int year = ZonedDateTime.now(ZoneOffset.UTC).getYear();
        for (Appointment appt : appointments.values()) {
            int status = appt.status();
            if (appt.bookedBy == account && status != TENTATIVE && status != CANCELLED && status != RESCHEDULED
                    && appt.start != null && ZonedDateTime.ofInstant(appt.start, ZoneOffset.UTC).getYear() == year) {
                count++;
            }
        }
        return count;
    }

    private boolean paymentRequired(Account account) {
        Plan plan = account.plan;
        return plan == null || plan.paymentType == 2 || plan.appointmentAllowance >= 0
                && appointmentsThisYear(account) >= plan.appointmentAllowance;
    }

    private Response addBookingNotes(Account account, JsonObject body) {
        Appointment appt = appointment(account, text(body, "provisionalId") != null ? text(body, "provisionalId")
                : text(body, "appointmentId"));
        if (appt == null || appt.status() != TENTATIVE) {
            return Response.invalid("appointmentId", 0);
        }
        String symptoms = text(body, "symptoms");
        if (blank(symptoms) && blank(text(body, "healthConcernId"))) {
            return Response.invalid("symptoms", 0);
        }
        appt.json.addProperty("symptomDescription", symptoms);
        appt.json.addProperty("healthConcernId", text(body, "healthConcernId"));
        appt.json.addProperty("healthConcernName", text(body, "healthConcernName"));
        appt.json.addProperty("healthConcernOther", text(body, "healthConcernOther"));
        appt.json.addProperty("followUpFromAppointmentId", text(body, "followUpFromAppointmentId"));
        appt.json.addProperty("requestedMobilePhoneNumber", text(body, "mobilePhoneNumber"));
        appt.json.addProperty("requestedMobilePhonePrefixId", text(body, "mobilePhonePrefixId"));
        if (body.has("doNotShareNotesWithGp")) {
            appt.json.add("doNotShareNotesWithGp", body.get("doNotShareNotesWithGp"));
        }
        appt.heldAt = Instant.now();
        appt.paymentRequired = paymentRequired(account);
        return Response.ok(object("isPaymentRequired", appt.paymentRequired && !appt.paid));
    }

    private boolean needsVerification(Account account) {
        return account.plan != null && account.plan.needsVerification && account.verificationStatus != 4;
    }

    /** Confirms a held booking: the booking lock, the identity check and payment all stay in force. */
    private Response book(Account account, JsonObject body) {
        Appointment appt = appointment(account, text(body, "appointmentId"));
        if (appt == null || appt.status() != TENTATIVE) {
            return Response.invalid("appointmentId", 0);
        }
        if (appt.heldAt.plus(HOLD_MINUTES, ChronoUnit.MINUTES).isBefore(Instant.now())
                && busy(appt.doctorId(), appt.start, appt.id())) {
            return Response.invalid("requestedTime", 0);
        }
        if (account.bookingLocked) {
            return Response.invalid("error", 0);
        }
        if (needsVerification(account)) {
            return Response.invalid("verification", 0);
        }
        if (appt.paymentRequired && !appt.paid) {
            return Response.invalid("payment", 0);
        }
        appt.json.addProperty("bookingStatus", REQUESTED);
        return ok();
    }

    private Response reschedule(Account account, JsonObject body) {
        Appointment old = appointment(account, text(body, "appointmentId"));
        if (old == null || old.status() != REQUESTED) {
            return Response.invalid("appointmentId", 0);
        }
        Instant start = parseTime(text(body, "date") != null ? text(body, "date") : text(body, "requestedTime"));
        if (start == null || start.isBefore(Instant.now())) {
            return Response.invalid("requestedTime", 0);
        }
        String selection = body.has("doctorGenderSelection") ? body.get("doctorGenderSelection").getAsString() : null;
        JsonObject doctor = freeDoctor(start, selection, text(body, "doctorEquipmentId"), old.id());
        if (doctor == null) {
            return Response.invalid("requestedTime", 0);
        }
        Appointment moved = new Appointment(account);
        for (Map.Entry<String, JsonElement> entry : old.json.entrySet()) {
            moved.json.add(entry.getKey(), entry.getValue().deepCopy());
        }
        String id = newId();
        long slotMinutes = reference.get("slotMinutes").getAsLong();
        moved.start = start;
        moved.paid = old.paid;
        moved.json.addProperty("id", id);
        moved.json.addProperty("doctorId", text(doctor, "id"));
        moved.json.addProperty("doctorName", text(doctor, "profileName"));
        moved.json.addProperty("start", TIME.format(start));
        moved.json.addProperty("originalStartTime", TIME.format(start));
        moved.json.addProperty("endTime", TIME.format(start.plus(slotMinutes, ChronoUnit.MINUTES)));
        moved.json.addProperty("bookingStatus", REQUESTED);
        if (body.has("mobilePhonePrefixId")) {
            moved.json.addProperty("requestedMobilePhoneNumber", text(body, "mobilePhoneNumber"));
            moved.json.addProperty("requestedMobilePhonePrefixId", text(body, "mobilePhonePrefixId"));
        }
        if (body.has("type")) {
            moved.json.addProperty("type", body.get("type").getAsInt());
            moved.json.addProperty("currentType", body.get("type").getAsInt());
        }
        old.json.addProperty("bookingStatus", RESCHEDULED);
        appointments.put(id, moved);
        return ok();
    }

    private boolean healthReviewAvailable(Account account) {
        if (account.plan == null || !account.plan.healthReview || !account.policyActive) {
            return false;
        }
        int year = ZonedDateTime.now(ZoneOffset.UTC).getYear();
        for (Appointment appt : appointments.values()) {
            if (appt.bookedBy == account && appt.json.get("clinicalServiceType").getAsInt() == 1 && appt.status() != TENTATIVE
                    && appt.status() != CANCELLED && ZonedDateTime.ofInstant(appt.start, ZoneOffset.UTC).getYear() == year) {
                return false;
            }
        }
        return true;
    }

    private Response healthReview(Account account, JsonObject body) {
        if (!healthReviewAvailable(account)) {
            return Response.invalid("error", 0);
        }
        if (body.has("followUpAppointmentDate") && !body.has("requestedTime")) {
            body.add("requestedTime", body.get("followUpAppointmentDate"));
        }
        body.addProperty("clinicalServiceType", 1);
        if (account.bookingLocked) {
            return Response.invalid("error", 0);
        }
        if (needsVerification(account)) {
            return Response.invalid("verification", 0);
        }
        Response held = provisional(account, body, 1);
        // this one call books the review: the app shows it as booked at once and sends nothing more
        for (Appointment appt : appointments.values()) {
            if (appt.bookedBy == account && appt.status() == TENTATIVE && appt.json.get("clinicalServiceType").getAsInt() == 1) {
                appt.json.addProperty("bookingStatus", REQUESTED);
            }
        }
        return held;
    }

    /** Step two asks by the patient it books for (BookAppointmentStepTwoFragment's loadFollowUpAppointments). */
    private Response followUps(Account account, String patientId) {
        if (!mine(account, patientId)) {
            return Response.invalid("patientId", 0);
        }
        JsonArray eligible = new JsonArray();
        for (Appointment appt : appointments.values()) {
            if (patientId.equals(text(appt.json, "patientId"))
                    && (appt.status() == NOTES_PUBLISHED || appt.status() == COMPLETE)
                    && appt.start.isAfter(Instant.now().minus(14, ChronoUnit.DAYS))) {
                eligible.add(object("appointmentId", appt.id(), "doctorName", text(appt.json, "doctorName"),
                        "originalStartTime", text(appt.json, "originalStartTime"), "actualStartTime",
                        text(appt.json, "actualStartTime")));
            }
        }
        return Response.ok(object("hasEligibleFollowUpAppointments", eligible.size() > 0, "eligibleFollowUpAppointments", eligible));
    }

    // ---------------------------------------------------------------------------------------------
    // Appointments

    private boolean mine(Account account, Appointment appt) {
        return appt.bookedBy == account || mine(account, text(appt.json, "patientId"));
    }

    private Appointment appointment(Account account, String id) {
        Appointment appt = id == null ? null : appointments.get(id);
        return appt != null && mine(account, appt) ? appt : null;
    }

    private JsonObject appointmentJson(Appointment appt) {
        JsonObject json = appt.json.deepCopy();
        int status = appt.status();
        json.addProperty("isUserAbleToJoin", status == IN_PROGRESS || status == DUE);
        json.addProperty("patientAttendedAppointment", appt.patientJoined);
        json.add("patient", object("id", text(json, "patientId"), "fullName", text(json, "patientFullName"),
                "birthDate", text(json, "dateOfBirth")));
        return json;
    }

    private JsonArray appointmentList(Account account, boolean upcoming) {
        JsonArray list = new JsonArray();
        // the app shows the list in this order: upcoming soonest first, past latest first
        List<Appointment> byDate = new ArrayList<>(appointments.values());
        byDate.sort((a, b) -> upcoming ? a.start.compareTo(b.start) : b.start.compareTo(a.start));
        for (Appointment appt : byDate) {
            int status = appt.status();
            boolean isUpcoming = status == REQUESTED || status == 2 || status == IN_PROGRESS || status == DUE;
            if (mine(account, appt) && status != TENTATIVE && isUpcoming == upcoming) {
                list.add(appointmentJson(appt));
            }
        }
        return list;
    }

    private Response details(Account account, String id) {
        Appointment appt = appointment(account, id);
        if (appt == null) {
            return Response.status(404, "No such appointment");
        }
        JsonObject doctor = find(doctors(), "id", appt.doctorId());
        JsonArray uploads = new JsonArray();
        for (JsonObject upload : account.uploads) {
            if (id.equals(text(upload, "appointmentId"))) {
                uploads.add(upload);
            }
        }
        JsonObject details = object("appointmentId", id, "uploads", uploads,
                "patientAddress", text(appt.json, "patientAddress"), "patientPostcode", text(appt.json, "patientPostcode"),
                "followUpNumberOfDays", 14, "referralConsents", new JsonArray(), "specialistReferrals", new JsonArray());
        // what cancel and reschedule accept: a requested (or due) appointment can be cancelled, a requested one moved
        details.addProperty("isCancelable", appt.status() == REQUESTED || appt.status() == DUE);
        details.addProperty("isReschedulable", appt.status() == REQUESTED);
        if (doctor != null) {
            details.add("doctorDetails", doctor);
        }
        if (appt.referral != null) {
            details.getAsJsonArray("referralConsents").add(appt.referral);
        }
        // a follow-up names the appointment it follows and when that one was (AppointmentViewBinder.bindFollowUp)
        Appointment followed = appointment(account, text(appt.json, "followUpFromAppointmentId"));
        if (followed != null) {
            details.add("followUpFromAppointmentDetails", object("followUpFromAppointmentId", followed.id(),
                    "followUpFromAppointmentOriginalStart", text(followed.json, "originalStartTime")));
        }
        if (appt.notes.size() > 0) {
            // only an appointment with notes has them (not a cancelled one, nor one whose notes are still being written);
            // published notes ask for consent to share them with the GP (AppointmentNotesConsent), with the patient's answer once sent
            details.add("appointmentNotes", object("details", appt.notes, "addendums", new JsonArray(), "screeningTests", new JsonArray()));
            details.getAsJsonObject("appointmentNotes").add("consentInformation", object("appointmentId", id, "consentId", id,
                    "consent", appt.json.has("notesConsentDecision") ? appt.json.get("notesConsentDecision") : new JsonPrimitive(0),
                    "hasDecisionChangingPeriodExpired", false, "infoBoxText", "We can share the notes of this appointment with your GP.",
                    "confirmationDialogText", "I agree to share the notes of this appointment with my GP.",
                    "decliningDialogText", "I do not agree to share the notes of this appointment with my GP.",
                    "informationOverlayText", "Your GP keeps a full record of your care when they have the notes."));
        }
        for (JsonObject prescription : prescriptions) {
            // The app shows a prescription by the way it was ordered (its type: 0 delivery, 1 electronic, 2 fax,
            // 3 international); until it is ordered it has no type and is not fulfilled
            if (!id.equals(text(prescription, "appointmentId"))) {
                continue;
            }
            int type = prescription.has("type") ? prescription.get("type").getAsInt() : -1;
            JsonObject answered;
            if (type == 1) {
                details.add("ePrescription", answered = object("name", text(prescription, "name"), "issued", text(prescription, "issued"),
                        "expireDate", text(prescription, "expiryDate"), "status", prescription.get("status"),
                        "isExpired", false, "requestedPharmacy", prescription.get("requestedPharmacy")));
            } else if (type == 2) {
                details.add("faxPrescription", answered = object("prescriptionName", text(prescription, "name"), "patientFullName",
                        text(prescription, "patientFullName"), "issuedDate", text(prescription, "issued"),
                        "requestedPharmacy", prescription.get("requestedPharmacy")));
            } else if (type == 0) {
                details.add("deliveryPrescription", answered = object("name", text(prescription, "name"), "issued", text(prescription, "issued")));
            } else if (type == 3) {
                details.add("internationalPrescription", answered = object("prescriptionName", text(prescription, "name"), "patientFullName",
                        text(prescription, "patientFullName"), "issuedDate", text(prescription, "issued"), "deliveryAddress",
                        text(prescription, "internationalDeliveryAddress"), "contactPhoneNumber",
                        text(prescription, "internationalDeliveryContactPhoneNumber"), "countryPrescriptionType",
                        prescription.get("countryPrescriptionType")));
            } else {
                details.add("unFulfilledPrescription", answered = object("id", text(prescription, "id"), "appointmentId", id, "name",
                        text(prescription, "name"), "issued", text(prescription, "issued"), "expiryDate",
                        text(prescription, "expiryDate"), "status", prescription.get("status")));
            }
            answered.add("prescriptionMedications", prescription.get("prescriptionMedications"));
        }
        return Response.ok(details);
    }

    private Response referralDetails(Account account, String id) {
        Appointment appt = appointment(account, id);
        if (appt == null) {
            return Response.status(404, "No such appointment");
        }
        return Response.ok(object("id", id, "start", text(appt.json, "start"), "status", appt.status(), "type",
                appt.json.get("type").getAsInt(), "appointmentLocation", appt.json.get("appointmentLocation"),
                "specialistDoctor", appt.json.get("specialistDoctor"), "patient", object("id", text(appt.json, "patientId"),
                        "firstName", text(account.profile, "firstName"), "lastName", text(account.profile, "surname"), "image", "")));
    }

    private Response cancel(Account account, JsonObject body) {
        Appointment appt = appointment(account, text(body, "appointmentId"));
        if (appt == null || appt.status() != REQUESTED && appt.status() != DUE) {
            return Response.invalid("appointmentId", 0);
        }
        if (find(list("cancellationReasons"), "id", text(body, "cancellationReasonId")) == null) {
            return Response.invalid("cancellationReasonId", 0);
        }
        appt.json.addProperty("bookingStatus", CANCELLED);
        appt.json.addProperty("cancellationReasonId", text(body, "cancellationReasonId"));
        return ok();
    }

    private Response updatePatientLocation(JsonObject body, Account account) {
        Appointment appt = appointment(account, text(body, "appointmentId"));
        if (appt == null) {
            return Response.invalid("appointmentId", 0);
        }
        if (blank(text(body, "patientAddress"))) {
            return Response.invalid("patientAddress", 0);
        }
        if (!validPostcode(String.valueOf(text(body, "patientPostcode")))) {
            return Response.invalid("patientPostcode", INVALID_POSTCODE);
        }
        appt.json.addProperty("patientAddress", text(body, "patientAddress"));
        appt.json.addProperty("patientPostcode", text(body, "patientPostcode"));
        return ok();
    }

    private Response referralConsent(Account account, JsonObject body) {
        for (Appointment appt : appointments.values()) {
            if (mine(account, appt) && appt.referral != null && text(appt.referral, "referralId").equals(text(body, "referralId"))) {
                if (!blank(text(body, "preferredPostcode")) && !validPostcode(text(body, "preferredPostcode"))) {
                    return Response.invalid("postcode", 0);
                }
                appt.referral.add("consent", body.get("consent"));
                appt.referral.addProperty("preferredPostcode", text(body, "preferredPostcode"));
                appt.referral.addProperty("consentedOn", TIME.format(Instant.now()));
                return ok();
            }
        }
        return Response.invalid("referralId", 0);
    }

    private Response notesPdf(Account account, String id, String document) {
        Appointment appt = appointment(account, id);
        if (appt == null || appt.notes.size() == 0 && appt.specialistReview == null) {
            return Response.status(404, "No such document");
        }
        List<String> lines = new ArrayList<>();
        lines.add(document + " " + text(appt.json, "patientFullName") + " " + text(appt.json, "start"));
        for (JsonElement note : appt.notes) {
            lines.add(text(note.getAsJsonObject(), "title") + ": " + text(note.getAsJsonObject(), "value"));
        }
        if (appt.specialistReview != null) {
            lines.add(text(appt.specialistReview, "specialistNotes"));
        }
        return Response.bytes("application/pdf", Pdf.of(lines.toArray(new String[0])));
    }

    // ---------------------------------------------------------------------------------------------
    // Prescriptions and pharmacies

    private JsonArray prescriptionsOf(Account account) {
        JsonArray list = new JsonArray();
        for (JsonObject prescription : prescriptions) {
            if (mine(account, text(prescription, "patientId"))) {
                list.add(prescription);
            }
        }
        return list;
    }

    private JsonObject prescription(Account account, String id) {
        for (JsonObject prescription : prescriptions) {
            if (prescription.get("id").getAsString().equals(id) && mine(account, text(prescription, "patientId"))) {
                return prescription;
            }
        }
        return null;
    }

    /** Pharmacies nearest the postcode first: by the length of the postcode prefix that they share. */
    private Response pharmacies(String postcode) {
        if (!validPostcode(postcode)) {
            return Response.invalid("postcode", 0);
        }
        String wanted = postcode.replace(" ", "").toUpperCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list("pharmacies")) {
            JsonObject pharmacy = element.getAsJsonObject();
            String theirs = text(pharmacy, "postcode").replace(" ", "").toUpperCase();
            int shared = 0;
            while (shared < Math.min(wanted.length(), theirs.length()) && wanted.charAt(shared) == theirs.charAt(shared)) {
                shared++;
            }
            pharmacy.addProperty("distance", (7 - shared) * 1.5);
            found.add(pharmacy);
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            found.get(i).addProperty("closestToUser", i == 0);
            list.add(found.get(i));
        }
        return Response.ok(list);
    }

    private Response order(Account account, JsonObject body, String kind) {
        JsonObject prescription = prescription(account, text(body, "prescriptionId"));
        if (prescription == null || prescription.get("status").getAsInt() != 5) {
            return Response.invalid("prescriptionId", 0);
        }
        if (kind.equals("electronic") || kind.equals("collection/domestic")) {
            JsonObject pharmacy = find(list("pharmacies"), "id", text(body, "pharmacyId"));
            if (pharmacy == null || kind.equals("electronic") && !pharmacy.get("acceptsElectronicPrescriptions").getAsBoolean()) {
                return Response.invalid("pharmacyId", 0);
            }
            prescription.add("requestedPharmacy", object("tradingName", text(pharmacy, "tradingName"), "address",
                    text(pharmacy, "address"), "postcode", text(pharmacy, "postcode")));
            prescription.addProperty("type", kind.equals("electronic") ? 1 : 2);
        } else {
            JsonObject address = body.has("deliveryAddress") ? body.getAsJsonObject("deliveryAddress") : body.getAsJsonObject("address");
            if (kind.equals("delivery") && (address == null || !validPostcode(String.valueOf(text(address, "postcode"))))) {
                return Response.invalid("postcode", 0);
            }
            if (kind.equals("collection/international") && (address == null || blank(text(address, "addressLine1")))) {
                return Response.invalid("address", 0);
            }
            prescription.addProperty("type", kind.equals("delivery") ? 0 : 3);
            prescription.addProperty("internationalDeliveryAddress", address != null
                    ? text(address, "addressLine1") + ", " + text(address, "city") + ", " + text(address, "postcode")
                    : text(body, "address"));
            prescription.addProperty("internationalDeliveryContactPhoneNumber", body.has("contactNumber")
                    ? text(body.getAsJsonObject("contactNumber"), "phoneNumber") : null);
            // the kind of the delivery country (DcaPrescriptionCountryType): 4 Ireland, 1 another EEA country, 0 unknown
            JsonObject country = address == null ? null : find(list("countries"), "id", text(address, "countryId"));
            prescription.addProperty("countryPrescriptionType", country == null || kind.equals("delivery") ? 0
                    : "IE".equals(text(country, "isoCode")) ? 4 : country.get("isEU").getAsBoolean() ? 1 : 0);
        }
        prescription.addProperty("status", 6);
        return ok();
    }

    // ---------------------------------------------------------------------------------------------
    // Medical history and results

    private JsonObject history(Account account, String patientId) {
        if (patientId == null || !mine(account, patientId)) {
            return null;
        }
        return histories.computeIfAbsent(patientId, id -> object("allergies", new JsonArray(), "currentMedicalConditions",
                new JsonArray(), "pastMedicalConditions", new JsonArray(), "familyHistory", new JsonArray(),
                "currentMedication", new JsonArray(), "diagnosticTestGroupUiBindings", new JsonArray(),
                "socialHistory", object("canAccessSocialHistory", true), "bodyMeasurements", new JsonObject()));
    }

    private Response updateHistory(Account account, String patientId, String section, JsonObject body) {
        JsonObject history = history(account, patientId != null ? patientId : text(body, "patientId"));
        if (history == null) {
            return Response.invalid("patientId", 0);
        }
        String key;
        String source;
        switch (section) {
            case "allergies": key = "allergies"; source = "allergies"; break;
            case "currentmedicalconditions": key = "currentMedicalConditions"; source = "medicalConditions"; break;
            case "pastmedicalconditions": key = "pastMedicalConditions"; source = "medicalConditions"; break;
            case "currentmedication": key = "currentMedication"; source = "medicines"; break;
            case "medicalconditions": case "familyhistory": key = "familyHistory"; source = "medicalConditions"; break;
            default: return Response.status(404, "No such section: " + section);
        }
        JsonArray items = new JsonArray();
        for (JsonElement id : body.getAsJsonArray("medicalHistoryItems")) {
            JsonObject item = find(list(source), "id", id.getAsString());
            if (item == null) {
                return Response.invalid("medicalHistoryItems", 0);
            }
            item.addProperty("addedBy", 0);
            item.addProperty("addedOn", TIME.format(Instant.now()));
            items.add(key.equals("currentMedication") ? object("formulation", object("medication", text(item, "name"),
                    "prescriptionDate", TIME.format(Instant.now()))) : item);
        }
        history.add(key, items);
        return ok();
    }

    /** Height and weight (metric: kg and cm; imperial: lb and inches) and the BMI with its range, 1 to 5. */
    private Response bodyMeasurements(Account account, JsonObject body) {
        JsonObject history = history(account, text(body, "patientId"));
        if (history == null) {
            return Response.invalid("patientId", 0);
        }
        JsonObject weight = body.getAsJsonObject("weight");
        JsonObject height = body.getAsJsonObject("height");
        if (weight == null || height == null || weight.get("value").getAsDouble() <= 0 || height.get("value").getAsDouble() <= 0) {
            return Response.invalid("error", 0);
        }
        double kilograms = weight.get("measurementSystem").getAsInt() == 2 ? weight.get("value").getAsDouble() * 0.45359237
                : weight.get("value").getAsDouble();
        double metres = height.get("measurementSystem").getAsInt() == 2 ? height.get("value").getAsDouble() * 0.0254
                : height.get("value").getAsDouble() / 100;
        double bmi = Math.round(kilograms / (metres * metres) * 10) / 10.0;
        int range = bmi < 16 ? 1 : bmi < 18.5 ? 2 : bmi < 25 ? 3 : bmi < 30 ? 4 : 5;
        history.add("bodyMeasurements", object("bmi", object("value", bmi, "range", range), "weight", weight, "height", height));
        return ok();
    }

    private JsonObject result(Account account, String id) {
        for (JsonObject result : results) {
            if (text(result, "id").equals(id) && mine(account, text(result, "patientId"))) {
                return result;
            }
        }
        return null;
    }

    private Response diagnosticResults(Account account, String patientId, String resultId, Request request) {
        if (!mine(account, patientId)) {
            return Response.status(403, "Not your patient");
        }
        List<String> states = request.query.get("requestedstates");
        JsonArray list = new JsonArray();
        for (JsonObject result : results) {
            boolean stateMatches = states == null;
            for (JsonElement state : result.getAsJsonArray("resultStates")) {
                stateMatches |= states != null && states.contains(state.getAsString());
            }
            if (patientId.equals(text(result, "patientId")) && stateMatches
                    && (resultId == null || resultId.equals(text(result, "id")) || resultId.equals(text(result, "parentResultId")))) {
                JsonObject copy = result.deepCopy();
                copy.remove("hl7");
                list.add(copy);
            }
        }
        return Response.ok(list);
    }

    // ---------------------------------------------------------------------------------------------
    // Uploads, payments, identity check, analytics

    private Response upload(Account account, Map<String, byte[]> parts) {
        String title = parts.containsKey("fileTitle") ? new String(parts.get("fileTitle"), StandardCharsets.UTF_8).trim() : "";
        String patientId = parts.containsKey("assignedTo") ? new String(parts.get("assignedTo"), StandardCharsets.UTF_8).trim() : account.id;
        byte[] file = parts.get("file");
        if (title.isEmpty()) {
            return Response.invalid("fileTitle", 0);
        }
        if (!mine(account, patientId)) {
            return Response.invalid("assignedTo", 0);
        }
        if (file == null || file.length == 0) {
            return Response.invalid("fileStream", 0);
        }
        String name = parts.containsKey("file.filename") ? new String(parts.get("file.filename"), StandardCharsets.UTF_8) : "";
        boolean image = name.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp)$");
        // The app names its local copy after the id, and downloads only an id with an extension
        String id = newId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        account.files.put(id, file);
        JsonObject upload = object("id", id, "fileTitle", title, "fileType", image ? 0 : 1, "fileTypeName",
                image ? "Image" : "Document", "uploadedBy", patientName(account, account.id), "uploadedFor",
                patientName(account, patientId), "uploadedForId", patientId, "uploadDate", TIME.format(Instant.now()));
        if (parts.containsKey("appointmentId")) {
            upload.addProperty("appointmentId", new String(parts.get("appointmentId"), StandardCharsets.UTF_8).trim());
        }
        account.uploads.add(upload);
        return ok();
    }

    private Response setCard(Account account, JsonObject body) {
        String token = text(body, "token") != null ? text(body, "token") : text(body, "stripeToken");
        // Stripe accepts any card token that it issued itself. This code accepts only a token that
        // a test passed to authorisePayment, and the card fields come from what that test
        // supplied; a token authorised without card details gets null expiry and last four digits.
        if (token == null || !authorisedPayments.contains(token)) {
            return Response.invalid("card", 0);
        }
        JsonObject card = cards.getOrDefault(token, new JsonObject());
        account.card = object("customerId", "cus_" + account.id.substring(0, 8), "defaultCardToken", token,
                "defaultCurrency", "GBP", "expirationMonth", text(card, "expirationMonth"), "expirationYear",
                text(card, "expirationYear"), "lastFourDigits", text(card, "lastFourDigits"));
        return ok();
    }

    /** The price of an appointment (or of activating the plan, before it is active), less a voucher. */
    private JsonObject price(Account account, String voucherCode, String appointmentId) {
        double price = account.plan == null ? 0 : account.policyActive ? account.plan.appointmentPrice : account.plan.activationPrice;
        JsonArray errors = new JsonArray();
        double total = price;
        if (!blank(voucherCode)) {
            Double discount = vouchers.get(voucherCode.trim().toUpperCase());
            if (discount == null) {
                JsonArray codes = new JsonArray();
                codes.add(CODE_NOT_RECOGNISED);
                errors.add(object("fieldName", "voucherCode", "errorMessage", "This voucher is not valid.", "errorsCodes", codes));
            } else {
                total = Math.max(0, price - discount);
            }
        }
        return object("success", errors.size() == 0, "price", price, "totalPrice", total, "currency", "gbp",
                "voucherCode", voucherCode, "errors", errors);
    }

    /** Takes a payment from an account with a plan: only a voucher that covers the price, or a payment method that a test authorised. */
    private Response makePayment(Account account, JsonObject body, boolean activation) {
        Appointment appt = activation ? null : appointment(account, text(body, "appointmentId"));
        if (!activation && appt == null) {
            return Response.invalid("appointmentId", 0);
        }
        JsonObject price = price(account, text(body, "voucherCode"), null);
        if (!price.get("success").getAsBoolean()) {
            return Response.invalid("voucherCode", CODE_NOT_RECOGNISED);
        }
        String method = text(body, "paymentMethodId") != null ? text(body, "paymentMethodId") : text(body, "stripeToken");
        if (method == null && account.card != null) {
            // no card in the request: the customer's saved card (setCard) is charged
            method = text(account.card, "defaultCardToken");
        }
        boolean covered = price.get("totalPrice").getAsDouble() <= 0;
        if (account.plan == null || !covered && (method == null || !authorisedPayments.contains(method))) {
            return Response.invalid("payment", 0);
        }
        if (activation) {
            account.policyActive = true;
            account.usedCorporateCode = false;
        } else {
            appt.paid = true;
        }
        // A real Stripe PaymentIntent has a client secret of the form pi_<id>_secret_<secret>, and
        // it may ask the customer for a further step. Here no intent exists: requiresAction is
        // always false, and the secret ends at "_secret", after a random id.
        return Response.ok(object("requiresAction", false, "clientSecret", "pi_" + newId().replace("-", "") + "_secret"));
    }

    private Response paymentDetails(Account account, String appointmentId) {
        Appointment appt = appointment(account, appointmentId);
        if (appt == null) {
            return Response.invalid("appointmentId", 0);
        }
        JsonObject price = price(account, null, appointmentId);
        return Response.ok(object("appointmentPaymentDetails", object("currency", "gbp", "doctorName",
                text(appt.json, "doctorName"), "patientName", text(appt.json, "patientFullName"), "canAddVoucher", true,
                "price", price.get("price"), "totalPrice", price.get("totalPrice"), "paymentType",
                account.plan == null ? 2 : account.plan.paymentType), "customerPaymentDetails",
                account.card == null ? new JsonObject() : account.card));
    }

    private Response verificationUpload(Account account, Map<String, byte[]> parts, String kind) {
        byte[] file = parts.get(kind.equals("profilephoto") ? "profilePhoto" : "file");
        if (file == null) {
            for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                if (parts.containsKey(part.getKey() + ".filename")) {
                    file = part.getValue();
                }
            }
        }
        if (file == null || file.length == 0) {
            return Response.invalid("fileStream", 0);
        }
        if (kind.equals("privelix") && !"true".equalsIgnoreCase(parts.containsKey("agreedToDeclaration")
                ? new String(parts.get("agreedToDeclaration"), StandardCharsets.UTF_8).trim() : null)) {
            return Response.invalid("agreedToDeclaration", 0);
        }
        if (kind.equals("privelix")) {
            // The guardian's document is for the ward (a dependant), whose check then waits.
            String ward = parts.containsKey("wardId") ? new String(parts.get("wardId"), StandardCharsets.UTF_8).trim() : "";
            JsonObject member = account.dependants.stream().filter(m -> text(m, "contactId").equals(ward)).findFirst().orElse(null);
            if (member == null) {
                return Response.invalid("wardId", 0);
            }
            member.addProperty("verificationStatus", 3);
            return ok();
        }
        account.files.put(kind, file);
        if (kind.equals("profilephoto")) {
            account.verificationStatus = account.files.containsKey("photoid") ? 3 : 2;
        } else {
            account.verificationStatus = account.files.containsKey("profilephoto") ? 3 : 1;
        }
        return ok();
    }

    private JsonObject superProperties(Account account) {
        int previous = 0;
        Instant last = null;
        for (Appointment appt : appointments.values()) {
            if (appt.bookedBy == account && (appt.status() == NOTES_PUBLISHED || appt.status() == COMPLETE)) {
                previous++;
                last = last == null || appt.start.isAfter(last) ? appt.start : last;
            }
        }
        return object("user_type", account.plan == null ? "lead" : "member", "dca_reference_number", account.referenceNumber,
                "member_type", "primary", "last_login_date", account.lastLogin == null ? null : TIME.format(account.lastLogin),
                "last_appointment_date", last == null ? null : TIME.format(last), "previous_appointment_count", previous,
                "is_demo", false, "created_at", TIME.format(account.created));
    }

    // ---------------------------------------------------------------------------------------------
    // Hub events

    private static final Map<Integer, String> STATUS_EVENTS = Map.of(DUE, "AppointmentMovedToDue",
            IN_PROGRESS, "AppointmentMovedToInProgress", COMPLETE_NOTES, "AppointmentMovedToCompleteNotes");

    private void notify(Appointment appt, String type) {
        hub.sendToAccount(appt.bookedBy, "NotificationHub", "sendNotification", new JsonPrimitive(type),
                object("appointmentId", appt.id(), "bookingStatus", appt.status(), "doctorId", appt.doctorId()));
    }

    /** Sends the consultation's remaining time (mm:ss until its end) to the app connections in its room. */
    synchronized void consultationTime(String appointmentId) {
        Appointment appt = appointments.get(appointmentId);
        if (appt == null) {
            return;
        }
        long seconds = Math.max(0, Duration.between(Instant.now(), Api.parseTime(text(appt.json, "endTime"))).getSeconds());
        hub.sendToRoom(appointmentId, "ConsultationHub", "sendTime",
                new JsonPrimitive(String.format("%02d:%02d", seconds / 60, seconds % 60)));
    }

    synchronized void patientJoined(Account account, String appointmentId, boolean waitingRoom) {
        Appointment appt = appointment(account, appointmentId);
        if (appt != null) {
            if (waitingRoom) {
                appt.inWaitingRoom = true;
            } else {
                appt.patientJoined = true;
                appt.json.addProperty("patientAttendedAppointment", true);
                appt.json.addProperty("actualStartTime", TIME.format(Instant.now()));
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Test-only calls: the only way to add a plan, code, voucher, payment or patient, or to act as the doctor

    /** Test-only: adds a plan. */
    public synchronized Plan addPlan(String id) {
        Plan plan = new Plan(id);
        plans.put(id, plan);
        return plan;
    }

    /** Test-only: adds an activation code (type 1 lead with its person's email and date of birth, 2 voucher, 3 over-18). */
    public synchronized void addActivationCode(String code, int type, String planId, String email, String dateOfBirth,
                                              boolean requiresPayment) {
        codes.put(code.toUpperCase(), new Code(code.toUpperCase(), type, plans.get(planId), email, dateOfBirth, requiresPayment));
    }

    /** Test-only: adds a voucher worth amount off a price. */
    public synchronized void addVoucher(String code, double amount) {
        vouchers.put(code.toUpperCase(), amount);
    }

    /** Test-only: lets a card token or payment method id pay (the payments stand-in never makes one). */
    public synchronized void authorisePayment(String paymentMethod) {
        authorisedPayments.add(paymentMethod);
    }

    /** Test-only: authorises a card token as above, for the card it stands for (its number and expiry), as the payment network knows it. */
    public synchronized void authorisePayment(String token, String cardNumber, int expiryMonth, int expiryYear) {
        authorisePayment(token);
        cards.put(token, object("lastFourDigits", cardNumber.substring(cardNumber.length() - 4),
                "expirationMonth", String.valueOf(expiryMonth), "expirationYear", String.valueOf(expiryYear)));
    }

    /** Test-only: adds a patient account with an active plan. */
    public synchronized void addPatient(String email, String password, String firstName, String surname, String planId) {
        Account account = new Account(email.toLowerCase(), password);
        account.profile.addProperty("firstName", firstName);
        account.profile.addProperty("surname", surname);
        account.profile.addProperty("dateOfBirth", "1985-04-12T00:00:00");
        account.profile.addProperty("countryId", "1");
        account.profile.addProperty("mobilePhone", "7700900123");
        account.profile.addProperty("mobilePhonePrefixId", "1");
        account.plan = plans.get(planId);
        account.policyActive = true;
        account.acceptedTerms = true;
        accounts.put(account.email, account);
    }

    /** Test-only: the account's family, contact preferences, and each patient's GP details, NHS number and contacts by name. */
    public synchronized JsonObject accountOf(String email) {
        Account account = accounts.get(email.toLowerCase());
        JsonObject patients = new JsonObject();
        for (JsonElement each : patients(account, false)) {
            Account patient = patient(account, text(each.getAsJsonObject(), "patientId"));
            patients.add(text(each.getAsJsonObject(), "fullName"), object("gpDetails", patient.gpDetails, "nhsNumber",
                    patient.nhsNumber, "emergencyContacts", GSON.toJsonTree(patient.emergencyContacts)));
        }
        return object("family", family(account), "communicationPreferences", communicationPreferences(account), "patients", patients);
    }

    /** Test-only: new terms and conditions are published; the patient must accept them at the next login. */
    public synchronized void publishNewTerms(String email) {
        accounts.get(email.toLowerCase()).acceptedTerms = false;
    }

    /** Test-only: adds an under-18 dependant (born on birthDate, yyyy-MM-dd) while the plan has a free place. */
    public synchronized void addChild(String email, String firstName, String lastName, String birthDate) {
        addDependant(accounts.get(email.toLowerCase()), object("firstName", firstName, "lastName", lastName,
                "birthDate", birthDate), true);
    }

    /** Test-only: the one-time code "texted" to a mobile number. */
    public synchronized String oneTimeCode(String mobileNumber) {
        return oneTimeCodes.get(mobileNumber.replaceAll("\\s", ""));
    }

    /** Test-only: locks or unlocks booking for the account (1 make payment, 2 contact the policy holder). */
    public synchronized void lockBooking(String email, boolean locked, int requiredUserAction) {
        Account account = accounts.get(email.toLowerCase());
        account.bookingLocked = locked;
        account.requiredUserAction = requiredUserAction;
    }

    /** Test-only: the identity-check provider's verdict (4 verified). */
    public synchronized void setVerificationStatus(String email, int status) {
        accounts.get(email.toLowerCase()).verificationStatus = status;
    }

    /** Test-only: whether the server has a wellbeing banner (the reference data's) for the appointments tab. */
    public synchronized void setWellbeingBanner(boolean shown) {
        wellbeingBanner = shown;
    }

    /** Test-only: the device registration for push notifications that the app sent for the account, or null. */
    public synchronized JsonObject pushRegistrationOf(String email) {
        return accounts.get(email.toLowerCase()).pushRegistration;
    }

    /** Test-only: the account's appointments in wire form, for a test to read. */
    public synchronized List<JsonObject> appointmentsOf(String email) {
        List<JsonObject> list = new ArrayList<>();
        Account account = accounts.get(email.toLowerCase());
        for (Appointment appt : appointments.values()) {
            if (mine(account, appt)) {
                JsonObject json = appointmentJson(appt);
                json.addProperty("paid", appt.paid);
                json.addProperty("patientJoined", appt.patientJoined);
                json.addProperty("inWaitingRoom", appt.inWaitingRoom);
                if (appt.survey != null) {
                    json.add("survey", appt.survey);
                }
                json.add("waitingRoomTest", appt.waitingRoomTest);
                if (appt.referral != null) {
                    json.add("referral", appt.referral);
                }
                list.add(json);
            }
        }
        return list;
    }

    /** Test-only, the doctor: moves an appointment on (8 due, 3 in progress, 4 complete notes, 6 complete) and tells the app. */
    public synchronized void moveAppointment(String appointmentId, int status) {
        Appointment appt = appointments.get(appointmentId);
        appt.json.addProperty("bookingStatus", status);
        if (status == IN_PROGRESS) {
            appt.json.addProperty("actualStartTime", TIME.format(Instant.now()));
        }
        if (STATUS_EVENTS.containsKey(status)) {
            notify(appt, STATUS_EVENTS.get(status));
        }
        if (status == IN_PROGRESS) {
            notify(appt, appt.json.get("currentType").getAsInt() == 2 ? "AppointmentMovedToPhoneView" : "AppointmentMovedToVideoView");
        }
    }

    /** Test-only, the doctor: leaves the consultation room. */
    public synchronized void doctorLeft(String appointmentId) {
        notify(appointments.get(appointmentId), "DoctorLeftConsultationRoom");
    }

    /** Test-only, the doctor: publishes notes (title, text pairs); the appointment asks for feedback. */
    public synchronized void publishNotes(String appointmentId, String... titlesAndTexts) {
        Appointment appt = appointments.get(appointmentId);
        for (int i = 0; i + 1 < titlesAndTexts.length; i += 2) {
            appt.notes.add(object("title", titlesAndTexts[i], "value", titlesAndTexts[i + 1]));
        }
        appt.json.addProperty("askForUserFeedback", true);
        moveAppointment(appointmentId, NOTES_PUBLISHED);
    }

    /**
     * Test-only, the doctor: issues a prescription from an appointment with its medication lines (each medication,
     * formulation, route, dose, frequency, quantity/duration); returns its id.
     */
    public synchronized String addPrescription(String appointmentId, String name, String[]... medications) {
        Appointment appt = appointments.get(appointmentId);
        String id = newId();
        Instant now = Instant.now();
        JsonArray lines = new JsonArray();
        for (String[] line : medications) {
            lines.add(object("medication", line[0], "formulation", line[1], "route", line[2], "dose", line[3],
                    "frequency", line[4], "quantityDuration", line[5]));
        }
        prescriptions.add(object("id", id, "name", name, "patientId", text(appt.json, "patientId"), "patientFullName",
                text(appt.json, "patientFullName"), "issued", TIME.format(now), "expiryDate", TIME.format(now.plus(28, ChronoUnit.DAYS)),
                "ePrescriptionExpireDate", TIME.format(now.plus(28, ChronoUnit.DAYS)), "status", 5,
                "appointmentId", appointmentId, "isEPrescriptionExpired", false, "countryPrescriptionType", 0,
                "prescriptionMedications", lines));
        appt.json.addProperty("hasPrescription", true);
        return id;
    }

    /** Test-only, the doctor: marks the prescription issued (status 3), whose PDF the Prescriptions tab offers. */
    public synchronized void issuePrescription(String id) {
        for (JsonObject each : prescriptions) {
            if (id.equals(text(each, "id"))) {
                each.addProperty("status", 3);
            }
        }
    }

    /** Test-only: the prescription's time runs out before it is ordered (status 1, expired yesterday). */
    public synchronized void expirePrescription(String id) {
        for (JsonObject each : prescriptions) {
            if (id.equals(text(each, "id"))) {
                each.addProperty("status", 1);
                each.addProperty("expiryDate", TIME.format(Instant.now().minus(1, ChronoUnit.DAYS)));
            }
        }
    }

    /** Test-only, the doctor: asks the patient to consent to a referral from an appointment; returns its id. */
    public synchronized String addReferral(String appointmentId, String specialistReferralName) {
        return addReferral(appointmentId, specialistReferralName, null);
    }

    /** Test-only, the doctor: as above, for a referral that comes with a diagnostic order (null: none). */
    public synchronized String addReferral(String appointmentId, String specialistReferralName, String diagnosticOrderId) {
        Appointment appt = appointments.get(appointmentId);
        String id = newId();
        appt.referral = object("referralId", id, "consentId", newId(), "consent", 0, "consentReferralType", 1,
                "specialistReferralName", specialistReferralName, "doctorId", appt.doctorId(), "doctorName",
                text(appt.json, "doctorName"), "creationDate", TIME.format(Instant.now()), "hasReferralApprovalRequest", false,
                "consentConfirmationText", "I agree to share my notes with the specialist.",
                "consentDecliningText", "I do not agree.", "infoBoxText", "", "helpInfoText", "");
        if (diagnosticOrderId != null) {
            appt.referral.addProperty("diagnosticOrderId", diagnosticOrderId);
        }
        appt.json.addProperty("hasReferral", true);
        return id;
    }

    /** Test-only, the doctor: publishes a specialist review of an appointment. */
    public synchronized void addSpecialistReview(String appointmentId, String notes, String outcome) {
        Appointment appt = appointments.get(appointmentId);
        appt.specialistReview = object("id", newId(), "originatingAppointmentId", appointmentId, "publishedOn",
                TIME.format(Instant.now()), "specialistNotes", notes, "outcome", object("id", newId(), "gpFollowUpUrgency", "Routine",
                "inPersonSpecialistRequired", false, "specialistRecommendations", List.of(outcome), "detailedRecommendation", outcome),
                "participants", new JsonArray());
    }

    /** Test-only: a specialist (type 3) or hospital/diagnostic (type 4) appointment booked for the patient, at "name, street, city, postcode". */
    public synchronized String addReferralAppointment(String email, int type, Instant start, String location, String doctorName) {
        Account account = accounts.get(email.toLowerCase());
        Appointment appt = new Appointment(account);
        String id = newId();
        appt.start = start;
        appt.json.addProperty("id", id);
        appt.json.addProperty("patientId", account.id);
        appt.json.addProperty("patientFullName", patientName(account, account.id));
        appt.json.addProperty("type", type);
        appt.json.addProperty("currentType", type);
        appt.json.addProperty("bookingStatus", REQUESTED);
        appt.json.addProperty("clinicalServiceType", 0);
        appt.json.addProperty("start", TIME.format(start));
        appt.json.addProperty("originalStartTime", TIME.format(start));
        appt.json.addProperty("endTime", TIME.format(start.plus(1, ChronoUnit.HOURS)));
        appt.json.addProperty("doctorName", doctorName);
        String[] place = location.split(", ", 4);
        appt.json.add("appointmentLocation", object("practiceName", place[0], "addressLine1", place[1], "addressLine2", "",
                "city", place[2], "postcode", place[3]));
        int space = doctorName.lastIndexOf(' ');
        appt.json.add("specialistDoctor", object("firstName", doctorName.substring(0, space), "lastName",
                doctorName.substring(space + 1), "phoneNumber", ""));
        appointments.put(id, appt);
        return id;
    }

    /** Test-only: fills the patient's address, GP (none registered) and an emergency contact, so the profile is complete. */
    public synchronized void completeProfile(String email) {
        Account account = accounts.get(email.toLowerCase());
        account.profile.addProperty("addressLine1", "1 High Street");
        account.profile.addProperty("city", "London");
        account.profile.addProperty("postcode", "SW1A 1AA");
        account.gpDetails = object("patientId", account.id, "dontHaveRegisteredGp", true);
        account.emergencyContacts.add(object("id", newId(), "patientId", account.id, "name", "Bob", "phoneNumber", "07700900456"));
    }

    /** Test-only: a GP video appointment booked for the patient with the first doctor, in the given status. */
    public synchronized String addAppointment(String email, Instant start, int status) {
        Account account = accounts.get(email.toLowerCase());
        JsonObject doctor = doctors().get(0).getAsJsonObject();
        Appointment appt = new Appointment(account);
        String id = newId();
        appt.start = start;
        String[] fields = {"id", id, "patientId", account.id, "doctorId", text(doctor, "id"), "doctorName",
                text(doctor, "profileName"), "start", TIME.format(start), "originalStartTime", TIME.format(start), "endTime",
                TIME.format(start.plus(15, ChronoUnit.MINUTES)), "patientFullName", patientName(account, account.id),
                "patientName", patientName(account, account.id), "bookedById", account.id, "appointmentReferenceNumber",
                "A" + (1000000 + RANDOM.nextInt(9000000))};
        for (int i = 0; i < fields.length; i += 2) {
            appt.json.addProperty(fields[i], fields[i + 1]);
        }
        appt.json.addProperty("type", 1);
        appt.json.addProperty("currentType", 1);
        appt.json.addProperty("clinicalServiceType", 0);
        appt.json.addProperty("doctorGenderSelection", 1);
        appt.json.addProperty("bookingStatus", status);
        appt.json.addProperty("askForUserFeedback", false);
        appt.json.addProperty("hasPrescription", false);
        appt.json.addProperty("hasReferral", false);
        appointments.put(id, appt);
        return id;
    }

    /** Test-only, the lab: a diagnostic result for the patient, with HL7 items (name, value, units, low, high). */
    public synchronized String addTestResult(String email, String testName, String category, String appointmentId,
                                             String[]... items) {
        Account account = accounts.get(email.toLowerCase());
        String id = newId();
        Instant now = Instant.now();
        JsonArray hl7Items = new JsonArray();
        for (String[] item : items) {
            double value = Double.parseDouble(item[1]);
            boolean outside = value < Double.parseDouble(item[3]) || value > Double.parseDouble(item[4]);
            hl7Items.add(object("testReference", item[0], "name", item[0], "notes", new JsonArray(), "value", item[1],
                    "valueType", 0, "units", item[2], "lowerRange", item[3], "upperRange", item[4], "isOutsideRange", outside));
        }
        String base = "/api/patients/" + account.id + "/diagnostics/";
        JsonArray data = new JsonArray();
        data.add(object("type", "Data", "documentId", id, "url", base + "hl7/" + id, "resultReceivedOn", TIME.format(now)));
        data.add(object("type", "File", "documentId", id, "url", base + "documents/" + id, "resultReceivedOn", TIME.format(now)));
        JsonArray categories = new JsonArray();
        categories.add(object("name", category));
        JsonArray states = new JsonArray();
        states.add("Published");
        results.add(object("id", id, "parentResultId", "", "patientId", account.id, "testName", testName, "orderedAt", TIME.format(now.minus(2, ChronoUnit.DAYS)),
                "testCategories", categories, "testTypeName", category, "resultReceivedAt", TIME.format(now),
                "resultStates", states, "data", data, "appointmentId", appointmentId,
                "hl7", object("notes", new JsonArray(), "collectedOn", TIME.format(now.minus(1, ChronoUnit.DAYS)),
                        "hasPendingRevision", false, "items", hl7Items)));
        return id;
    }
}
