package app.nearby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.model.nearby.NearbyModel;

import di.p_2;

/**
 * The type field picks the callback: 0 is card click, any other value is map click.
 */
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
                pi.f_2.r(nearbyAdapter, "this$0");
                pi.f_2.r(nearbyModel, "$model");
                pi.f_2.r(viewHolder, "this$1");
                p_2 onCardClick = nearbyAdapter.onCardClick;
                // The callback is optional; when unset the click does nothing.
                if (onCardClick != null) {
                    // The position comes from the holder at click time, not from when it was
                    // bound.
                    onCardClick.g(nearbyModel, Integer.valueOf(viewHolder.g()));
                    return;
                }
                return;
            default:
                pi.f_2.r(nearbyAdapter, "this$0");
                pi.f_2.r(nearbyModel, "$model");
                pi.f_2.r(viewHolder, "this$1");
                p_2 onMapClick = nearbyAdapter.onMapClick;
                if (onMapClick != null) {
                    onMapClick.g(nearbyModel, Integer.valueOf(viewHolder.g()));
                    return;
                }
                return;
        }
    }
}
