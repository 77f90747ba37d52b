/*
 * Parses a JSON response body into its idToken and refreshToken strings and returns itself, so the
 * call can be chained.
 */
package app.auth2;

import com.google.android.gms.internal.firebase_auth_api.zzpz;

import org.json.JSONException;
import org.json.JSONObject;

import util.Utils;

public final class TokenResponse implements JsonParseable {

    public String idToken;

    public String refreshToken;

    public TokenResponse() {
    }

    @Override
    public final JsonParseable parse(String json) throws zzpz {
        try {
            JSONObject jSONObject = new JSONObject(json);
            // A missing key leaves the field null, so callers must check for null tokens.
            this.idToken = jSONObject.optString("idToken", null);
            this.refreshToken = jSONObject.optString("refreshToken", null);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw Utils.jsonParseError(e, "gd", json);
        }
    }
}
