/*
 * Opens a branch's location in a map through MapLauncher when clicked. It passes the owning
 * dialog's context, latitude and longitude as strings, and an empty third argument. Both mode
 * branches run the same steps.
 */
package coupon.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvenex.android.model.coupon.Location;

import app.maps.MapLauncher;

public final class MapOpenListener implements View.OnClickListener {
    public final CouponBranchDialog owner;
    public final Location latLng;
    public final int mode;

    public MapOpenListener(CouponBranchDialog owner, Location latLng, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.latLng = latLng;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Fragment owner = this.owner;
                Location latLng = this.latLng;
                // latLng is dereferenced here, so a listener built with a null Location throws on
                // click; each coordinate is passed as its String.valueOf text.
                MapLauncher.launch(owner.requireContext(), String.valueOf(latLng.getLat()), String.valueOf(latLng.getLng()), "");
                return;
            default:
                Fragment owner2 = this.owner;
                Location latLng2 = this.latLng;
                MapLauncher.launch(owner2.requireContext(), String.valueOf(latLng2.getLat()), String.valueOf(latLng2.getLng()), "");
        }
    }
}
