/*
 * Positions 0, 1 and 2 take two grid spans; every later position, such as 3, takes one.
 */
package app.coupon.ui

import androidx.recyclerview.widget.GridLayoutManager

public class CouponSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
  public override fun getSpanSize(position: Int): Int = if (position == 0 || position == 1 ||
      position == 2) 2 else 1
}
