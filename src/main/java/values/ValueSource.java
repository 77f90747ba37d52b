/*
 * A single-method interface for anything that can hand back a value of any type.
 */
package values;

public interface ValueSource {
    Object getValue();
}
