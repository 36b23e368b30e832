package com.zalrirel.ultimatequotes.DataModels

/** A topic as the topic lists show it; selected is whether the user follows it. */
data class TopicDM(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val imageName: String?,
    @JvmField val isPremium: Boolean,
    @JvmField val isUnlocked: Boolean,
    @JvmField var selected: Boolean
) {
    // The same values under the other names the screens read them by.
    @JvmField val topicId = id
    /**
     * These aliases sit in the body, so equals, hashCode, copy and toString leave them out.
     */
    @JvmField val topicName = name
    @JvmField val iconName = imageName
}
