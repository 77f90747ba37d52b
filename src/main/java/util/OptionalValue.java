/*
 * Wraps a possibly absent value: of maps null to an empty instance, get returns the value or
 * throws NoSuchElementException, and isPresent tests for it.
 */
package util;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class OptionalValue<T> {


    public final T value;

    @NonNull
    public static <T> OptionalValue<T> of(T value) {
        return (value == null)
            ? new OptionalValue<>()
            : new OptionalValue<>(value);
    }


    public OptionalValue() {
        this.value = null;
    }


    /**
     * A null argument throws NullPointerException with the given message, so of uses the empty
     * constructor for null instead.
     */
    public OptionalValue(@NonNull T value) {
        this.value = Objects.requireNonNull(value, "value for optional is empty.");
    }


    @NonNull
    public T get() {
        if (value != null) {
            return  value;
        }
        else {
            throw new NoSuchElementException("No value present");
        }
    }


    public boolean isPresent() {
        return value != null;
    }
}
