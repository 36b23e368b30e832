package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

/**
 * An author (AuthorRM): name, biography and whether the user blocked them.
 */
@RealmClass(name = "AuthorRM")
public class UserProfile extends RealmObject {

    @PrimaryKey
    public long id;
    public String name;
    public String bio;
    public boolean blocked;


    /**
     * Each bit of defaults replaces one argument: 1 userId, 2 name, 4 bio, 8 blocked; name and bio
     * are the given ones when their bit is clear.
     */
    public UserProfile(long userId, String name, String bio, boolean blocked, int defaults) {
        String profileName;
        String profileBio = "";
        if ((defaults & 1) != 0) {
            userId = 0L;
        }
        if ((defaults & 2) != 0) {
            profileName = "";
        } else {
            profileName = name;
        }
        if ((defaults & 4) == 0) {
            profileBio = bio;
        }
        if ((defaults & 8) != 0) {
            blocked = false;
        }
        // With bits 2 and 4 unset, a null name or bio given makes these checks throw.
        Intrinsics.checkNotNullParameter(profileName, "name");
        Intrinsics.checkNotNullParameter(profileBio, "bio");
        // Binds the Realm context when this is a managed proxy, before the setters run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setUserId(userId);
        setName(profileName);
        setBio(profileBio);
        setBlocked(blocked);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public UserProfile() {
        // Mask 15 sets all four defaults: id 0, empty name and bio, not blocked.
        this(0L, null, null, false, 15);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return this.id;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    public String getBio() {
        return this.bio;
    }

    public String getBiography() {
        return this.bio;
    }

    public String getDescription() {
        return this.bio;
    }

    public String getName() {
        return this.name;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setUserId(long userId) {
        this.id = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

}
