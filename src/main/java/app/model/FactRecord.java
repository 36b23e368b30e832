/*
 * Realm model for the QuoteUserDataRM table: the user's flags for one quote, keyed by a string id.
 * Several Java names differ from their stored names and have alias accessors. favorite is stored
 * as liked and read by both isFavorite and isLiked, pinned is stored as isLockScreenSeen, rating
 * as rank, and seen is read by both isRead and getRead. The masked constructor picks a default for
 * each argument whose bit is set. The no-argument constructor, which Realm needs, routes through
 * it with every bit set.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * A quote's user data (QuoteUserDataRM): liked, seen, bookmarked (with its time), lock-screen seen
 * and the random rank.
 */
@RealmClass(name = "QuoteUserDataRM")
public class FactRecord extends RealmObject {

    public boolean bookmarked;
    @RealmField("liked")
    public boolean favorite;
    @RealmField("isLockScreenSeen")
    public boolean pinned;
    public boolean seen;
    @PrimaryKey
    public String id;
    @RealmField("rank")
    public float rating;
    /**
     * Both setDate and setBookmarkDate write this field, and getDate reads it.
     */
    public Date bookmarkTime;

    public float getRating() {
        return this.rating;
    }

    public boolean isBookmarked() {
        return this.bookmarked;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public Date getDate() {
        return this.bookmarkTime;
    }

    public boolean isRead() {
        return this.seen;
    }

    public boolean getRead() {
        return this.seen;
    }

    public boolean isLiked() {
        return this.favorite;
    }

    public void setBookmarkDate(Date date) {
        this.bookmarkTime = date;
    }

    public String getId() {
        return this.id;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        this.seen = read;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setDate(Date date) {
        this.bookmarkTime = date;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    /**
     * Bits of defaults: 1 id, 2 favorite, 4 read, 8 bookmarked, 16 rating, 32 pinned, 64 date.
     */
    public FactRecord(String id, boolean favorite, boolean read, boolean bookmarked, float rating, boolean pinned, Date date, int defaults) {
        String recordId;
        // The id is empty with bit 1 and the given id otherwise, which the check below requires
        // to be non-null.
        if ((defaults & 1) != 0) {
            recordId = "";
        } else {
            recordId = id;
        }
        // Each flag falls back to false, and the rating to 0, when its bit is set. For example,
        // with defaults 2 and favorite true, false is still stored.
        boolean isFavorite = (defaults & 2) != 0 ? false : favorite;
        boolean isRead = (defaults & 4) != 0 ? false : read;
        boolean isBookmarked = (defaults & 8) != 0 ? false : bookmarked;
        float recordRating = (defaults & 0x10) != 0 ? 0.0f : rating;
        boolean isPinned = (defaults & 0x20) != 0 ? false : pinned;
        // Bit 64 gives the epoch, otherwise the given date.
        Date recordDate = (defaults & 0x40) != 0 ? new Date(0L) : date;
        Intrinsics.checkNotNullParameter(recordId, "id");

        // Only Realm proxy subclasses pass this check. The same check recurs after the setters and
        // again in the no-argument constructor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(recordId);
        setFavorite(isFavorite);
        setRead(isRead);
        setBookmarked(isBookmarked);
        setRating(recordRating);
        setPinned(isPinned);
        setDate(recordDate);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public FactRecord() {
        // 127 is 1+2+4+8+16+32+64, so every bit is set. The null id and date are replaced by ""
        // and the epoch before the id check runs, and all flags and the rating become false and 0.
        this(null, false, false, false, 0.0f, false, null, 127);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
