/*
 * Stand-in for the Stetho debug network interceptor (com.facebook.stetho:stetho-okhttp3), which
 * no registry serves here: it hands every request on unchanged and inspects nothing.
 */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
