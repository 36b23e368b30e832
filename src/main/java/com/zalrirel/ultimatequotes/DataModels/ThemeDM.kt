package com.zalrirel.ultimatequotes.DataModels

/** A background theme as the theme list shows it; imageName is its drawable's name. */
data class ThemeDM(
    @JvmField val id: Int,
    @JvmField val imageName: String,
    @JvmField val darkBackground: Boolean,
    @JvmField val premium: Boolean
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    @JvmField var selected: Boolean = false
    @JvmField val themeId = id
}
