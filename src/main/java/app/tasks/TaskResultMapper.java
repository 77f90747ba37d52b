/*
 * Maps a BrandSelectListener.EventListFragment to the result of get() on its value field; other
 * argument types throw ClassCastException.
 */
package app.tasks;

import functions.AddressSelectCallback;

public class TaskResultMapper implements AddressSelectCallback {
    @Override
    public Object invoke(Object component) {
        BrandSelectListener.EventListFragment parts = (BrandSelectListener.EventListFragment) component;
        return parts.value.get();
    }
}
