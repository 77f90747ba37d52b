// Generated-style view binding for layout/activity_chat_detail.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.stfalcon.chatkit.messages.MessagesList;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomEditTextMain;
import com.velvenex.android.utility.customview.view.CustomTextView;
import databinding.WidgetChatAddOtherBinding;

/**
 * Holds typed references to fourteen views of activity_chat_detail, counting the root. They
 * include the chatkit MessagesList, a CustomEditTextMain and three WidgetChatAddOtherBinding
 * wrappers for the camera, gallery and event IDs. Every field is final and set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityChatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final ConstraintLayout warningLayout;

  @NonNull
  public final CustomTextView warningClose;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CustomTextView add;

  @NonNull
  public final CustomEditTextMain editText;

  @NonNull
  public final CustomTextView submit;

  @NonNull
  public final LinearLayout layoutAddOther;

  /**
   * camera, gallery and event are three instances of the same binding type, each wrapping the view
   * found under its own ID.
   */
  @NonNull
  public final WidgetChatAddOtherBinding camera;

  @NonNull
  public final WidgetChatAddOtherBinding gallery;

  @NonNull
  public final WidgetChatAddOtherBinding event;

  @NonNull
  public final CustomLoading loading;

  /**
   * The constructor only stores references and runs no checks; the non-null guarantee comes from
   * bind rejecting every missing view before calling it.
   */
  private ActivityChatDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull ConstraintLayout warningLayout, @NonNull CustomTextView warningClose, @NonNull MessagesList messagesList, @NonNull ConstraintLayout bottom, @NonNull CustomTextView add, @NonNull CustomEditTextMain editText, @NonNull CustomTextView submit, @NonNull LinearLayout layoutAddOther, @NonNull WidgetChatAddOtherBinding camera, @NonNull WidgetChatAddOtherBinding gallery, @NonNull WidgetChatAddOtherBinding event, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
    this.warningClose = warningClose;
    this.messagesList = messagesList;
    this.bottom = bottom;
    this.add = add;
    this.editText = editText;
    this.submit = submit;
    this.layoutAddOther = layoutAddOther;
    this.camera = camera;
    this.gallery = gallery;
    this.event = event;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate is the only public entry point, because bind is private. It inflates with no parent,
    // so the root is unattached and gets no LayoutParams from its root-level attributes.
    View root = inflater.inflate(R.layout.activity_chat_detail, null, false);
    return bind(root);
  }

  @NonNull
  private static ActivityChatDetailBinding bind(@NonNull View rootView) {
    int resId;
    // The thirteen child lookups run in field order, and any null breaks here with resId on that
    // lookup, so no later ID is tried. For example, if add were absent, the first five checks pass
    // and the exception names add.
    missingId: {
      resId = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, resId);
      if (toolbar == null) {
        break missingId;
      }

      resId = R.id.warning_layout;
      ConstraintLayout warningLayout = ViewBindings.findChildViewById(rootView, resId);
      if (warningLayout == null) {
        break missingId;
      }

      resId = R.id.warning_close;
      CustomTextView warningClose = ViewBindings.findChildViewById(rootView, resId);
      if (warningClose == null) {
        break missingId;
      }

      resId = R.id.messages_list;
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, resId);
      if (messagesList == null) {
        break missingId;
      }

      resId = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, resId);
      if (bottom == null) {
        break missingId;
      }

      resId = R.id.add;
      CustomTextView add = ViewBindings.findChildViewById(rootView, resId);
      if (add == null) {
        break missingId;
      }

      resId = R.id.edit_text;
      CustomEditTextMain editText = ViewBindings.findChildViewById(rootView, resId);
      if (editText == null) {
        break missingId;
      }

      resId = R.id.submit;
      CustomTextView submit = ViewBindings.findChildViewById(rootView, resId);
      if (submit == null) {
        break missingId;
      }

      resId = R.id.layout_add_other;
      LinearLayout layoutAddOther = ViewBindings.findChildViewById(rootView, resId);
      if (layoutAddOther == null) {
        break missingId;
      }

      resId = R.id.camera;
      // The camera root is fetched as a plain View because it is only used as the argument to
      // WidgetChatAddOtherBinding.bind, which produces the field's value.
      View camera_ = ViewBindings.findChildViewById(rootView, resId);
      if (camera_ == null) {
        break missingId;
      }
      // This bind call runs before gallery and event are looked up, so it happens even when a
      // later required view turns out to be missing.
      WidgetChatAddOtherBinding camera = WidgetChatAddOtherBinding.bind(camera_);

      resId = R.id.gallery;
      View gallery_ = ViewBindings.findChildViewById(rootView, resId);
      if (gallery_ == null) {
        break missingId;
      }
      // gallery follows the same two-step pattern as camera: a null root breaks out before bind is
      // called.
      WidgetChatAddOtherBinding gallery = WidgetChatAddOtherBinding.bind(gallery_);

      resId = R.id.event;
      View event_ = ViewBindings.findChildViewById(rootView, resId);
      if (event_ == null) {
        break missingId;
      }
      WidgetChatAddOtherBinding event = WidgetChatAddOtherBinding.bind(event_);

      resId = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, resId);
      if (loading == null) {
        break missingId;
      }

      // All fourteen references reach the constructor together, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ActivityChatDetailBinding((ConstraintLayout) rootView, toolbar, warningLayout, warningClose, messagesList, bottom, add, editText, submit, layoutAddOther, camera, gallery, event, loading);
    }
    // Reached only through a break; getResourceName turns resId into its package:type/name string
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
