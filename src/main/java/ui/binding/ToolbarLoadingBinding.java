/*
 * Holds a screen's root, toolbar, loading indicator and content layout, all given by a caller
 * rather than inflated here. Unlike the other bindings it does not implement ViewBinding and has
 * no getRoot, so callers read rootView directly.
 */
package ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ToolbarLoadingBinding {
  public final LinearLayoutCompat content;

  public final CustomLoading loading;

  public final ConstraintLayout rootView;

  public final CustomToolBar toolbar;

  public ToolbarLoadingBinding(ConstraintLayout rootView,
      CardView actionLayout, LinearLayoutCompat content,
      CustomLoading loading, CustomToolBar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
    this.toolbar = toolbar;
  }
}
