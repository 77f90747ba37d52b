/*
 * Holds a screen whose only bound child is a toolbar inside a ConstraintLayout root. getRoot
 * returns that root for use as a ViewBinding.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ToolbarOnlyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CustomToolBar toolbar;

  public ToolbarOnlyBinding(ConstraintLayout rootView, CustomToolBar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
