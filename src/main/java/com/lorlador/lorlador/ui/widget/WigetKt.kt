package com.lorlador.lorlador.ui.widget

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.text.DecimalFormat

/**
 * Widget functions
 *
 */
fun ViewGroup.inflate(id: Int): View =
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(id, this, false)

/**
 * Float visual formatting
 *
 * @return formated value
 */
fun Float.formatValue(): String = DecimalFormat("#.#").format(this)

/**
 * To Dp if needed
 *
 * @return value depending to the device density
 */
fun Float.pxToDp() = (this / Resources.getSystem().displayMetrics.density)

/**
 * To Px if needed
 *
 * @return value depending to the device density
 */
fun Float.dpToPx() = (this * Resources.getSystem().displayMetrics.density)

/**
 * Get float
 *
 * @param id float id
 */
fun Fragment.getFloat(id: Int) = TypedValue().let {
    // Resolves references through to the final value; throws if the id is missing or the fragment
    // is not attached.
    resources.getValue(id, it, true)
    // Reads the raw data as float bits, so this is only meaningful for float-typed resources.
    return@let it.float
}
