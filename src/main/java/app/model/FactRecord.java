package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import app.model2.p0;

/**
 * Realm-stored fact state; c, j, z, r, o, v and a expose rating, completed, favorite, pinned,
 * date, read and id.
 */
public class FactRecord extends RealmObject implements p0 {

    public boolean completed;
    public boolean favorite;
    public boolean pinned;
    public boolean read;
    public String id;
    public float rating;
    public Date date;

    @Override
    public float c() {
        return this.rating;
    }

    @Override
    public boolean j() {
        return this.completed;
    }

    @Override
    public boolean z() {
        return this.favorite;
    }

    @Override
    public boolean r() {
        return this.pinned;
    }

    @Override
    public Date o() {
        return this.date;
    }

    @Override
    public boolean v() {
        return this.read;
    }

    @Override
    public String a() {
        return this.id;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Bits of defaults: 1 id, 2 favorite, 4 read, 8 completed, 16 rating, 32 pinned, 64 date.
     */
    public FactRecord(String id, boolean favorite, boolean read, boolean completed, float rating, boolean pinned, Date date, int defaults) {
        String recordId;
        // The id argument is never used; the id is empty with bit 1 and null otherwise, which the
        // check below rejects.
        if ((defaults & 1) != 0) {
            recordId = "";
        } else {
            recordId = null;
        }
        boolean isFavorite = (defaults & 2) != 0 ? false : favorite;
        boolean isRead = (defaults & 4) != 0 ? false : read;
        boolean isCompleted = (defaults & 8) != 0 ? false : completed;
        float recordRating = (defaults & 0x10) != 0 ? 0.0f : rating;
        boolean isPinned = (defaults & 0x20) != 0 ? false : pinned;
        // The date argument is also ignored; bit 64 gives the epoch, otherwise the date is null.
        Date recordDate = (defaults & 0x40) != 0 ? new Date(0L) : null;
        Intrinsics.checkNotNullParameter(recordId, "id");

        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(recordId);
        setFavorite(isFavorite);
        setRead(isRead);
        setCompleted(isCompleted);
        setRating(recordRating);
        setPinned(isPinned);
        setDate(recordDate);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public FactRecord() {
        // Mask 127 sets every default: empty id, all flags false, rating 0 and epoch date.
        this(null, false, false, false, 0.0f, false, null, 127);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
