/*
 * Holds one reply's status code and body text; only status 200 counts as success.
 */
package app.network.http;

public class HttpResponse {
    public String body = null;
    public int statusCode;

    public boolean isSuccessful() {
        return statusCode == 200;
    }
}
