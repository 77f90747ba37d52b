/*
 * Applies the result of a product load to a ChatSelectProductActivity, and the constructor's index
 * chooses which kind of result is expected. For a loaded EventModel it hides the loading view,
 * sets the send button's label from a format built with 0 and the item count, and replaces the
 * adapter's items. For an error it hides the loading view and passes the ErrorModel to showError.
 */
package app.chat.event;

import androidx.lifecycle.Observer;

import app.ui.widget.ViewUtils;

import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.event.EventItem;
import com.velvenex.android.model.event.EventModel;
import com.velvenex.android.module.main.chat.sendOther.ChatSelectProductActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProductObserver implements Observer {
    /**
     * 0 handles an EventModel and any other value handles an ErrorModel; obj is cast accordingly.
     */
    public final int index;
    public final ChatSelectProductActivity activity;

    public ProductObserver(ChatSelectProductActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                ChatSelectProductActivity activity = this.activity;
                EventModel eventModel = (EventModel) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomLoading customLoading = activity.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                CustomButtonVelvenex customButtonVelvenex = activity.getBinding().send;
                String string = activity.getString(R.string.chat_select_product_btn);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.chat_select_product_btn)");
                // The label's format string receives 0 first and the item count second, so 4 items
                // give the arguments (0, 4) and a null list gives (0, 0).
                Object[] args = new Object[2];
                args[0] = 0;
                List<EventItem> items = eventModel.getItems();
                args[1] = items != null ? Integer.valueOf(items.size()) : 0;
                String format = String.format(string, Arrays.copyOf(args, 2));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
                customButtonVelvenex.setText(format);
                ProductAdapter productAdapter = activity.getProductAdapter();
                Intrinsics.checkNotNull(productAdapter);
                List<EventItem> items2 = eventModel.getItems();
                // A null list becomes empty, so the adapter is cleared rather than left showing
                // earlier items.
                if (items2 == null) {
                    items2 = new ArrayList<>();
                }
                // The adapter receives its own mutable copy of the items, and then every row is
                // rebound.
                productAdapter.setItems(CollectionsKt.toMutableList(items2));
                productAdapter.notifyDataSetChanged();
                return;
            default:
                // Only the main loading view is hidden here; the button label and the adapter keep
                // what they last showed.
                ChatSelectProductActivity activity2 = this.activity;
                ErrorModel errorModel = (ErrorModel) obj;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                CustomLoading customLoading2 = activity2.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading2, "binding.loading");
                ViewUtils.hide(customLoading2);
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                activity2.showError(errorModel);
                return;
        }
    }
}
