/*
 * Exposes eighteen consecutive int ids, ascending by one, through a single public static array.
 */
package app.theme.attrs;

// Attribute resource ids.
public final class ThemeAttrs {
  public static final int[] ids = {2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621};
}
