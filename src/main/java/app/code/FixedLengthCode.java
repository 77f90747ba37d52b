/*
 * Subclasses report a fixed length of nine unless they override length again.
 */
package app.code;

public abstract class FixedLengthCode extends CodeBase {
    @Override
    public int length() {
        return 9;
    }
}
