/*
 * Holds one shared table of four layout resource ids, in a fixed order.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] layoutIds = new int[]{
            2130968784,
            2130968785,
            2130968786,
            2130968787
    };
}
