/*
 * Joins two strings end to end; a null argument becomes the text "null".
 */
package text;

public final class UrlBuilder {

    public static String concat(String first, String second) {
        return first + second;
    }
}
