/*
 * Handles the keyboard search action for two screens, chosen by constructor: the post-login brand
 * picker (kind 0) and the main search screen (kind 1). Both react only to the IME search action
 * (id 3, EditorInfo.IME_ACTION_SEARCH) or an Enter key event (key code 66, KeyEvent.KEYCODE_ENTER)
 * and return true when they consume it. The brand picker copies the typed text into the activity's
 * keyword and asks it to reset and load; the search screen reports the query to three analytics
 * services, clears its results and paging state, and requests the first page from its view model.
 */
package app.auth;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvenex.android.R;
import com.velvenex.android.model.base.NextPageModel;
import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity;
import com.velvenex.android.module.main.home.SearchActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.analytics.AnalyticsTracker;
import appstate.AppContext;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.HomeViewModel;
import app.ui.widget.ViewUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import utils.ShareUtils;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Holds a SelectBrandAfterLoginActivity for kind 0 or a SearchActivity for kind 1; each
     * constructor sets kind and target together so the casts below match.
     */
    public final Object target;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int kind = this.kind;
        boolean handled = false;
        switch (kind) {
            case 0:
                {
                    SelectBrandAfterLoginActivity activity = (SelectBrandAfterLoginActivity) this.target;
                    int state = SelectBrandAfterLoginActivity.INITIAL_STATE;


                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // event is null for plain IME actions, so its key code is read only after a
                    // null check.
                    if (actionId == 3 || (event != null && event.getKeyCode() == 66)) {
                        // String.valueOf turns a null Editable into the text "null" rather than
                        // throwing.
                        activity.keyword = String.valueOf(activity.getBinding().searchEdit.getText());
                        activity.resetAndLoad();
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    SearchActivity activity = (SearchActivity) this.target;
                    int state = SearchActivity.defaultValue;


                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (actionId == 3 || (event != null && event.getKeyCode() == 66)) {
                        // An empty query is consumed without searching, so the search key does
                        // nothing visible on an empty field.
                        if (String.valueOf(activity.getBinding().search.getText()).length() == 0) {
                            handled = true;
                        }
                        if (!handled) {
                            String keyword = String.valueOf(activity.getBinding().search.getText());


                            // The same keyword goes to Google Analytics as an event with category
                            // Keyword, action /search and the keyword as label, then to Firebase
                            // as a search event, then to Adjust as a callback parameter.
                            Tracker tracker = AnalyticsTracker.INSTANCE.getGetTracker();
                            HitBuilders.HitBuilder<?> params = new HitBuilders.EventBuilder();
                            params.set("&ec", "Keyword");
                            params.set("&ea", "/search");
                            params.set("&el", keyword);
                            tracker.send(params.build());

                            FirebaseAnalytics analytics = AnalyticsTracker.INSTANCE.getGetFirebaseAnalytics();
                            Bundle bundle = new Bundle();
                            // Firebase parameters go through ShareUtils.sanitize and are not passed raw.
                            bundle.putString("custom_keyword", ShareUtils.sanitize(keyword));
                            bundle.putString("custom_screen_name", ShareUtils.sanitize("/search"));
                            analytics.logEvent("search", bundle);

                            // The Adjust event token is read from a string resource through the
                            // app-wide context, not the activity.
                            String string = AppContext.INSTANCE.getContext().getString(R.string.adjust_event_search);
                            Intrinsics.checkNotNullExpressionValue(string, "ContexterManager.getInst…ring.adjust_event_search)");

                            AdjustEvent event1 = new AdjustEvent(string);
                            event1.addCallbackParameter("custom_item", keyword);
                            Adjust.trackEvent(event1);

                            // The query is read again from the field, so the view model receives
                            // the same text that was just reported.
                            activity.getSearchViewModel().setQuery(String.valueOf(activity.getBinding().search.getText()));
                            activity.resetResults();
                            CustomLoading loading = activity.getBinding().loading;
                            Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                            ViewUtils.show(loading);
                            activity.hideKeyboard(activity);
                            RecyclerView recycleView = activity.getBinding().recycleView;
                            Intrinsics.checkNotNullExpressionValue(recycleView, "binding.recycleView");
                            ViewUtils.hide(recycleView);
                            // Paging restarts with a fresh NextPageModel and page index 0, and the
                            // index is raised to 1 only after getSearch is issued, so it reads 1
                            // once the first request is out.
                            activity.setNextPageModel(new NextPageModel());
                            activity.getSearchViewModel().setPageIndex(0);

                            AnalyticsTracker.INSTANCE.trackScrollScreen("/search", 0);

                            HomeViewModel searchViewModel = activity.getSearchViewModel();
                            NextPageModel model = activity.getNextPageModel();
                            String query = activity.getSearchViewModel().getQuery();
                            // A null query is sent as an empty string.
                            searchViewModel.getSearch(model, query == null ? "" : query);
                            activity.getSearchViewModel().setPageIndex(activity.getSearchViewModel().getPageIndex() + 1);
                        }
                        // Every search action is consumed on this screen, including the empty-text
                        // case.
                        handled = true;
                    }
                    return handled;
                }
        }
    }

    /**
     * Brand picker variant; sets kind 0.
     */
    public EditorActionListener(SelectBrandAfterLoginActivity activity) {
        kind = 0;
        this.target = activity;
    }

    /**
     * Search screen variant; sets kind 1.
     */
    public EditorActionListener(SearchActivity activity) {
        kind = 1;
        this.target = activity;
    }
}
