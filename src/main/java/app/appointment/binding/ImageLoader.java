/*
 * Loads circle-cropped images into an ImageView with Glide. loadImage shows the default resource
 * for an empty string and decoded base64 bytes otherwise, using the default as the error image.
 * loadImageWithHeaders requests the URL with an extra version header, or shows the error resource
 * when the URL is empty.
 */
package app.appointment.binding;

import android.content.Context;
import android.util.Base64;
import android.widget.ImageView;

import api.network.ApiConstants;
import app.lifecycle.NavigationKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;

public class ImageLoader {
    public void loadImage(String data, final int defaultRes, ImageView imageView) {
        if (NavigationKt.isNullOrEmpty(data)) {
            RequestManager requestManager = Glide.with(imageView);
            Integer resource = defaultRes;
            RequestBuilder request = requestManager.asDrawable();
            Context context = imageView.getContext();
            // Signature keyed by the app's version code, cached per package
            Key signature = ApplicationVersionSignature.obtain(context);
            request.load(resource).apply(new RequestOptions().signature(signature)).apply(RequestOptions.circleCropTransform()).into(imageView);
        } else {
            RequestManager requestManager = Glide.with(imageView);
            // Android's Base64 decoder throws IllegalArgumentException on malformed input, so a
            // bad string fails here rather than showing the default image.
            byte[] decode = Base64.decode(data, Base64.DEFAULT);
            // Loading bytes skips the disk and memory caches.
            RequestBuilder request = requestManager.asDrawable().load(decode);
            ((RequestBuilder) request.error(defaultRes)).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    public void loadImageWithHeaders(String url, final int errorRes, ImageView imageView, Context context) {
        // This request's lifecycle follows the given context, not the image view as in loadImage.
        RequestManager requestManager = Glide.with(context);
        Object model;

        if (NavigationKt.isNotNullOrEmpty(url)) {
            String headerName = ApiConstants.versionParam;
            // The header name comes from ApiConstants and is sent with a fixed value.
            LazyHeaders lazyHeaders = new LazyHeaders.Builder().addHeader(headerName, "21").build();

            model = new GlideUrl(url, lazyHeaders);
        } else {
            // With no URL, the error resource is loaded directly, so the view shows it whether or
            // not a load fails.
            model = errorRes;
        }

        RequestBuilder request = requestManager.asDrawable().load(model);
        ((RequestBuilder) request.error(errorRes)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
