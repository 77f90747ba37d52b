/*
 * Shows a form where the buyer rates a shopper, writes a comment, can hide their own name and can
 * attach up to 8 images before submitting. onCreate reads the order and shopper details from
 * intent extras under the keys createIntent writes, fills the header views and wires the image
 * grid, rating bar, name checkbox and submit action. It also observes the repository's success and
 * error live data. When the intent carries an "orderEdit" parcel, the existing review's score,
 * hidden-name flag, comment and images are loaded into the form, and leaving skips the
 * confirmation dialog. Images chosen by the user come back through onActivityResult under request
 * code 201.
 */
package com.velvenex.android.module.main.account.history.review

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import databinding.ReviewShopperBinding
import app.dialog.InfoDialogFragment
import setup.SetupHelper
import decoration.SpacingItemDecoration
import app.review.PickImageAction
import app.review.ReviewImageAdapter
import app.review.ReviewShopperCallback
import app.review.SubmitReviewAction
import app.glide.DimenUtils
import app.viewmodel.ProfileSelectViewModel
import app.viewmodel.ShopperViewModel
import app.ui.widget.ViewUtils
import com.velvenex.android.R
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.shopper.ReviewUploadImgModel

class ReviewShopperActivity : BaseActivity() {
    /**
     * The binding is built by hand from the inflated layout, with no parent view. Being lazy, it
     * is first created when setContentView asks for binding.root.
     */
    val binding: ReviewShopperBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_review_shopper, null, false)
        // every child view is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        ReviewShopperBinding(
            view as ConstraintLayout,
            requireView(R.id.bottom),
            requireView(R.id.buyerName),
            requireView(R.id.check_name_not_display),
            requireView(R.id.check_name_text),
            requireView(R.id.des_star_rating),
            requireView(R.id.img_person),
            requireView(R.id.line),
            requireView(R.id.line_2),
            requireView(R.id.loading),
            requireView(R.id.order_id),
            requireView(R.id.recycle_view),
            requireView(R.id.review_edit),
            requireView(R.id.shopper_name),
            requireView(R.id.start_rating),
            requireView(R.id.submit),
            requireView(R.id.title),
            requireView(R.id.toolbar),
            requireView(R.id.upload_title)
        )
    }
    /**
     * Set once in onCreate. onActivityResult dereferences it with !!, so it relies on onCreate
     * having run first.
     */
    var imageAdapter: ReviewImageAdapter? = null
    /**
     * ViewModelProvider keys the instance to this activity, so it outlives configuration changes.
     * The factory hands it the application.
     */
    val shopperViewModel: ShopperViewModel by lazy {
        val factory = ShopperViewModel.ShopperViewModelFactory(application)
        ViewModelProvider(this, factory).get(ShopperViewModel::class.java)
    }
    val reviewViewModel: ProfileSelectViewModel by lazy {
        ViewModelProvider(this).get(ProfileSelectViewModel::class.java)
    }
    /**
     * After onCreate the two ids are never null: a missing extra falls back to INITIAL_VALUE,
     * which is 0.
     */
    var orderId: Long? = null
    var orderCode: String? = null
    var shopperId: Long? = null
    var shopperName: String? = null
    var shopperUrl: String? = null
    var buyerName: String? = null
    var editOrder: HistoryOrder? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        orderId = intent.getLongExtra("orderId", INITIAL_VALUE.toLong())
        orderCode = intent.getStringExtra("orderCode")
        shopperId = intent.getLongExtra("shopperId", INITIAL_VALUE.toLong())
        shopperName = intent.getStringExtra("shopperName")
        shopperUrl = intent.getStringExtra("shopperUrl")
        buyerName = intent.getStringExtra("buyerName")
        editOrder = intent.getParcelableExtra("orderEdit")
        binding.startRating.setEmptyDrawableRes(R.drawable.star_empty)
        binding.startRating.setFilledDrawableRes(R.drawable.star_filled)
        val uploadTitle = getString(R.string.review_shopper_upload_title)
        // The number 8 filled into the title is the same cap that onActivityResult enforces.
        binding.uploadTitle.text = String.format(uploadTitle, 8)
        // The same avatar drawable is used as placeholder and as error image, so it shows both
        // while the photo loads and when loading fails.
        DimenUtils.glideWith(this)
            .load(shopperUrl)
            .centerCrop()
            .placeholder(R.drawable.ic_avatar_11)
            .error(R.drawable.ic_avatar_11)
            .into(binding.imgPerson)
        val orderCodeString = getString(R.string.order_id)
        binding.orderId.text = String.format(orderCodeString, orderCode)
        val shopperNameString = getString(R.string.order_shopper)
        binding.shopperName.text = String.format(shopperNameString, shopperName)
        val imageList: MutableList<ReviewUploadImgModel> = mutableListOf()
        if (imageAdapter == null)
            imageAdapter = ReviewImageAdapter(imageList).apply {
                onPositionSelected = PickImageAction(this@ReviewShopperActivity)
            }
        // With 4 columns, the 8-image cap fills at most two rows.
        val layoutManager = GridLayoutManager(this, 4)
        binding.recycleView.apply {
            this.layoutManager = layoutManager
            this.adapter = imageAdapter
            addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(1)))
        }
        binding.toolbar.setOnBackButtonClickListener {
            onBackPressed()
        }
        // One callback class serves three roles, told apart by the second argument: 2 for rating
        // changes here, and 0 and 1 below for review success and errors.
        binding.startRating.setOnRatingChangeListener(ReviewShopperCallback(this, 2))
        // The handler flips the checked state itself, then refreshes the buyer-name label so it
        // matches.
        binding.checkNameNotDisplay.setOnClickListener {
            val button = binding.checkNameNotDisplay
            val isChecked = button.isChecked
            val newState = if (isChecked) false else true
            button.isChecked = newState
            updateBuyerNameDisplay()
        }
        ViewUtils.setClickAction(binding.submit, SubmitReviewAction(this))
        // Both observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed.
        shopperViewModel.repository.reviewSuccessLiveData.observe(this, ReviewShopperCallback(this, 0))
        shopperViewModel.repository.errorLiveData.observe(this, ReviewShopperCallback(this, 1))
        SetupHelper(this, binding.root)
        if (editOrder != null) {
            // The score is applied 200 ms later through the rating view's message queue. A review
            // without a score yields 0.
            binding.startRating.postDelayed({ binding.startRating.rating = editOrder?.review?.score ?: 0f }, 200)
            // A null flag counts as unchecked. The label refresh must come right after so the
            // shown name agrees with the box.
            binding.checkNameNotDisplay.isChecked = editOrder?.review?.is_cloak ?: false
            updateBuyerNameDisplay()
            binding.reviewEdit.setText(editOrder?.review?.comment ?: "")
            // With no stored images the list is empty, so nothing is added. Each stored URL
            // becomes one upload model.
            val images = editOrder?.review?.images?: listOf()

            imageAdapter!!.addImages(
                images.map {
                    ReviewUploadImgModel(
                        url = it
                    )
                }
            )
        }
    }

    /**
     * When checked, the label shows the fixed "not displayed" string. Otherwise it shows the
     * buyerName extra, which may be null.
     */
    fun updateBuyerNameDisplay() {
        if (binding.checkNameNotDisplay.isChecked) {
            binding.buyerName.text = getString(R.string.not_display_name)
        } else {
            binding.buyerName.text = buyerName
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // picked images are added while the adapter holds fewer than 8
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // A multi-image pick returns its URIs in clipData. A single pick returns one URI in
            // data.data and is handled by the else branch.
            val clipData: ClipData? = data?.clipData
            if (data != null && clipData != null) {
                val count = clipData.itemCount
                if (count > 0) {
                    var i = 0
                    // The count > 0 guard makes the do-while safe. The size check runs before
                    // every item: with 6 images held and 4 picked, two are added if each add grows
                    // images by one, and the loop stops before items 2 and 3.
                    do {
                        if (imageAdapter?.images?.size!! >= 8) {
                            break
                        }
                        val item = clipData.getItemAt(i)
                        val imageLink = mutableListOf(item.uri.toString())
                        imageAdapter!!.addImages(
                            imageLink.map {
                                ReviewUploadImgModel(it)
                            }
                        )
                        i ++
                    } while (i < count)
                }
            } else {
                // A single pick is added only while fewer than 8 images are held. Otherwise it is
                // dropped without notice.
                if (imageAdapter?.images?.size!! < 8) {
                    val uri = data?.data
                    val imageLink = mutableListOf(data?.data.toString())
                    imageAdapter!!.addImages(
                        imageLink.map {
                            ReviewUploadImgModel(it)
                        }
                    )
                    if (uri != null) {
                    }
                }
            }
        }
    }

    /**
     * When editing an existing review, back leaves at once with no confirmation.
     */
    override fun onBackPressed() {
        if (editOrder != null) {
            super.onBackPressed()
            return
        }
        // In a new review, back first asks for confirmation so a half-written review is not lost
        // silently.
        val confirmDialog = InfoDialogFragment.createWithButtons(
            getString(R.string.untitled_circle_fill_2),
            getString(R.string.review_shopper_back_dialog_title),
            getString(R.string.review_shopper_back_dialog_des),
            R.color.velvenex_red_light,
            getString(R.string.cancel),
            getString(R.string.confirm)
        )
        // Cancel only closes the dialog and keeps the user on the form.
        confirmDialog.leftListener = {
            confirmDialog.dismiss()
        }
        // super here is the base implementation, so the confirm button leaves the screen without
        // coming back through this override and reopening the dialog.
        confirmDialog.rightListener = {
            confirmDialog.dismiss()
            super.onBackPressed()
        }
        confirmDialog.show(supportFragmentManager, "check_exit")


    }

    companion object {
        /**
         * Default for the orderId and shopperId extras when the intent lacks them.
         */
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun createIntent(
            context: Context,
            orderId: Long,
            orderCode: String?,
            shopperId: Long,
            shopperName: String?,
            shopperUrl: String?,
            buyerName: String?
        ): Intent {
            // The keys match those read in onCreate. No "orderEdit" extra is set, so an intent
            // built here opens a new review, with the confirmation shown on back.
            val intent = Intent(context, ReviewShopperActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderCode", orderCode)
            intent.putExtra("shopperId", shopperId)
            intent.putExtra("shopperName", shopperName)
            intent.putExtra("shopperUrl", shopperUrl)
            intent.putExtra("buyerName", buyerName)
            return intent
        }
    }
}
