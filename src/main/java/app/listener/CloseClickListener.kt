/*
 * The private constructor takes both values, but each public one sets exactly one of them, so
 * onClick picks its branch from which one is set.
 */
package app.listener

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.velvenex.android.module.main.home.SearchActivity

/**
 * Built for a dialog, a click closes it; built for a context (the search bar), a click opens the
 * search screen.
 */
class CloseClickListener private constructor(private val dialog: DialogFragment?, private val context: Context?) :
    View.OnClickListener {

    constructor(dialog: DialogFragment) : this(dialog, null)

    constructor(context: Context) : this(null, context)

    override fun onClick(v: View) {
        if (dialog != null) {
            dialog.dismiss()
        } else {
            // Non-null here, as the only constructor that leaves dialog null sets context.
            context!!.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
