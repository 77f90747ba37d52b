/*
 * Builds an empty-state panel from widget_empty_view, reading a title, two descriptions, an icon
 * and button texts from XML attributes and pushing them into the inflated children once, during
 * construction. All setup runs only when an AttributeSet is supplied, so binding exists only for
 * views inflated from layout XML. Each text child goes through bindText, which hides it when its
 * string is empty, and a boolean attribute decides whether the button row is shown. Clicks on that
 * row go to a ClickDispatcher given this view, while setOnButtonClickListener just stores a
 * callback in buttonClickListener.
 */
package com.velvenex.android.utility.customview.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.base.ClickDispatcher
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import app.auth2.DialogMainBinding
import app.ui.widget.hide
import app.ui.widget.show

class EmptyView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? =null
): LinearLayout(context,attr,0){

    /**
     * Assigned only inside the attr != null branch, so reading it on an instance created in code
     * without attributes throws UninitializedPropertyAccessException.
     */
    lateinit var binding : DialogMainBinding

    /**
     * These fields hold the values read from the attributes; assigning them later does not change
     * the child views, which are filled once in init.
     */
    var title = ""
    var description = ""
    var description2 = ""
    /**
     * -1 marks "no icon": it is both the default passed to getResourceId and the value the icon
     * check compares against.
     */
    var iconResId = -1
    var iconButtonText = ""
    var buttonText = ""
    private var showButton = false
    @JvmField
    var buttonClickListener: (() -> Unit)? = null
    companion object {
        const val ZERO = 0
    }
    init {
        if (attr != null) {
            // Inflating with attachToRoot false returns the layout root rather than this, and the
            // cast to LinearLayoutCompat below needs that root; addView then attaches it.
            val view = LayoutInflater.from(context).inflate(R.layout.widget_empty_view,this,false);
            addView(view)
            // Look up the required child views; a missing one aborts with its resource name
            val des = ViewBindings.findChildViewById<CustomTextView>(view, R.id.des)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.des))
            val des2 = ViewBindings.findChildViewById<CustomTextView>(view, R.id.des2)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.des2))
            val icButton = ViewBindings.findChildViewById<CustomTextView>(view, R.id.ic_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ic_button))
            val img = ViewBindings.findChildViewById<CustomImageView>(view, R.id.img)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img))
            val layoutButton = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.layout_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_button))
            val textButton = ViewBindings.findChildViewById<CustomTextView>(view, R.id.text_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_button))
            val titleView = ViewBindings.findChildViewById<CustomTextView>(view, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
            binding = DialogMainBinding(view as LinearLayoutCompat, des, des2, icButton, img, layoutButton, textButton, titleView)
            //Get value property
            val typedArray = context.obtainStyledAttributes(attr,R.styleable.EmptyView)
            // The raw numbers are positions in the R.styleable.EmptyView array, so adding or
            // renaming an attribute in that styleable can shift them and pair the wrong value with
            // each field.
            title = typedArray.getString(6) ?: ""
            description = typedArray.getString(4) ?: ""
            description2 = typedArray.getString(5) ?: ""
            iconResId = typedArray.getResourceId(2, -1)
            iconButtonText = typedArray.getString(0) ?: ""
            buttonText =  typedArray.getString(1) ?: ""
            showButton =  typedArray.getBoolean(3,false)
            //Bind text
            (binding.eighthView as CustomTextView).bindText(title)
            (binding.secondView as CustomTextView).bindText(description)
            (binding.thirdView as CustomTextView).bindText(description2)
            (binding.fourthView as CustomTextView).bindText(iconButtonText)
            (binding.seventhView as CustomTextView).bindText(buttonText)
            // Bind button
            setShowButton(showButton)
            // Bind icon
            val image = binding.fifthView as CustomImageView
            // When the icon attribute is absent, getResourceId returns -1, so the image is hidden
            // instead of being given an invalid resource.
            if(iconResId != -1){
                image.show()
                image.setImageResource(iconResId)
            }else {
                image.hide()
            }

            //set Listener
            (binding.sixthView as LinearLayoutCompat).setOnClickListener(ClickDispatcher(this));

            // The TypedArray stays open until every value above has been read, and must be
            // recycled once it is no longer needed.
            typedArray.recycle()
        }
    }

    private fun setShowButton(show:Boolean){
        if(show){
            (binding.sixthView as LinearLayoutCompat).show()
        }else{
            (binding.sixthView as LinearLayoutCompat).hide()
        }
    }

    /**
     * This is a member extension, usable only inside this class. Null or empty text hides the
     * view, so an attribute left out of the XML removes its row instead of showing a blank line.
     */
    fun AppCompatTextView.bindText(text: String?){
        if(text.isNullOrEmpty()){
            hide()
        }else{
            show()
            this.text = text
        }
    }

    fun setOnButtonClickListener(listener: () -> Unit){
        this.buttonClickListener = listener
    }
}
