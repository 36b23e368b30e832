/*
 * Shows a drawable that Glide has loaded as the background of the ConstraintLayout passed in,
 * ignoring any transition.
 */
package com.zalrirel.ultimatequotes.Activities

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BackgroundTarget(private val layout: ConstraintLayout): CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        layout.background = resource
    }
    /**
     * Clearing the load leaves the last background in place instead of resetting it.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

}
