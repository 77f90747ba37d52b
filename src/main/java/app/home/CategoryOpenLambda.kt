/*
 * Opens the category screen for a tapped category, passing the whole model as the "item" extra.
 * putExtra needs CategoryModel to be a type it can put into an Intent.
 */
package app.home

import android.content.Intent
import com.velvenex.android.model.home.CategoryModel
import com.velvenex.android.module.main.home.CategoryActivity

class CategoryOpenLambda(private val fragment: HomeFragment) :
    (CategoryModel, Int) -> Unit {
    override fun invoke(item: CategoryModel, position: Int) {
        val context = fragment.requireContext()
        val intent = Intent(context, CategoryActivity::class.java)
        intent.putExtra("item", item)
        context.startActivity(intent)
    }
}
