package com.zalrirel.ultimatequotes.Helpers

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import o.a0.b.m_2
import kotlin.math.abs
import kotlin.math.sqrt

class SliderLayoutManager protected constructor() : LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false) {

    lateinit var recyclerView: RecyclerView

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Scaling is applied after every horizontal scroll; it returns zero when the orientation
        // is not horizontal.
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
        // Runs before super.onAttachedToWindow, on the recycler view just stored.
        m_2().a(recyclerView)
        super.onAttachedToWindow(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        applyCenterScaling()
    }

    fun applyCenterScaling() {
        // p is used as the full width, so center is half of it.
        val center: Float = (p / 2.0f)
        val len: Int = y()
        for (i in 0 until len) {
            val child: View = x(i)!!
            val childStart: Float =
                (D(child) + G(child)) / 2.0f
            val difference: Float = abs(center - childStart)
            val d0 = 1f
            val d1 = 0.66f
            // Scale drops by the square root of the distance ratio times 0.66, for example a ratio
            // of 0.25 gives 1 - 0.5 × 0.66 = 0.67.
            val scale =  d0 - sqrt((difference / p).toDouble()).toFloat() * d1
            // Alpha uses the same ratio without the factor, so 0.25 gives 0.5.
            child.alpha = 1f - sqrt((difference / p).toDouble()).toFloat()
            // Guards against a zero width, where the division yields an infinite scale.
            if(!scale.isInfinite()) {
                child.scaleX = scale
                child.scaleY = scale
            }
        }

    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerViewCenterX = ((recyclerView.right - recyclerView.left) / 2 + recyclerView.left)
            // Starting at the full width means a child only wins if it lies closer than that to
            // the center.
            var minDistance = recyclerView.width
            var position = RecyclerView.NO_POSITION
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenterX =
                    D(child) + ((G(child) - D(child)) / 2)
                // Picks the child whose center is nearest the view's horizontal center.
                val newDistance = abs(childCenterX - recyclerViewCenterX)
                if (newDistance < minDistance) {
                    minDistance = newDistance
                    position = recyclerView.K(child)
                }
            }
            Log.d("MESAJLARIM", "Posiiton Called $position")
            throw NullPointerException()
        }
    }



}
