/*
 * Gives typed access to the toolbar, WebView and loading view of the activity_galva_nia_rabbit
 * layout. inflate builds the tree without a parent and hands the root to bind, which checks the
 * three IDs in order and throws a NullPointerException naming the first one that is absent.
 */
package com.velvenex.android.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ActivityGalvaNiaRabbitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CustomLoading loading;

  private ActivityGalvaNiaRabbitBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull WebView webView, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalvaNiaRabbitBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_galva_nia_rabbit, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityGalvaNiaRabbitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set, so the constructor
    // is skipped; for example, if web_view is missing, the toolbar check passes and the exception
    // names web_view.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child has been found.
      return new ActivityGalvaNiaRabbitBinding((ConstraintLayout) rootView, toolbar, webView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
