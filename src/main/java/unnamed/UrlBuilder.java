/*
 * Builds a URL from a base string plus a Bundle of query values.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlBuilder {

    /**
     * Appends each entry of params to the url as a query parameter.
     */
    public static URL build(String url, Bundle params) throws MalformedURLException {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            // Each value goes through String.valueOf, so a null value becomes the text null;
            // Uri.Builder encodes keys and values and adds them in the Bundle's key order.
            builder.appendQueryParameter(key, String.valueOf(params.get(key)));
        }
        return new URL(builder.build().toString());
    }
}
