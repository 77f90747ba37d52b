/*
 * Wraps a string value with a type code and converts it on demand to double, string, long or
 * boolean. A type of 0 makes every getter return a default instead of reading value; any other
 * type parses the trimmed value and throws IllegalArgumentException when it does not fit.
 */
package app.storage2;

public class ConfigValue implements xb.c_2 {

    public final String value;
    public final int type;

    public ConfigValue(String value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public double a() {
        if (this.type == 0) {
            return 0;
        }
        String cleanedValue = trimmedValue();
        try {
            // Double.valueOf also accepts forms such as "1e3", which gives 1000.0.
            return Double.valueOf(cleanedValue);
        } catch (NumberFormatException first) {
            throw new IllegalArgumentException(
                    String.format(
                            "[Value: %s] cannot be converted to a %s.",
                            cleanedValue,
                            "double"),
                    first);
        }
    }

    @Override
    public String b() {
        if (this.type == 0) {
            return "";
        } else if (this.value == null) {
            throw new IllegalArgumentException(
                    "Value is null, and cannot be converted to the desired type.");
        }
        return this.value;
    }

    @Override
    public long c() {
        if (this.type == 0) {
            return 0;
        }
        String cleanedValue = trimmedValue();
        try {
            // "1.5" fails here and is rethrown as "[Value: 1.5] cannot be converted to a long."
            // with the NumberFormatException as its cause.
            return Long.valueOf(cleanedValue);
        } catch (NumberFormatException first) {
            throw new IllegalArgumentException(
                    String.format(
                            "[Value: %s] cannot be converted to a %s.",
                            cleanedValue,
                            "long"),
                    first);
        }
    }

    @Override
    public boolean d() {
        if (this.type == 0) {
            return false;
        }
        String cleanedValue = trimmedValue();
        // " On " trims to "On" and matches ignoring case, so it gives true; "maybe" matches
        // neither pattern and throws.
        if (CacheReader.TRUE_VALUES.matcher(cleanedValue).matches()) {
            return true;
        } else if (CacheReader.FALSE_VALUES.matcher(cleanedValue).matches()) {
            return false;
        }
        throw new IllegalArgumentException(
                String.format(
                        "[Value: %s] cannot be converted to a %s.",
                        cleanedValue,
                        "boolean"));
    }

    @Override
    public int i() {
        return this.type;
    }

    /**
     * Return the string value without leading and trailing whitespace.
     */
    public final String trimmedValue() {
        // Because it goes through b(), a non-zero type with a null value throws there before any
        // trimming.
        return this.b().trim();
    }
}
