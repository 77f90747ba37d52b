/*
 * Fits as a joinToString transform: each brand becomes its id's text, e.g. an id of 42 gives "42".
 */
package app.auth

import com.velvenex.android.model.view.CheckBoxModel

/**
 * Brand id as text, for logging the chosen brands.
 */
object BrandIdMapper : (CheckBoxModel) -> CharSequence {
    override fun invoke(brand: CheckBoxModel): CharSequence = brand.id.toString()
}
