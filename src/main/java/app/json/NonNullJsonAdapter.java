/*
 * Wraps a Moshi adapter so that a null value, whether read or written, fails with
 * JsonDataException naming the JSON path; every other value goes straight to the delegate.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if(value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        } else {
            this.delegate.toJson(writer, value);
        }
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so the delegate still reads the whole value.
        if(reader.peek() == JsonReader.Token.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        } else {
            return this.delegate.fromJson(reader);
        }
    }

    @Override
    public String toString() {
        // For example, a delegate whose text is X gives X.nonNull().
        return this.delegate + ".nonNull()";
    }
}
