package com.quaranix.a35.scottsight.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves verticalSpaceHeight pixels below each row of a list.
 */
class VerticalItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = verticalSpaceHeight
    }
}

/**
 * Spreads spacing pixels evenly between the columns and rows of a grid of spanCount columns;
 * includeEdge also spaces the outer edges. Without isGridLayout every item counts as one column.
 */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int,
                                private val includeEdge: Boolean, private val isGridLayout: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val columns = if (isGridLayout) spanCount else 1
        val column = position % columns
        if (includeEdge) {
            outRect.left = spacing - column * spacing / columns
            outRect.right = (column + 1) * spacing / columns
            if (position < columns) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / columns
            outRect.right = spacing - (column + 1) * spacing / columns
            if (position >= columns) outRect.top = spacing
        }
    }
}
