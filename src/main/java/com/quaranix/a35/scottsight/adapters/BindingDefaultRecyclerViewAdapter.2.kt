package com.quaranix.a35.scottsight.adapters

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.a35.scottsight.BR
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import java.util.Locale

const val SEARCHABLE_TAG = "searchable"
const val CLICKABLE_TAG = "clickable"

private const val SHARED_RECYCLER_POOL_PROVIDER = -0x7d

private const val NESTED_RECYCLER_PARENT_OBJECT = -0x7e

/**
 * Returns -1 for a null or empty term; otherwise the first match, compared lowercase in the
 * default locale.
 */
private fun getIndexOfSearchTermFromString(
    stringToHighlight: String,
    searchTerm: String?
) = if (searchTerm == null || TextUtils.isEmpty(searchTerm)) -1 else stringToHighlight
    .lowercase(Locale.getDefault())
    .indexOf(searchTerm.lowercase(Locale.getDefault()))

/**
 * Initialised when this file's class loads, so BaseFlavorApplication.application must already be
 * set by then.
 */
private val highlightTextSpan =
    TextAppearanceSpan(BaseFlavorApplication.application, R.style.SearchTextHighlight)

internal fun highlightSearchTermIfFound(txtView: TextView, searchTerm: String?) = try {
    val indexOfSearchTermFromString =
        getIndexOfSearchTermFromString(txtView.text.toString(), searchTerm)
    // With no match, the text is reset to a plain string so a highlight left on a recycled view is
    // cleared.
    if (indexOfSearchTermFromString < 0) {
        txtView.text = txtView.text.toString()
    } else {
        val highlightedSpannableString = SpannableString(txtView.text.toString())
        // Span covers index to index plus term length, e.g. "Pump 12" with "mp" highlights 2 until
        // 4.
        highlightedSpannableString.setSpan(
            highlightTextSpan,
            indexOfSearchTermFromString,
            indexOfSearchTermFromString + (searchTerm?.length ?: 0),
            0
        )
        txtView.text = highlightedSpannableString
    }
} catch (ex: Exception) {
}

fun setupRecyclerView(
    view: RecyclerView,
    isHorizontal: Boolean,
    isGrid: Boolean = false,
    numColumns: Int = 0,
    spacing: Int = 0
) {
    if (isGrid) {
        // isGrid needs numColumns of at least 1, because GridLayoutManager rejects a span count
        // below 1.
        view.layoutManager = GridLayoutManager(view.context, numColumns)
    } else if (isHorizontal) {
        view.layoutManager = LinearLayoutManager(
            view.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    } else {
        view.layoutManager = LinearLayoutManager(
            view.context
        )
    }

    view.invalidateItemDecorations()

    if (!isGrid) {
        view.addItemDecoration(VerticalItemDecoration(verticalSpaceHeight = spacing))
    } else {
        view.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = numColumns,
                spacing = spacing,
                includeEdge = false,
                isGridLayout = true
            )
        )
    }
}

fun setRecyclerAdapterInfo(
    view: RecyclerView,
    iBindingRecyclerView: BindingDefaultRecyclerViewAdapter.IBindingRecyclerView?,
    list: ObservableArrayList<*>?,
    layoutId: Int = -1,
    bindingModelName: String? = null,
    bindingSearchTermName: String? = null,
    entryAnimation: Animation? = null
) {
    // A null list leaves the adapter and its current rows untouched.
    list ?: return

        // The view must already hold a BindingDefaultRecyclerViewAdapter; any other adapter makes
        // this cast throw.
        val adapter = view.adapter as BindingDefaultRecyclerViewAdapter
        val myldId = getBRIdForModelName(bindingModelName, view, layoutId)
        // -1 is passed when no model name was given.
        adapter.setIBindingRecyclerView(iBindingRecyclerView, layoutId, myldId ?: -1, entryAnimation)
        adapter.setList(list)
}

/*
    This function throws if the model name provided in a binding xml file can not
    be found in the BR archive
    This is to prevent/warn if the xml binding file is not the same name as in the xml file.
 */
fun getBRIdForModelName(bindingModelName: String?, view: View, layoutId: Int): Int? {
    var myldId: Int? = null
    if (bindingModelName != null) {
        try {
            // Reads BR's static int field with this name; the receiver is ignored for a static
            // field, and an empty match list throws here.
            myldId = BR::class.java.declaredFields.filter { it.name == bindingModelName }[0].getInt(0)
        } catch (ex: Exception) {
            throw Exception(
                "Binding Model $bindingModelName not found in BR file, confirm your layout file has a variable that matches this name at the top of the ${
                    view.context.resources.getResourceEntryName(
                        layoutId
                    )
                }"
            )
        }
    }
    // Null only when bindingModelName is null; an unknown name throws instead.
    return myldId
}
