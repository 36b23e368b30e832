package com.zalrirel.ultimatequotes.DataModels

/** A quote's user data as the screens show and change it. */
data class QuoteUserDataDM(
    @JvmField val id: String,
    @JvmField var liked: Boolean,
    @JvmField var seen: Boolean,
    @JvmField var bookmarked: Boolean
) {
    /**
     * Another name for seen. Reading or writing read reads or writes seen.
     */
    var read: Boolean
        get() = seen
        set(value) {
            seen = value
        }
}
