/*
 * Carries one quote with its topic, user data, optional author and like count, and writes them all
 * to a Parcel so the quote can travel in a Bundle. writeToParcel and CREATOR must keep the same
 * fields in the same order, since the Parcel holds no names. The alias fields point to the same
 * objects as id, quote and userData, so a change made through userData's var fields shows under
 * every alias.
 */
package com.zalrirel.ultimatequotes.DataModels

import android.os.Parcel
import android.os.Parcelable

/** A quote as the screens show it (QuoteMapper makes it from a QuoteRM record). */
data class QuoteDM(
    @JvmField val id: String,
    @JvmField val quote: String,
    @JvmField val topic: TopicDM,
    @JvmField val userData: QuoteUserDataDM,
    @JvmField val author: AuthorDM?,
    @JvmField var likeCount: String = "0"
) : Parcelable {
    // The same values under the other names the screens read them by.
    @JvmField val quoteId = id
    @JvmField val text = quote
    @JvmField val quoteText = quote
    @JvmField val title = quote
    @JvmField val status = userData
    @JvmField val userState = userData
    @JvmField val fact = userData
    @JvmField val quoteStatus = userData
    @JvmField val quoteData = userData

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(quote)
        dest.writeString(topic.id)
        dest.writeString(topic.name)
        dest.writeString(topic.imageName)
        // Three flags go as one array; the reader fills a BooleanArray(3), and Parcel needs the
        // two lengths to match.
        dest.writeBooleanArray(booleanArrayOf(topic.isPremium, topic.isUnlocked, topic.selected))
        dest.writeString(userData.id)
        dest.writeBooleanArray(booleanArrayOf(userData.liked, userData.seen, userData.bookmarked))
        // A 0 or 1 marker tells the reader whether author fields follow; without an author nothing
        // more is written for it.
        dest.writeInt(if (author == null) 0 else 1)
        if (author != null) {
            dest.writeLong(author.id)
            dest.writeString(author.name)
            dest.writeString(author.bio)
            dest.writeInt(if (author.isBlocked) 1 else 0)
        }
        dest.writeString(likeCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuoteDM> {
            override fun createFromParcel(source: Parcel): QuoteDM {
                val id = source.readString()!!
                val quote = source.readString()!!
                val topicId = source.readString()!!
                val topicName = source.readString()!!
                val topicImage = source.readString()
                val topicFlags = BooleanArray(3).also { source.readBooleanArray(it) }
                val topic = TopicDM(topicId, topicName, topicImage, topicFlags[0], topicFlags[1], topicFlags[2])
                val userDataId = source.readString()!!
                val userFlags = BooleanArray(3).also { source.readBooleanArray(it) }
                val userData = QuoteUserDataDM(userDataId, userFlags[0], userFlags[1], userFlags[2])
                // Arguments are read left to right, matching the write order of id, name, bio and
                // the blocked flag, which comes back true only for 1.
                val author = if (source.readInt() == 0) null
                else AuthorDM(source.readLong(), source.readString()!!, source.readString(), source.readInt() == 1)
                return QuoteDM(id, quote, topic, userData, author, source.readString()!!)
            }

            override fun newArray(size: Int): Array<QuoteDM?> = arrayOfNulls(size)
        }
    }
}
