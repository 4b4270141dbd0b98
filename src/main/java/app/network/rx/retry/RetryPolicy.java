/*
 * Holds the retry counter shared by one policy's retry functions and decides which errors may be
 * retried: HTTP 408, 500, 502, 503 and 504, plus interrupted I/O.
 */
package app.network.rx.retry;

import static java.net.HttpURLConnection.HTTP_BAD_GATEWAY;
import static java.net.HttpURLConnection.HTTP_CLIENT_TIMEOUT;
import static java.net.HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_UNAVAILABLE;

import retrofit2.HttpException;

import java.io.InterruptedIOException;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RetryPolicy {
    /**
     * Starts at 0 and is raised by one for each retry the functions grant.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);

    public boolean isRetryable(Throwable t) {
        if (t instanceof HttpException) {
            switch (((HttpException) t).code()) {
                case HTTP_CLIENT_TIMEOUT:
                case HTTP_INTERNAL_ERROR:
                case HTTP_BAD_GATEWAY:
                case HTTP_UNAVAILABLE:
                case HTTP_GATEWAY_TIMEOUT:
                    return true;
                default:
                    return false;
            }
        }
        // SocketTimeoutException extends InterruptedIOException, so socket timeouts are retryable
        // here.
        return t instanceof InterruptedIOException;
    }
}
