package com.zalrirel.ultimatequotes.DataModels

/** A font as the font list shows it; fontFile is its font resource's name. */
data class FontDM(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val fontFile: String,
    @JvmField val premium: Boolean
)
