/*
 * Shows a bottom-anchored, full-screen dialog listing the comments of one promotion, whose id
 * comes from the fragment arguments or saved state. onCreateView binds the required child views,
 * and onViewCreated subscribes to the view model repository's comment list and error result,
 * attaches the adapter and requests the first page. CommentScrollListener reads this fragment's
 * binding, commentList, nextPage, commentId and viewModel to request further pages. The binding
 * must exist before onViewCreated runs, and commentId must be set in onCreate before any request
 * is made.
 */
package app.dialog

import app.comment.CommentAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.auth2.CommentBinding
import app.base.GuardedDialogFragment
import app.glide.DimenUtils
import app.storage.MultiplexedHandler
import app.viewmodel.PromotionViewModel
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.promotion.comment.PromotionComment
import com.velvenex.android.model.promotion.comment.PromotionCommentList
import com.velvenex.android.utility.customview.loading.CustomLoading
import decoration.SpacingItemDecoration
import app.dispatch.LiveDataObserver

class CommentDialogFragment : GuardedDialogFragment() {
    lateinit var commentId: String
    lateinit var binding: CommentBinding
    var nextPage: NextPageModel = NextPageModel()
    var adapter: CommentAdapter? = null
    var commentList: PromotionCommentList? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it lives as long as the
     * fragment; it is lazy, so it is created on first use in onViewCreated.
     */
    val viewModel: PromotionViewModel by lazy {
        ViewModelProvider(
            this,
            PromotionViewModel.Factory(AppContext.application)
        ).get(PromotionViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restore initialization from the onSaveInstanceState()
        if (savedInstanceState == null) {
            // On first creation the id comes from the arguments, and requireArguments throws if
            // none were set. A missing "id" key becomes an empty string.
            commentId = requireArguments().getString("id") ?: ""
        } else {
            // After recreation the id is read back from the same "id" key that onSaveInstanceState
            // writes.
            commentId = savedInstanceState.getString("id") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_comment, container, false)
        // Binds the required child views; fails if any of them is missing
        var missingId = R.id.loading
        val loading = ViewBindings.findChildViewById<CustomLoading>(view, R.id.loading)
        if (loading != null) {
            missingId = R.id.loading_bottom
            val loadingBottom = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading_bottom)
            if (loadingBottom != null) {
                missingId = R.id.recycle_view_comment
                val recycleViewComment =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycle_view_comment)
                if (recycleViewComment != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar)
                    if (toolbar != null) {
                        binding = CommentBinding(
                            view as ConstraintLayout,
                            loading,
                            loadingBottom,
                            recycleViewComment,
                            toolbar
                        )
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // The factor 1.0 keeps the full screen width, for example 1080 px stays 1080 px; the
        // height of -1 is MATCH_PARENT.
        val width = (resources.displayMetrics.widthPixels * 1.0).toInt()
        dialog?.window?.setLayout(width, -1)
        // A swipe on the window's decor view dismisses the dialog; canSwipe returns true for every
        // token, so swiping is never blocked.
        dialog!!.window!!.decorView.setOnTouchListener(
            SwipeDismissTouchListener(
                dialog!!.window!!.decorView,
                "12345",
                object : SwipeDismissTouchListener.SwipeCallback {
                    override fun onDismiss(view: View, token: Any?) {
                        dismiss()
                    }

                    override fun canSwipe(token: Any): Boolean {
                        return true
                    }
                }
            ))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("id", commentId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // lang nghe su kien trả về data vsf rsult cach dang ki với live data observable thong qua viewmodel
        viewModel.repository.commentList.observe(viewLifecycleOwner, LiveDataObserver(this))
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are added again on the next onViewCreated.
        viewModel.repository.errorResult.observe(viewLifecycleOwner, MultiplexedHandler.RESULT_LAUNCHER)
        // seting scroll view page
        binding.recycleViewComment.addOnScrollListener(CommentScrollListener(this))
        val commentList: ArrayList<PromotionComment?> = ArrayList<PromotionComment?>()
        // The adapter is created only once and reused if the view is recreated, so the new empty
        // list is used only on the first pass.
        if (adapter == null) {
            adapter = CommentAdapter(commentList)
            adapter!!.setOnIgnoreListener(CommentIgnoreLambda)
        }
        binding.recycleViewComment.adapter = adapter
        // This adds 8 dp of spacing converted to pixels. Each view gets one decoration, because a
        // recreated view has a new RecyclerView.
        binding.recycleViewComment.addItemDecoration(
            SpacingItemDecoration(
                DimenUtils.dpToPx(8)
            )
        )
        // The first request passes no NextPageModel; later pages are requested by
        // CommentScrollListener.
        viewModel.getPromotionComment(commentId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the window's content is set, which is why it happens in
        // onCreateDialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
        // Back press and outside taps dismiss this dialog, as well as the swipe set up in
        // onResume.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setCancelable(true)
        return dialog
    }

    companion object {
         const val DEFAULT_FLAG = 0

        @JvmStatic
        fun newInstance(itemList: MutableList<PromotionComment?>, id: String?): CommentDialogFragment {
            val args = Bundle()
            args.putString("id", id)
            val fragment = CommentDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
