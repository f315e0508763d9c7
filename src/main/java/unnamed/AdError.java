/*
 * Immutable error value with a code, message, domain and optional nested cause; toJson turns it
 * into a JSONObject, embedding each cause's own toJson in turn, and toString renders that object
 * as indented text.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告错误类（带错误码、错误信息等
 */
public class AdError {

    public final int code;

    @NonNull
    public final String message;

    @NonNull
    public final String domain;

    @Nullable
    public final AdError cause;

    public AdError(int code, @RecentlyNonNull String message, @RecentlyNonNull String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, @RecentlyNonNull String message, @RecentlyNonNull String domain, @Nullable AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    @RecentlyNonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", this.code);
        json.put("Message", this.message);
        json.put("Domain", this.domain);
        AdError adError = this.cause;
        if (adError == null) {
            // A missing cause is written as the string "null", not as JSON null.
            json.put("Cause", "null");
        } else {
            // Causes nest recursively here, to any depth.
            json.put("Cause", adError.toJson());
        }
        return json;
    }

    @RecentlyNullable
    public AdError getCause() {
        return this.cause;
    }

    public int getCode() {
        return this.code;
    }

    @NonNull
    public String getDomain() {
        return this.domain;
    }

    @NonNull
    public String getMessage() {
        return this.message;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        try {
            // Indents by two spaces; if building the JSON fails, a fixed message is returned
            // instead.
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
