package com.zalrirel.ultimatequotes.DataModels

/** An author as the screens show it. */
data class AuthorDM(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val bio: String?,
    @JvmField val isBlocked: Boolean
) {
    // The same value under the other name the biography reads it by.
    @JvmField val biography = bio
}
