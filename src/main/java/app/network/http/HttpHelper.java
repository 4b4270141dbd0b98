/*
 * Sends the app's HTTPS requests and returns each reply's status code and body text as an
 * HttpResponse. The request methods open connections through openConnectionWithVersion, either
 * directly or via openConnection, which sets timeouts, the method and the headers without
 * connecting. Each method then calls connect() and checks the server's chain against PINNED_HASHES
 * with createTrustExtensions and pinCertificates, and only after that writes a body or reads the
 * reply. Multipart uploads build a time-based boundary, write text parts with writeFormField or
 * writeNestedFormField, and finish with writeFilePart, which also writes the closing delimiter.
 * readResponse and readStream turn the normal or the error stream into body text, and each request
 * method disconnects its connection in a finally block.
 */
package app.network.http;

import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import com.syrolio.webservice.entities.DcaAddUnderEighteenDependant;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaPhotoDimensions;

import app.lifecycle.NavigationKt;
import app.appointment.detail.DeclarationForm;
import app.appointment.detail.DownloadedFile;
import api.network.ApiConstants;
import app.patientapi.AuthManager;
import app.common.util.helpers.ActivityLauncher;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Holds only static members; the one shared state is PINNED_HASHES, which every request checks
 * after connecting.
 */
public class HttpHelper {

    /**
     * Base64 SHA-256 hashes of the server public keys that are accepted: those of the setting
     * medical.pins (comma-separated sha256/ pins) when it is set, else the code's own.
     */
    public static final Set<String> PINNED_HASHES = System.getProperty("medical.pins") != null
            ? new HashSet<>(Arrays.asList(System.getProperty("medical.pins").replace("sha256/", "").split(",")))
            : new HashSet<>(Arrays.asList(
            "cvm7WPuIPxpWeCiBZelTKB4gqvkZXPKlxQLoZ2Ip22o=",
            "WhF5ABBbC/QvPXkmTfvQ5RAiU7yRKWkbLOmjT7kqLIA=",
            "7QR+PL199efZL9DWT3igtcng7gFXmT2HImVJ9SOxwvU=",
            "7TcKr2Ze/BIFOGbmAUuvXxWst5S5SnvxB9mUJqaCzUA="
    ));

    /**
     * Writes one multipart text part: boundary line, Content-Disposition, blank line, value, CRLF.
     * The value is sent as UTF-8 bytes; the header lines keep only the low byte of each char. An
     * IOException here is not passed to the caller.
     */
    public static void writeFormField(DataOutputStream dataOutputStream, String name, String value, String boundary) {
        try {
            // Each part starts with "--" plus the boundary, so a boundary of *****123***** gives
            // the line --*****123*****, and the blank line after the header separates it from the
            // value.
            dataOutputStream.writeBytes("--" + boundary + "\r\n");
            dataOutputStream.writeBytes(ApiConstants.contentDispositionHeader + ": form-data; name=\"" + name + "\"" + "\r\n");
            dataOutputStream.writeBytes("\r\n");
            dataOutputStream.write(value.getBytes("UTF-8"));
            dataOutputStream.writeBytes("\r\n");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Builds the part name from parentName, "." and name with ActivityLauncher.concat, then writes
     * an ordinary text part; postDependantUpload uses it for each GP detail field.
     */
    public static void writeNestedFormField(
            DataOutputStream dataOutputStream, String parentName, String name,
            String value, String boundary
    ) {
        String nestedFieldName = ActivityLauncher.concat(parentName, ".", name);
        writeFormField(dataOutputStream, nestedFieldName, value, boundary);
    }

    /**
     * Returns the status and body of a request that the caller has already connected and pinned;
     * it leaves the connection open, so each caller disconnects in its own finally block.
     */
    public static HttpResponse readResponse(HttpURLConnection connection) throws IOException {

        // Asking for the code first sends any pending request and fixes statusCode even when no
        // body stream turns out to be available.
        int status = connection.getResponseCode();
        HttpResponse httpResponse = new HttpResponse();

        httpResponse.statusCode = status;

        //Read output
        InputStream inputStream = null;
        // HttpURLConnection throws IOException from getInputStream for 4xx and 5xx statuses, so
        // the error stream is read instead; that may be null when the server sent no body, which
        // leaves body null.
        try {
            inputStream = connection.getInputStream();
        } catch (IOException ioException) {

            inputStream = connection.getErrorStream();
        }

        if (inputStream != null) {
            httpResponse.body = readStream(inputStream);
            inputStream.close();
        }

        return httpResponse;
    }

    /**
     * Downloads the body returned by {@code url} into the given file.
     *
     * @param url         Url to point towards.
     * @param contentType Content type of the file being downloaded.
     * @param folder      The file to write the download to.
     */
    public static HttpResponse download(String url, String contentType, boolean authorized, File folder) throws IOException {
        HttpsURLConnection connection = null;
        HttpResponse httpResponse;

        try {

            //Create connection
            String method = ApiConstants.putMethod;

            httpResponse = new HttpResponse();

            connection = openConnection(url, method, null, "application/octet-stream", authorized);

            // setRequestProperty replaces the header that openConnection already set when
            // authorized, so Authorization is sent once.
            if (authorized)
                connection.setRequestProperty("Authorization", AuthManager.getInstance().getAuthorizationHeader());

            connection.setRequestMethod(ApiConstants.getMethod);
            connection.setDoInput(true);

            connection.connect();

            X509TrustManagerExtensions extensions = createTrustExtensions();
            // A pin mismatch throws SSLException out of this method after the finally block
            // disconnects, so callers get an exception rather than a response, unlike the upload
            // methods.
            pinCertificates(extensions, connection, PINNED_HASHES);

            int statusCode = connection.getResponseCode();


            httpResponse.statusCode = statusCode;

            //Read output
            InputStream inputStream = null;
            try {

                // For a 4xx or 5xx status getInputStream throws before the file is opened, so the
                // file is only created or truncated when the server returned a non-error status.
                inputStream = connection.getInputStream();


                try (FileOutputStream fileOutputStream = new FileOutputStream(folder)) {

                    // The copy moves at most 1024 bytes per read and ends when read returns -1 at
                    // the end of the stream.
                    int maxByteLength = 1024;
                    byte[] data = new byte[maxByteLength];
                    int numBytesRead;

                    while ((numBytesRead = inputStream.read(data)) > 0) {
                        fileOutputStream.write(data, 0, numBytesRead);
                    }
                }
            } catch (IOException ioException) {

                inputStream = connection.getErrorStream();
            }

            // After a completed copy the stream is already exhausted, so readStream returns "" and
            // body is empty; on the error path body holds the server's error text.
            if (inputStream != null) {

                httpResponse.body = readStream(inputStream);
                inputStream.close();
            }
        } finally {

            if (connection != null)
                connection.disconnect();
        }

        return httpResponse;
    }

    public static HttpsURLConnection openConnection(String url, String putMethod, String contentType, String accept, boolean authorized) {
        // Sends "21" as the Version header; the second argument is passed on unchanged as the
        // request method.
        return openConnectionWithVersion(url, putMethod, contentType, accept, authorized, "21");
    }

    /**
     * Configures the connection but does not connect it, so callers can still add headers before
     * connect(). Any exception is caught here, and the result may then be null or only partly set
     * up.
     */
    public static HttpsURLConnection openConnectionWithVersion(
            String url, String putMethod, String contentType, String accept,
            boolean authorized, String currentVersion
    ) {


        HttpsURLConnection connection = null;

        try {

            URL urls = new URL(url);

            // The cast needs an https URL: an http URL yields a plain HttpURLConnection, the
            // ClassCastException is caught below, and null is returned.
            connection = (HttpsURLConnection) urls.openConnection();

            // Reads may wait up to 90 s and connecting up to 60 s before a SocketTimeoutException.
            connection.setReadTimeout(90000);
            connection.setConnectTimeout(60000);

            connection.setRequestMethod(putMethod);

            if (contentType != null)
                connection.setRequestProperty("Content-Type", contentType);

            connection.setRequestProperty("Accept", accept);
            // Version is "21" through openConnection and "13" for postDependantUpload; getJson and
            // the appointment and declaration uploads send whatever value they are given.
            connection.setRequestProperty("Version", currentVersion);
            connection.setRequestProperty("User-Agent", ApiConstants.userAgent);

            if (authorized)
                connection.setRequestProperty("Authorization", AuthManager.getInstance().getAuthorizationHeader());

        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        return connection;
    }

    /**
     * Joins all lines with their terminators dropped, so "a\nb" becomes "ab", and an empty stream
     * gives "". Decoding uses the platform default charset. The stream stays open; readResponse
     * and download close it.
     */
    public static String readStream(InputStream inputStream) throws IOException {

        StringBuilder strBuilder = new StringBuilder();

        //Reads line by line
        InputStreamReader inStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufReader = new BufferedReader(inStreamReader);

        String line;
        while ((line = bufReader.readLine()) != null)
            strBuilder.append(line);

        return strBuilder.toString();
    }

    /**
     * Wraps the platform's default X.509 trust manager so pinCertificates can ask it for the
     * validated chain; initializing with a null KeyStore selects the system's trusted CA
     * certificates.
     */
    public static X509TrustManagerExtensions createTrustExtensions() {
        X509TrustManager x509TrustManager = null;
        TrustManagerFactory trustManagerFactory = null;

        try {

            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {

            e.printStackTrace();
        }

        if (trustManagerFactory != null) {

            // Only the first X509TrustManager is taken; if the factory failed or none is found,
            // null is passed to X509TrustManagerExtensions.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {


                if (trustManager instanceof X509TrustManager) {

                    x509TrustManager = (X509TrustManager) trustManager;

                    break;
                }
            }
        }

        return new X509TrustManagerExtensions(x509TrustManager);
    }

    /**
     * Connects, checks the pins, writes requestBody as UTF-8 when it is not null, and reads the
     * reply. Any exception, a pin failure included, becomes an empty HttpResponse with statusCode
     * 0 and body null, and the connection is disconnected in every case.
     */
    public static HttpResponse sendRequest(HttpsURLConnection connection, String requestBody) throws IOException {

        HttpResponse httpResponse;

        try {

            connection.setDoOutput(true);

            connection.connect();

            X509TrustManagerExtensions extensions = createTrustExtensions();
            pinCertificates(extensions, connection, PINNED_HASHES);

            if (requestBody != null) {

                // Closing the streams completes the body before readResponse asks for the status
                // code.
                OutputStream outputStream = connection.getOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
                dataOutputStream.write(requestBody.getBytes("UTF-8"));
                dataOutputStream.flush();
                dataOutputStream.close();

                outputStream.close();
            }

            httpResponse = HttpHelper.readResponse(connection);
        } catch (Exception e) {
            e.getLocalizedMessage();
            httpResponse = new HttpResponse();
        } finally {
            if (connection != null)
                connection.disconnect();
        }

        return httpResponse;
    }

    /**
     * Writes a file part with partName as the field, type as the filename and mineType as
     * Content-Type, then the closing delimiter --boundary--, which ends the whole multipart body,
     * so each upload writes it last.
     */
    public static void writeFilePart(DataOutputStream dataOutputStream, String boundary, File file, String type, String mineType, String partName) {

        try {

            dataOutputStream.writeBytes("--" + boundary + "\r\n");
            dataOutputStream.writeBytes(ApiConstants.contentDispositionHeader + ": form-data; name=\"" + partName + "\";filename=\"" + type + "\"" + "\r\n");
            dataOutputStream.writeBytes("Content-Type:" + mineType + "\r\n");
            dataOutputStream.writeBytes("\r\n");

            FileInputStream fileInputStream = new FileInputStream(file);
            int maxParameterSize = 1048576;
            // Chunk size is what available() reports, capped at 1048576 bytes (1 MiB): a 3 MiB
            // file is read as three 1 MiB chunks, then available() is 0, a read of length 0
            // returns 0 and the loop stops. An empty file writes no bytes.
            int maxFileSize = Math.min(fileInputStream.available(), maxParameterSize);
            // Copies the file into the request body in chunks
            byte[] buffer = new byte[maxFileSize];

            int bytesRead = fileInputStream.read(buffer, 0, maxFileSize);


            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, maxFileSize);
                maxFileSize = Math.min(fileInputStream.available(), maxParameterSize);
                bytesRead = fileInputStream.read(buffer, 0, maxFileSize);
            }
            // The CRLF ends the file data before the closing delimiter line.
            dataOutputStream.writeBytes("\r\n");
            dataOutputStream.writeBytes("--" + boundary + "--\r\n");


            fileInputStream.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    public static HttpResponse get(
            String url, String queryParams, boolean authorized
    ) throws IOException {
        return getJson(url, queryParams, authorized, "21");
    }

    public static HttpResponse getJson(
            String url,
            String queryParams,
            boolean authorized,
            String version
    ) throws IOException {

        // queryParams goes to ActivityLauncher.concat together with url; this method adds no "?"
        // separator and no encoding, and a null queryParams leaves url unchanged.
        String urlWithQueries = queryParams == null ? url : ActivityLauncher.concat(url, queryParams);
        // String.valueOf leaves a String version unchanged, except that null becomes the text
        // "null".
        HttpsURLConnection connection = openConnectionWithVersion(
                urlWithQueries,
                ApiConstants.getMethod,
                "application/json;charset=UTF-8",
                "application/json;charset=UTF-8",
                authorized,
                String.valueOf(version)
        );

        HttpResponse httpResponse;

        try {
            connection.setDoInput(true);

            // Unlike sendRequest and the uploads, a pin mismatch or I/O error here is not caught,
            // so it reaches the caller as an exception after the connection is disconnected.
            connection.connect();

            X509TrustManagerExtensions extensions = createTrustExtensions();
            pinCertificates(extensions, connection, PINNED_HASHES);

            httpResponse = readResponse(connection);
        } finally {
            if (connection != null)
                connection.disconnect();
        }

        return httpResponse;
    }

    /**
     * Fields are mapped by position rather than by name: description goes under fileTitleParam,
     * title under assignedToParam and subtitle under appointmentId, each written only when
     * NavigationKt.isNotNullOrEmpty accepts it. The file part is named by downloadedFile.url and
     * uses fileName as its filename.
     */
    public static HttpResponse postAppointmentUpload(
            String url, boolean authorized, DownloadedFile downloadedFile, String version
    ) throws IOException {
        // The boundary is the current time in milliseconds with five asterisks on each side, e.g.
        // *****1234*****; the same value goes into the Content-Type header and into every part.
        String boundary = ActivityLauncher.builderOf("*****").append(
                Long.toString(System.currentTimeMillis())
        ).append("*****").toString();
        String connectionType = ActivityLauncher.buildString(
                new StringBuilder(),
                ApiConstants.multipartFormType,
                boundary
        );

        HttpsURLConnection connection = openConnectionWithVersion(
                url,
                ApiConstants.postMethod,
                connectionType,
                "application/json;charset=UTF-8",
                authorized,
                version
        );

        // Headers are set before connect(), since HttpURLConnection rejects changes to request
        // properties once connected.
        connection.setRequestProperty(ApiConstants.connectionHeader, ApiConstants.keepAliveValue);

        try {

            connection.setUseCaches(false);
            connection.setDoOutput(true);

            connection.connect();

            X509TrustManagerExtensions extensions = createTrustExtensions();
            pinCertificates(extensions, connection, PINNED_HASHES);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());

            if (NavigationKt.isNotNullOrEmpty(downloadedFile.description))
                writeFormField(
                        out, ApiConstants.fileTitleParam, downloadedFile.description, boundary
                );

            if (NavigationKt.isNotNullOrEmpty(downloadedFile.title))
                writeFormField(out, ApiConstants.assignedToParam, downloadedFile.title, boundary);

            if (NavigationKt.isNotNullOrEmpty(downloadedFile.subtitle))
                writeFormField(out, "appointmentId", downloadedFile.subtitle, boundary);

            writeFilePart(
                    out,
                    boundary,
                    downloadedFile.file,
                    downloadedFile.fileName,
                    downloadedFile.contentType,
                    downloadedFile.url
            );

            out.flush();
            out.close();

            return readResponse(connection);
        } catch (Exception e) {
            e.getLocalizedMessage();
            return new HttpResponse();
        } finally {
            if (connection != null)
                connection.disconnect();
        }

    }

    /**
     * Same multipart sequence as postAppointmentUpload, with agreedToDeclaration, wardId and
     * fileName as text fields and a file part named by formData.title, using formData.fileName as
     * its filename and formData.contentType as its type.
     */
    public static HttpResponse postDeclarationUpload(
            String url, boolean authorized, DeclarationForm formData, String version
    ) throws IOException {
        String boundary = ActivityLauncher.builderOf("*****").append(
                Long.toString(System.currentTimeMillis())
        ).append("*****").toString();
        String connectionType = ActivityLauncher.buildString(
                new StringBuilder(),
                ApiConstants.multipartFormType,
                boundary
        );

        HttpsURLConnection connection = openConnectionWithVersion(
                url,
                ApiConstants.postMethod,
                connectionType,
                "application/json;charset=UTF-8",
                authorized,
                version
        );

        connection.setRequestProperty(ApiConstants.connectionHeader, ApiConstants.keepAliveValue);

        try {

            connection.setUseCaches(false);
            connection.setDoOutput(true);

            connection.connect();

            X509TrustManagerExtensions extensions = createTrustExtensions();
            pinCertificates(extensions, connection, PINNED_HASHES);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());

            if (NavigationKt.isNotNullOrEmpty(null))
                writeFormField(out, ApiConstants.fileTitleParam, null, boundary);

            if (NavigationKt.isNotNullOrEmpty(null))
                writeFormField(out, "appointmentId", null, boundary);

            if (NavigationKt.isNotNullOrEmpty(String.valueOf(formData.agreedToDeclaration)))
                writeFormField(out, "agreedToDeclaration", String.valueOf(formData.agreedToDeclaration), boundary);

            if (NavigationKt.isNotNullOrEmpty(formData.wardId))
                writeFormField(out, ApiConstants.wardIdParam, formData.wardId, boundary);

            if (NavigationKt.isNotNullOrEmpty(String.valueOf(formData.fileName)))
                writeFormField(out, "fileName", String.valueOf(formData.fileName), boundary);

            writeFilePart(
                    out,
                    boundary,
                    formData.file,
                    formData.fileName,
                    formData.contentType,
                    formData.title
            );

            out.flush();
            out.close();

            return readResponse(connection);
        } catch (Exception e) {
            e.getLocalizedMessage();
            return new HttpResponse();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * Sends the photo's crop rectangle as four text fields, then the photo under
     * profilePhotoParam. It opens the connection through openConnection, so Version is always "21"
     * here.
     */
    public static HttpResponse postPhotoUpload(
            String url, boolean authorized, String fileName, String contentType,
            File photoFile, DcaPhotoDimensions dimensions
    ) throws IOException {
        String boundary = ActivityLauncher.builderOf("*****").append(
                Long.toString(System.currentTimeMillis())
        ).append("*****").toString();
        String connectionType = ActivityLauncher.buildString(
                new StringBuilder(),
                ApiConstants.multipartFormType,
                boundary
        );
        HttpsURLConnection connection = openConnection(
                url,
                ApiConstants.postMethod,
                connectionType,
                "application/json;charset=UTF-8",
                authorized
        );

        connection.setRequestProperty(ApiConstants.connectionHeader, ApiConstants.keepAliveValue);

        try {

            connection.setUseCaches(false);
            connection.setDoOutput(true);

            connection.connect();

            X509TrustManagerExtensions extensions = createTrustExtensions();
            pinCertificates(extensions, connection, PINNED_HASHES);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());

            // dimensions is dereferenced here after the connection is open; a null value ends in
            // the catch below with an empty response.
            writeFormField(out, ApiConstants.topParam, String.valueOf(dimensions.getTop()), boundary);
            writeFormField(out, ApiConstants.leftParam, String.valueOf(dimensions.getLeft()), boundary);
            writeFormField(out, ApiConstants.heightParam, String.valueOf(dimensions.getHeight()), boundary);
            writeFormField(out, ApiConstants.widthParam, String.valueOf(dimensions.getWidth()), boundary);

            writeFilePart(
                    out,
                    boundary,
                    photoFile,
                    fileName,
                    contentType,
                    ApiConstants.profilePhotoParam
            );

            out.flush();
            out.close();

            return readResponse(connection);
        } catch (Exception e) {
            e.getLocalizedMessage();
            return new HttpResponse();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * The body is object.toString(), so object must print itself as JSON; a null object sends no
     * body. method is the HTTP verb, for example PUT from WaitingRoomTestTask.
     */
    public static HttpResponse postJson(
            String url, Object object, boolean authorized, String method
    ) throws IOException {

        String requestBody = (object == null) ? null : object.toString();
        HttpsURLConnection connection = openConnection(
                url, method, "application/json;charset=UTF-8", "application/json;charset=UTF-8", authorized
        );
        return sendRequest(connection, requestBody);
    }

    /**
     * Version is fixed at "13". Photo crop, personal details and relationship go as flat fields,
     * the GP details as fields nested under gpDetailsParam, and the photo comes last.
     */
    public static HttpResponse postDependantUpload(
            String url, boolean authorized, DcaAddUnderEighteenDependant dependant
    ) throws IOException {
        String boundary = ActivityLauncher.builderOf("*****").append(System.currentTimeMillis()).append("*****").toString();
        String connectionType = ActivityLauncher.buildString(
                new StringBuilder(),
                ApiConstants.multipartFormType,
                boundary
        );

        HttpsURLConnection connection = openConnectionWithVersion(
                url,
                ApiConstants.postMethod,
                connectionType,
                "application/json;charset=UTF-8",
                authorized,
                "13"
        );

        connection.setRequestProperty(ApiConstants.connectionHeader, ApiConstants.keepAliveValue);

        try {

            connection.setUseCaches(false);
            connection.setDoOutput(true);

            connection.connect();

            X509TrustManagerExtensions extensions = createTrustExtensions();
            pinCertificates(extensions, connection, PINNED_HASHES);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());

            // getPhotoDimensions() and getGpDetails() are dereferenced for each field; if either
            // is null, the NullPointerException ends in the catch with an empty response after
            // part of the body was already sent.
            writeFormField(
                    out,
                    ApiConstants.photoTopParam,
                    String.valueOf(dependant.getPhotoDimensions().getTop()),
                    boundary
            );

            writeFormField(
                    out,
                    ApiConstants.photoLeftParam,
                    String.valueOf(dependant.getPhotoDimensions().getLeft()),
                    boundary
            );

            writeFormField(
                    out,
                    ApiConstants.photoHeightParam,
                    String.valueOf(dependant.getPhotoDimensions().getHeight()),
                    boundary
            );

            writeFormField(
                    out,
                    ApiConstants.photoWidthParam,
                    String.valueOf(dependant.getPhotoDimensions().getWidth()),
                    boundary
            );

            writeFormField(
                    out,
                    ApiConstants.titleIdParam,
                    String.valueOf(dependant.getTitleId()),
                    boundary
            );

            writeFormField(
                    out,
                    ApiConstants.firstNameParam,
                    String.valueOf(dependant.getFirstName()),
                    boundary
            );

            writeFormField(
                    out,
                    ApiConstants.lastNameParam,
                    String.valueOf(dependant.getLastName()),
                    boundary
            );

            writeFormField(
                    out,
                    ApiConstants.genderIdParam,
                    String.valueOf(dependant.getGenderId()),
                    boundary
            );

            writeFormField(
                    out,
                    ApiConstants.birthDateParam,
                    String.valueOf(dependant.getBirthDate()),
                    boundary
            );

            writeFormField(
                    out,
                    ApiConstants.relationshipIdParam,
                    String.valueOf(dependant.getRelationshipId()),
                    boundary
            );

            DcaGpDetails gpDetails = dependant.getGpDetails();

            writeNestedFormField(
                    out,
                    ApiConstants.gpDetailsParam,
                    ApiConstants.gpPracticeNacsCodeParam,
                    String.valueOf(gpDetails.getGpPracticeNacsCode()),
                    boundary
            );

            writeNestedFormField(
                    out,
                    ApiConstants.gpDetailsParam,
                    ApiConstants.gpPracticeParam,
                    String.valueOf(gpDetails.getGpPractice()),
                    boundary
            );

            writeNestedFormField(
                    out,
                    ApiConstants.gpDetailsParam,
                    ApiConstants.dontHaveRegisteredGpParam,
                    String.valueOf(gpDetails.getDontHaveRegisteredGp()),
                    boundary
            );

            writeNestedFormField(
                    out,
                    ApiConstants.gpDetailsParam,
                    ApiConstants.isPublicHealthParam,
                    String.valueOf(gpDetails.isPublicHealth()),
                    boundary
            );

            writeFilePart(
                    out,
                    boundary,
                    dependant.getPhotoFile(),
                    dependant.getPhotoName(),
                    dependant.getMimeType(),
                    ApiConstants.photoProfilePhotoParam
            );

            out.flush();
            out.close();

            return readResponse(connection);
        } catch (Exception e) {
            e.getLocalizedMessage();
            return new HttpResponse();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * requestBody is sent unchanged with formUrlEncodedType as Content-Type, so the caller
     * supplies it already encoded; the reply is still expected as JSON.
     */
    public static HttpResponse requestJson(
            String url, String requestBody, boolean authorized, String method
    ) throws IOException {
        HttpsURLConnection connection = openConnection(
                url,
                method,
                ApiConstants.formUrlEncodedType,
                "application/json;charset=UTF-8",
                authorized
        );

        try {
            return sendRequest(connection, requestBody);
        } finally {
            if (connection != null)
                connection.disconnect();
        }

    }

    /**
     * Checks that one certificate of the trusted server chain has a public key
     * whose SHA-256 hash is in {@code pins}.
     */
    public static void pinCertificates(
            X509TrustManagerExtensions extensions, HttpsURLConnection connection,
            Set<String> pins
    ) throws SSLException {
        // builder gathers one sha256/ line per checked certificate and is used only for the
        // failure message.
        StringBuilder builder = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getServerCertificates needs the completed TLS handshake, which is why every caller
            // runs this check only after connect().
            Certificate[] chain = connection.getServerCertificates();

            X509Certificate[] x509chain = Arrays.copyOf(chain, chain.length, X509Certificate[].class);
            String host = connection.getURL().getHost();

            List<X509Certificate> results;
            try {
                // checkServerTrusted validates the server chain against the system trust store for
                // this host and returns the trusted chain, leaf first, which may end in a root the
                // server didn't send; a rejected chain becomes SSLException.
                results = extensions.checkServerTrusted(x509chain, "RSA", host);
            } catch (CertificateException e) {
                throw new SSLException(e);
            }

            for (X509Certificate cert : results) {
                // getEncoded gives the key's SubjectPublicKeyInfo bytes; digest() also resets the
                // MessageDigest, so one instance hashes every certificate in turn.
                byte[] publicKey = cert.getPublicKey().getEncoded();
                digest.update(publicKey, 0, publicKey.length);
                // NO_WRAP Base64 matches the form of PINNED_HASHES: a 32-byte SHA-256 digest
                // becomes 44 characters ending in one "=".
                String pin = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
                builder.append("    sha256/").append(pin).append(" : ")
                        .append(cert.getSubjectDN().toString()).append("\n");

                // A single match anywhere in the trusted chain, whether leaf, intermediate or
                // root, is enough to accept the connection.
                if (pins.contains(pin)) {
                    return;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            throw new SSLException(e);
        }
        // Reached only when no certificate matched; the message lists each checked pin with its
        // subject name.
        throw new SSLPeerUnverifiedException(ActivityLauncher.builderOf("Certificate pinning failure\n")
                .append("  Peer certificate chain:\n").append(builder.toString()).toString());
    }
}
