/*
 * Feeds LiveData results into the address select fragment. Each instance holds the fragment and a
 * kind number fixed at construction, and onChanged switches on that number. Kinds 0 to 3 take a
 * list, hide the loading indicator and hand the list to the fragment's address adapter. Any other
 * kind takes an ErrorModel, hides loading and has the host activity show the error.
 */
package address.select;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.address.detail.select.AddressSelectActivity;

import app.base.BaseActivity;

import java.util.List;

public final class ResultObserver implements Observer<Object> {
    public final AddressSelectFragment owner;
    public final int kind;

    /**
     * Callers choose the kind for each LiveData source: 0 to 3 for list streams and any other
     * value for the error stream, because the cast of the value depends on it.
     */
    public ResultObserver(final AddressSelectFragment addressSelectFragment, final int kind) {
        this.kind = kind;
        this.owner = addressSelectFragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            default: {
                final AddressSelectFragment addressSelectFragment = (AddressSelectFragment)this.owner;
                final ErrorModel errorModel = (ErrorModel)o;
                addressSelectFragment.hideLoading();
                // The fragment must be attached to an AddressSelectActivity when an error arrives.
                // Another host fails the cast, and a detached fragment yields a null activity.
                final FragmentActivity activity = addressSelectFragment.getActivity();
                final AddressSelectActivity addressSelectActivity = (AddressSelectActivity)activity;
                ((BaseActivity)addressSelectActivity).showError(errorModel);
                return;
            }
            // Cases 0 to 3 run identical code, and the value must be a List or the cast throws.
            case 3: {
                final AddressSelectFragment addressSelectFragment = (AddressSelectFragment)this.owner;
                final List list = (List)o;
                addressSelectFragment.hideLoading();
                final AddressListAdapter adapter = addressSelectFragment.getAdapter();
                adapter.updateItems(list);
                return;
            }
            case 2: {
                final AddressSelectFragment addressSelectFragment = (AddressSelectFragment)this.owner;
                final List list = (List)o;
                addressSelectFragment.hideLoading();
                final AddressListAdapter adapter = addressSelectFragment.getAdapter();
                adapter.updateItems(list);
                return;
            }
            case 1: {
                final AddressSelectFragment addressSelectFragment = (AddressSelectFragment)this.owner;
                final List list = (List)o;
                addressSelectFragment.hideLoading();
                final AddressListAdapter adapter = addressSelectFragment.getAdapter();
                adapter.updateItems(list);
                return;
            }
            case 0: {
                final AddressSelectFragment addressSelectFragment = (AddressSelectFragment)this.owner;
                final List list = (List)o;
                addressSelectFragment.hideLoading();
                final AddressListAdapter adapter = addressSelectFragment.getAdapter();
                adapter.updateItems(list);
                return;
            }
        }
    }
}
