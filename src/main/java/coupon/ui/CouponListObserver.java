/*
 * Updates a CouponBranchDialog as an androidx Observer, with the mode chosen at construction
 * deciding how each emitted object is cast and handled. For a branch list, it stores the list on
 * the dialog, hands the same list to the adapter with its selection reset, and redraws. It then
 * switches the empty label, list and search field by whether the list is empty. Both paths end by
 * hiding the loading indicator, and the error path does nothing else.
 */
package coupon.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.ViewUtils;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.coupon.CouponBranchModel;
import com.velvenex.android.utility.customview.view.CustomEditTextMain;
import com.velvenex.android.utility.customview.view.CustomTextView;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

// Mode 0 receives the branch list, any other mode receives an error.
public final class CouponListObserver implements Observer {
    public final CouponBranchDialog owner;
    public final int mode;

    public CouponListObserver(CouponBranchDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                CouponBranchDialog owner = this.owner;
                // The cast is unchecked, so this mode must only be fed List values; anything else
                // throws ClassCastException here.
                List list = (List) obj;
                // branches is replaced by a mutable copy of the received list, and the adapter is given that
                // same reference, so both read one list.
                owner.branches = CollectionsKt.toMutableList((Collection<CouponBranchModel>) list);
                CouponBranchAdapter couponBranchAdapter = owner.adapter;
                List<CouponBranchModel> listItem = owner.branches;
                couponBranchAdapter.items = listItem;
                // Setting selectedId and selectedPosition to -1 drops any selection made in the
                // previous list, so a new list never opens with an item highlighted by an old
                // position or id.
                couponBranchAdapter.selectedId = -1L;
                couponBranchAdapter.selectedPosition = -1;
                // A full notifyDataSetChanged is used because the whole items reference changed,
                // not single rows.
                couponBranchAdapter.notifyDataSetChanged();
                Collection<CouponBranchModel> collection = owner.branches;
                // An empty list shows the empty label, hides the RecyclerView and disables search,
                // since there is nothing to filter; a non-empty list does the reverse, so repeated
                // emissions can move back and forth between the two states.
                if (collection == null || collection.isEmpty()) {
                    CustomTextView customTextView = owner.binding.empty;
                    ViewUtils.show(customTextView);
                    RecyclerView recyclerView = (RecyclerView) owner.binding.recycleView;
                    ViewUtils.hide(recyclerView);
                    ((CustomEditTextMain) owner.binding.search).setEnabled(false);
                } else {
                    CustomTextView customTextView2 = owner.binding.empty;
                    ViewUtils.hide(customTextView2);
                    RecyclerView recyclerView2 = (RecyclerView) owner.binding.recycleView;
                    ViewUtils.show(recyclerView2);
                    ((CustomEditTextMain) owner.binding.search).setEnabled(true);
                }
                // Loading is hidden only after the views are updated, so the empty label or list
                // is already in place when the indicator goes away.
                owner.hideLoading();
                return;
            default:
                CouponBranchDialog owner2 = this.owner;
                ErrorModel errorModel = (ErrorModel) obj;
                // The error value is cast but not shown; hiding the loading indicator is the only
                // visible reaction to a failure.
                owner2.hideLoading();
        }
    }
}
