/*
 * Interface for response objects that fill themselves from a JSON string and report failures as
 * the declared exception type.
 */
package app.auth2;

import com.google.android.gms.internal.firebase_auth_api.zzpz;

public interface JsonParseable<T extends JsonParseable<?>> {
    T parse(String json) throws zzpz;
}
