/*
 * Groups fixed integer arrays of resource identifiers, one public static array per named view or
 * component, with no methods or state beyond them.
 */
package app.resource;

public final class StyleableIds {
    /**
     * Every array here is sorted in ascending numeric order, so an element's position follows from
     * its value: adding an identifier smaller than existing ones shifts the index of every later
     * element.
     */
    public static final int[] App = {2130968915, 2130968939, 2130968940, 2130968941, 2130968948, 2130968949};
    public static final int[] BadgeTextView = {2130968903, 2130968904, 2130968905};
    public static final int[] ProfileImageCard = {2130968922, 2130968962, 2130968965};
    /**
     * The smaller values sort ahead of the larger ones, so mixed arrays such as this one and
     * Button begin with them.
     */
    public static final int[] AppBarLayout = {16842766, 16842964, 16844093, 16844094, 2130968918, 2130968929, 2130968930,
            2130968938, 2130968942, 2130968945, 2130968947, 2130968954, 2130968955, 2130968956};
    public static final int[] Button = {16842901, 16842927, 16843091, 16843094, 16843104, 16843296, 16843364, 16843660,
            16844093, 16844094, 2130968919, 2130968920, 2130968923, 2130968929, 2130968930, 2130968931, 2130968934,
            2130968935, 2130968938, 2130968945, 2130968946, 2130968955, 2130968957};
    public static final int[] CardView = {2130968958, 2130968959, 2130968960, 2130968961};
    public static final int[] PrototypeView = {2130968916, 2130968917, 2130968924, 2130968932, 2130968943, 2130968944, 2130968957};
    /**
     * Single-element arrays such as this one, Text and Search have only index 0.
     */
    public static final int[] CompoundButton = {16842964};
    public static final int[] ChipGroup = {2130968921};
    public static final int[] MaterialCheckBox = {2130968933};
    /**
     * Holds the same three values in the same order as BadgeTextView, so a given position means
     * the same element in both.
     */
    public static final int[] MenuDrawer = {2130968903, 2130968904, 2130968905};
    public static final int[] NormalInput = {2130968936};
    public static final int[] ScrollImageView = {2130968937};
    public static final int[] NavigationBar = {2130968924, 2130968938, 2130968957};
    /**
     * Equals the first two entries of NavigationBar.
     */
    public static final int[] Divider = {2130968924, 2130968938};
    public static final int[] FloatingActionMenu = {2130968693, 2130968695, 2130969868, 2130969869, 2130969870};
    public static final int[] ShimmerFrameLayout = {2130968925, 2130968926, 2130968938};
    public static final int[] Step = {2130968927, 2130968928};
    public static final int[] FloatingActionButton = {2130968938, 2130968945, 2130968947, 2130968955, 2130968956};
    public static final int[] Text = {16842948};
    public static final int[] Tooltip = {2130969225, 2130969727};
    public static final int[] Search = {16843883};
}
