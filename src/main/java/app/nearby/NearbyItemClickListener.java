/*
 * Routes a click on a nearby-list row to one of two callbacks held by the adapter, chosen by type:
 * 0 uses the card callback and any other value uses the map callback. Each callback receives the
 * row's model and the holder's adapter position. When the adapter has no callback set, the click
 * does nothing.
 */
package app.nearby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.model.nearby.NearbyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyItemClickListener implements View.OnClickListener {
    // 0: card click, otherwise: map click
    public final int type;
    public final NearbyAdapter adapter;
    public final NearbyModel model;
    public final NearbyAdapter.ViewHolder holder;

    public NearbyItemClickListener(NearbyAdapter nearbyAdapter, NearbyModel nearbyModel, NearbyAdapter.ViewHolder viewHolder, int type) {
        this.type = type;
        this.adapter = nearbyAdapter;
        this.model = nearbyModel;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        NearbyAdapter nearbyAdapter = this.adapter;
        NearbyModel nearbyModel = this.model;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (this.type) {
            case 0:
                // These checks fail fast if any captured reference is null, before the adapter is
                // asked for its callback.
                Intrinsics.checkNotNullParameter(nearbyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(nearbyModel, "$model");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                Function2<NearbyModel, Integer, Unit> onCardClick = nearbyAdapter.getOnCardClick();
                if (onCardClick != null) {
                    // The position is read when the click happens, not when the listener was
                    // built. While the item is being removed it can be RecyclerView.NO_POSITION,
                    // which is passed on unchanged.
                    onCardClick.invoke(nearbyModel, Integer.valueOf(viewHolder.getAdapterPosition()));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(nearbyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(nearbyModel, "$model");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                Function2<NearbyModel, Integer, Unit> onMapClick = nearbyAdapter.getOnMapClick();
                if (onMapClick != null) {
                    onMapClick.invoke(nearbyModel, Integer.valueOf(viewHolder.getAdapterPosition()));
                    return;
                }
                return;
        }
    }
}
