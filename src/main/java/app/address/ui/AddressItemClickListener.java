/*
 * Handles clicks on an address row, and `kind`, fixed by each constructor, picks one of three
 * behaviours. Kind 0 moves the single radio selection kept on the adapter (`selectedPosition` and
 * `selectedRadio`) to the clicked row and reports it through `defaultListener`. Kind 1 forwards
 * the row to `editListener`, and any other kind forwards it to `deleteListener`. Each branch
 * passes the bound model and the holder's current adapter position, and a null listener means no
 * callback runs.
 */
package app.address.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.R;
import com.velvenex.android.model.address.AddressModel;
import com.velvenex.android.utility.customview.view.CustomImageView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AddressItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 selects, 1 edits, any other value deletes.
     */
    public final int kind;
    public final AddressAdapter adapter;
    public final AddressAdapter.AddressViewHolder holder;
    public final AddressModel model;

    public AddressItemClickListener(AddressAdapter addressAdapter, AddressModel addressModel, AddressAdapter.AddressViewHolder addressViewHolder, int i) {
        this.kind = i;
        this.adapter = addressAdapter;
        this.holder = addressViewHolder;
        this.model = addressModel;
    }

    /**
     * Builds a selection listener; the holder comes before the model here, unlike the
     * four-argument constructor.
     */
    public AddressItemClickListener(AddressAdapter addressAdapter, AddressAdapter.AddressViewHolder addressViewHolder, AddressModel addressModel) {
        this.kind = 0;
        this.adapter = addressAdapter;
        this.holder = addressViewHolder;
        this.model = addressModel;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            AddressAdapter this$0 = this.adapter;
            AddressAdapter.AddressViewHolder this$1 = this.holder;
            AddressModel model = this.model;
            // Each check throws if a captured reference is null, so a listener built with a null
            // adapter, holder or model fails on its first click.
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            Intrinsics.checkNotNullParameter(model, "$model");
            // Tapping the row that is already selected changes no drawable and calls no listener,
            // so repeated taps fire the callback once.
            if (this$0.selectedPosition != this$1.getAdapterPosition()) {
                // -1 means nothing is selected yet, so there is no earlier radio to reset; the
                // first tap on row 2 just activates row 2's radio and stores 2.
                if (this$0.selectedPosition == -1) {
                    ((CustomImageView) this$1.getBinding().radio).setBackgroundResource(R.drawable.bg_radio_active);
                    this$0.selectedPosition = this$1.getAdapterPosition();
                    this$0.selectedRadio = (CustomImageView) this$1.getBinding().radio;
                } else {
                    ((CustomImageView) this$1.getBinding().radio).setBackgroundResource(R.drawable.bg_radio_active);
                    // Resets the earlier row's radio to inactive before the new row is recorded; a
                    // null stored view is skipped.
                    AppCompatImageView appCompatImageView = this$0.selectedRadio;
                    if (appCompatImageView != null) {
                        appCompatImageView.setBackgroundResource(R.drawable.bg_radio_inactive);
                    }
                    this$0.selectedPosition = this$1.getAdapterPosition();
                    this$0.selectedRadio = (CustomImageView) this$1.getBinding().radio;
                }
                // The callback runs after the adapter's selection fields are updated, so the
                // adapter already holds the new position when it is called.
                Function2 function2 = this$0.defaultListener;
                if (function2 != null) {
                    function2.invoke(model, this$1.getAdapterPosition());
                }
            }
        } else if (i != 1) {
            AddressAdapter this$02 = this.adapter;
            AddressModel model2 = this.model;
            RecyclerView.ViewHolder this$12 = this.holder;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            Intrinsics.checkNotNullParameter(model2, "$model");
            Intrinsics.checkNotNullParameter(this$12, "this$1");
            // The model and the current adapter position go to deleteListener if one is set;
            // otherwise the click has no effect.
            Function2 function22 = this$02.deleteListener;
            if (function22 != null) {
                function22.invoke(model2, this$12.getAdapterPosition());
            }
        } else {
            AddressAdapter this$03 = this.adapter;
            AddressModel model3 = this.model;
            RecyclerView.ViewHolder this$13 = this.holder;
            Intrinsics.checkNotNullParameter(this$03, "this$0");
            Intrinsics.checkNotNullParameter(model3, "$model");
            Intrinsics.checkNotNullParameter(this$13, "this$1");
            // Kind 1 passes the same pair to editListener, again only when it is set.
            Function2 function23 = this$03.editListener;
            if (function23 != null) {
                function23.invoke(model3, this$13.getAdapterPosition());
            }
        }
    }
}
