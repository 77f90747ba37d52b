/*
 * Expands a compressed code of at least seven characters into a longer digit string. The leading
 * character is copied as is. The six body digits become ten by inserting zeros at a position
 * chosen by the sixth body digit. An eighth character, when present, is appended at the end.
 */
package app.code;

public final class CodeExpander extends CodeFormatBase {

    public static final int[][] digitTables = {
            {
                    56, 52, 50,
                    49, 44, 38,
                    35, 42, 41, 37
            },
            {
                    7, 11, 13,
                    14, 19, 25,
                    28, 21, 22, 26
            }
    };

    /**
     * Expands a compressed code: the sixth body digit decides where the zero padding is inserted.
     */
    public static String expand(String code) {
        char[] body = new char[6];
        // Copies characters 1 to 6 into body; a code shorter than seven characters throws
        // StringIndexOutOfBoundsException here.
        code.getChars(1, 7, body, 0);

        StringBuilder builder = new StringBuilder(12);
        char prefix = code.charAt(0);
        builder.append(prefix);

        char lastDigit = body[5];
        // Every branch emits ten characters. For "01234503" the body is "123450", so '0' gives 12,
        // 0, 0000, 345, and the trailing '3' yields "012000003453".
        switch (lastDigit) {
            case '0':
            case '1':
            case '2':
                builder.append(body, 0, 2);
                builder.append(lastDigit);
                builder.append("0000");
                builder.append(body, 2, 3);
                break;
            case '3':
                builder.append(body, 0, 3);
                builder.append("00000");
                builder.append(body, 3, 2);
                break;
            case '4':
                builder.append(body, 0, 4);
                builder.append("00000");
                builder.append(body[4]);
                break;
            default:
                builder.append(body, 0, 5);
                builder.append("0000");
                builder.append(lastDigit);
                break;
        }
        if (code.length() >= 8) {
            builder.append(code.charAt(7));
        }

        return builder.toString();
    }
}
