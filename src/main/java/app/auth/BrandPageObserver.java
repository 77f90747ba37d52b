/*
 * Handles brand-page and error emissions for SelectBrandAfterLoginActivity, with the kind given at
 * construction choosing which: kind 0 expects a TagBrandPage and any other kind an ErrorModel. For
 * a page, it clears the loading views, stores the page on the activity, turns each TagBrandModel
 * into an unchecked CheckBoxModel, lets the activity apply its selection to each one, and hands
 * them to the activity's BrandSelectAdapter. The activity's nextPage cursors decide whether the
 * page replaces the list or is appended to it. The observer writes straight into the activity's
 * fields and adapter, so the adapter must exist before the first page arrives.
 */
package app.auth;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.taguser.TagBrandModel;
import com.velvenex.android.model.taguser.TagBrandPage;
import com.velvenex.android.model.view.CheckBoxModel;
import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.widget.ViewUtils;

public final class BrandPageObserver implements androidx.lifecycle.Observer {
    /**
     * Fixed at construction; 0 selects the page branch and every other value selects the error
     * branch.
     */
    public final int kind;
    public final SelectBrandAfterLoginActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    SelectBrandAfterLoginActivity activity = this.activity;
                    // The cast assumes kind 0 is only attached to a source emitting TagBrandPage;
                    // any other type throws ClassCastException here.
                    TagBrandPage page = (TagBrandPage) value;
                    int state = SelectBrandAfterLoginActivity.INITIAL_STATE;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    CustomLoading loading = activity.getBinding().loading;
                    Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                    // Both the layout's loading view and the activity's own loading state are
                    // cleared before any data work, so an empty or failed page still removes them.
                    ViewUtils.hide(loading);
                    activity.hideLoading();
                    activity.brandPage = page;
                    String since = activity.nextPage.getSince();
                    l1:
                    {
                        // Both cursors null or zero-length means a fresh first load, which
                        // rebuilds the list; if either cursor is set, control falls through to the
                        // append path below.
                        if (((since == null || since.length() == 0) ? 1 : 0) != 0) {
                            String after = activity.nextPage.getAfter();
                            if (((after == null || after.length() == 0) ? 1 : 0) != 0) {
                                // A new list replaces the previous one, so entries from an earlier
                                // load or keyword are not carried over.
                                activity.brands = new ArrayList<>();
                                List<TagBrandModel> data = page.getData();
                                // A null data list is treated as empty, so the loop simply runs
                                // zero times.
                                for (TagBrandModel model : data == null ? new ArrayList<TagBrandModel>() : data) {
                                    Integer id1;
                                    int itemId;
                                    String name;
                                    String content;
                                    String logo_url;
                                    CheckBoxModel model1;
                                    id1 = model.getId();
                                    // A missing id becomes 0 and a missing name or logo URL
                                    // becomes an empty string, so CheckBoxModel never receives
                                    // nulls; two brands without ids would both carry id 0.
                                    if (id1 == null) {
                                        itemId = 0;
                                    } else {
                                        itemId = id1.intValue();
                                    }
                                    name = model.getName();
                                    if (name == null) {
                                        content = "";
                                    } else {
                                        content = name;
                                    }
                                    logo_url = model.getLogo_url();
                                    if (logo_url == null) {
                                        logo_url = "";
                                    }
                                    model1 = new CheckBoxModel(itemId, content,
                                            logo_url, false);
                                    activity.brands.add(model1);
                                    // Each model is built unchecked, so any checked state comes
                                    // from applySelection on the activity, not from the page data.
                                    activity.applySelection(model1);
                                }

                                BrandSelectAdapter adapter = activity.adapter;

                                // Throws if the activity has not created its adapter yet.
                                Intrinsics.checkNotNull(adapter);
                                List<CheckBoxModel> list = activity.brands;
                                Intrinsics.checkNotNullParameter(list, "listItem");
                                // toMutableList gives the adapter its own copy, so later appends
                                // to adapter.items leave activity.brands unchanged.
                                adapter.items = CollectionsKt.toMutableList(list);
                                // The whole list was replaced, so a full refresh is announced
                                // rather than a range.
                                adapter.notifyDataSetChanged();
                                // Leaves the labeled block so the append path below does not run
                                // for a first page.
                                break l1;
                            }
                        }


                        // Append path for later pages: new models are gathered in a local list and
                        // added only to the adapter's items, not to activity.brands.
                        ArrayList<CheckBoxModel> list = new ArrayList<>();

                        List<TagBrandModel> data = page.getData();
                        for (TagBrandModel model : data == null ? new ArrayList<TagBrandModel>() : data) {
                            Integer id1;
                            int itemId;
                            String name;
                            String content;
                            String logo_url;
                            CheckBoxModel model1;
                            id1 = model.getId();
                            if (id1 == null) {
                                itemId = 0;
                            } else {
                                itemId = id1.intValue();
                            }
                            name = model.getName();
                            if (name == null) {
                                content = "";
                            } else {
                                content = name;
                            }
                            logo_url = model.getLogo_url();
                            if (logo_url == null) {
                                logo_url = "";
                            }
                            model1 = new CheckBoxModel(itemId, content,
                                    logo_url, false);
                            CheckBoxModel model2 = model1;
                            CheckBoxModel model3 = model1;
                            list.add(model1);
                            activity.applySelection(model1);
                        }

                        BrandSelectAdapter adapter = activity.adapter;

                        Intrinsics.checkNotNull(adapter);


                        // The size is taken before appending so only the added range is announced;
                        // for example 20 existing plus 10 new inserts 10 items at 20.
                        int size = adapter.items.size();


                        adapter.items.addAll(list);


                        int size1 = adapter.items.size();
                        adapter.notifyItemRangeInserted(size, size1 - size);
                    }
                    BrandSelectAdapter adapter = activity.adapter;

                    Intrinsics.checkNotNull(adapter);
                    // Runs after either path, so an empty first page shows the empty view and
                    // hides the list, while a later empty page leaves earlier items visible.
                    if (adapter.getItemCount() == 0) {
                        ConstraintLayout empty = activity.getBinding().empty;
                        Intrinsics.checkNotNullExpressionValue(empty, "binding.empty");
                        ViewUtils.show(empty);
                        RecyclerView recycleView = activity.getBinding().recycleView;
                        Intrinsics.checkNotNullExpressionValue(recycleView, "binding.recycleView");
                        ViewUtils.hide(recycleView);
                    } else {
                        ConstraintLayout empty = activity.getBinding().empty;
                        Intrinsics.checkNotNullExpressionValue(empty, "binding.empty");
                        ViewUtils.hide(empty);
                        RecyclerView recycleView = activity.getBinding().recycleView;
                        Intrinsics.checkNotNullExpressionValue(recycleView, "binding.recycleView");
                        ViewUtils.show(recycleView);
                    }
                    Collection data = page.getData();
                    // When this page carries no items, the list's bottom padding is set to 0 while
                    // left, top and right keep their values; this applies even when earlier pages
                    // filled the adapter.
                    if (((data == null || data.isEmpty()) ? 1 : 0) != 0) {
                        activity.hideLoading();
                        View recycleView = activity.getBinding().recycleView;
                        Intrinsics.checkNotNullExpressionValue(recycleView, "binding.recycleView");
                        recycleView.setPadding(recycleView.getPaddingLeft(), recycleView.getPaddingTop(), recycleView.getPaddingRight(), 0);
                    }
                }
                break;
            default:
                {
                    SelectBrandAfterLoginActivity activity = this.activity;
                    // The error branch relies on the source emitting ErrorModel for every kind
                    // other than 0.
                    ErrorModel model = (ErrorModel) value;
                    int state = SelectBrandAfterLoginActivity.INITIAL_STATE;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    CustomLoading loading = activity.getBinding().loading;
                    Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                    ViewUtils.hide(loading);
                    activity.hideLoading();
                    // Throws if the emitted error is null, before showError is reached.
                    Intrinsics.checkNotNullExpressionValue(model, "result");
                    activity.showError(model);
                }
                break;
        }
    }

    /**
     * Each observed stream gets its own instance; kind must match the type that stream emits.
     */
    public BrandPageObserver(SelectBrandAfterLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
