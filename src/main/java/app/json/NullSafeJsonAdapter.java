/*
 * Wraps a Moshi adapter so that JSON null reads as a Java null and a Java null writes as JSON
 * null, and neither case reaches the delegate.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {

    public final JsonAdapter<T> delegate;

    public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }


    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // nextNull consumes the null token; peek alone would leave the reader still on it.
        return reader.peek() == JsonReader.Token.NULL ? reader.nextNull() : this.delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            this.delegate.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        return this.delegate + ".nullSafe()";
    }
}
