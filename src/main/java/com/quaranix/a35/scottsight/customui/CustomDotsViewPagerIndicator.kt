/*
 * Builds a row of dot images inside a caller-supplied ViewGroup and then swaps drawables to mark
 * one dot as selected. The dots are added to that ViewGroup, not to this LinearLayout.
 * showCircularViewPagerIndicator must run first because it creates mDots; calling
 * selectPagerIndicator before it throws.
 */
package com.quaranix.a35.scottsight.customui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

class CustomDotsViewPagerIndicator @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_ATTR
) : LinearLayout(mContext, attrs, defStyleAttr) {
    /**
     * Upper bound for selectPagerIndicator; positions at or above it are ignored.
     */
    private var mTotalDots = 0
    private lateinit var mDots: Array<ImageView?>

    companion object {
        private val TAG = "scs_" + "CustomDotsViewPagerIndicator"
        private const val DEFAULT_STYLE_ATTR = 0
    }

    fun showCircularViewPagerIndicator(
        viewGroup: ViewGroup,
        totalDots: Int,
        drawableDotRes: Int,
        indicatorMargin: Rect
    ) {
        mTotalDots = totalDots
        // Each call replaces the array, and the dots from an earlier call stay in their parent.
        mDots = arrayOfNulls(totalDots)

        for (i in 0 until totalDots) {
            mDots[i] = ImageView(mContext)
            mDots[i] ?. setImageDrawable(ContextCompat.getDrawable(mContext, drawableDotRes))
            val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                /* left = */ indicatorMargin.left,
                /* top = */ indicatorMargin.top,
                /* right = */ indicatorMargin.right,
                /* bottom = */ indicatorMargin.bottom
            )
            // Every dot gets the same margins from the Rect.
            viewGroup.addView(mDots[i], params)
        }
    }

    fun selectPagerIndicator(selectPosition: Int, selectDrawableRes: Int, unSelectDrawableRes: Int) {
        // With 3 dots, position 1 makes dot 1 selected and dots 0 and 2 unselected, while position
        // 3 changes nothing.
        if (selectPosition < mTotalDots) {
            val selectDrawable = ContextCompat.getDrawable(mContext, selectDrawableRes)
            // All unselected dots share this single drawable instance.
            val unSelectDrawable = ContextCompat.getDrawable(mContext, unSelectDrawableRes)
            mDots[selectPosition] ?. setImageDrawable(selectDrawable)
            for (i in 0 until mTotalDots) {
                if (i != selectPosition)
                    mDots[i] ?. setImageDrawable(unSelectDrawable)
            }
        }
    }
}
