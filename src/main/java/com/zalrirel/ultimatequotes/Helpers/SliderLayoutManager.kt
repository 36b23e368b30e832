/*
 * Lays out a horizontal carousel whose items shrink and fade the farther they are from the center,
 * with a LinearSnapHelper settling an item in the middle. Scaling is applied again after every
 * layout pass and every horizontal scroll step. When scrolling goes idle, the child nearest the
 * center is found and its layout position is passed to callback. recyclerView is set in
 * onAttachedToWindow and must be set before any scroll state change arrives.
 */
package com.zalrirel.ultimatequotes.Helpers

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.lockscreen2.IndexCallback
import kotlin.math.abs
import kotlin.math.sqrt

class SliderLayoutManager(context: Context?) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    /** Told the position of the item that stops in the middle after a scroll. */
    var callback: IndexCallback? = null

    lateinit var recyclerView: RecyclerView

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // If the orientation has been switched to vertical, no horizontal scroll is consumed.
        return if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            applyCenterScaling()
            scrolled
        } else {
            0
        }
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        recyclerView = view!!
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        super.onAttachedToWindow(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        applyCenterScaling()
    }

    fun applyCenterScaling() {
        // The layout width is used as the full width, so center is half of it.
        val center: Float = (width / 2.0f)
        val len: Int = childCount
        for (i in 0 until len) {
            val child: View = getChildAt(i)!!
            val childCenter: Float =
                (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            val difference: Float = abs(center - childCenter)
            val maxScale = 1f
            val scaleDrop = 0.66f
            // Scale and alpha fall off with the square root of the distance as a fraction of the
            // width. For example, with width 1000 and a child 250 px off center, sqrt(0.25) = 0.5,
            // so the scale is 1 - 0.33 = 0.67 and the alpha is 0.5.
            val scale =  maxScale - sqrt((difference / width).toDouble()).toFloat() * scaleDrop
            child.alpha = 1f - sqrt((difference / width).toDouble()).toFloat()
            if(!scale.isInfinite()) {
                child.scaleX = scale
                child.scaleY = scale
            }
        }

    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerViewCenterX = ((recyclerView.right - recyclerView.left) / 2 + recyclerView.left)
            // The search starts at the view's width, so with no children the position stays
            // NO_POSITION and that value still reaches callback.
            var minDistance = recyclerView.width
            var position = RecyclerView.NO_POSITION
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenterX =
                    getDecoratedLeft(child) + ((getDecoratedRight(child) - getDecoratedLeft(child)) / 2)
                val newDistance = abs(childCenterX - recyclerViewCenterX)
                // Strict less-than keeps the earlier child on a tie.
                if (newDistance < minDistance) {
                    minDistance = newDistance
                    position = recyclerView.getChildLayoutPosition(child)
                }
            }
            Log.d("MESAJLARIM", "Posiiton Called $position")
            callback?.onIndexSelected(position)
        }
    }



}
