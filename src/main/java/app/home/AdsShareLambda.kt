package app.home

import app.share.AdsShareDialogFragment
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget

class AdsShareLambda(private val fragment: HomeFragment) :
    (AdsListResponse, ShareViewWidget, String) -> Unit {
    override fun invoke(item: AdsListResponse, widget: ShareViewWidget, screenName: String) {
        // The share link keeps a null id as the text "null", but the anchor forces it with !!, so
        // a null id throws before the dialog opens.
        AdsShareDialogFragment.newInstance(
            link = "https://www.dealhub.example/a/${item.id}",
            postId = "${item.id}",
            eventName = item.title,
            eventPage = screenName,
            anchor = "/a/${item.id!!}",
            brandBitlyUrl = item.brand?.name
        ).show(fragment.childFragmentManager, "dialog_other")
    }
}
