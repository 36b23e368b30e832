/*
 * Realm model for the QuoteRM table, keyed by a string id. It links one quote text to a
 * UserProfile author, a TextRecord topic and a FactRecord of user data, with getFact as an alias
 * of getUserData. The no-argument constructor gives a new quote empty id and text, rank 0, and
 * default-built linked objects, so its links start non-null.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

/**
 * A quote (QuoteRM) linking to its author, topic and user data.
 */
@RealmClass(name = "QuoteRM")
public class QuoteRecord extends RealmObject {

    public UserProfile author;
    @PrimaryKey
    public String id;
    public String quote;
    public Integer rank;
    public TextRecord topic;
    public FactRecord userData;

    public UserProfile getAuthor() {
        return this.author;
    }

    public String getId() {
        return this.id;
    }

    public String getQuote() {
        return this.quote;
    }

    public Integer getRank() {
        return this.rank;
    }

    public TextRecord getTopic() {
        return this.topic;
    }

    public FactRecord getUserData() {
        return this.userData;
    }

    public FactRecord getFact() {
        return this.userData;
    }

    public void setAuthor(UserProfile userProfile) {
        this.author = userProfile;
    }

    public void setRank(Integer n) {
        this.rank = n;
    }

    public void setUserData(FactRecord userData) {
        this.userData = userData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTopic(TextRecord textRecord) {
        this.topic = textRecord;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public QuoteRecord() {
        // Mask 63 sets all TextRecord defaults, giving empty id, text and image, preferred and
        // highlighted true.
        TextRecord textRecord = new TextRecord(null, null, false, null, false, false, 63);
        // Mask 127 replaces all seven FactRecord arguments: empty id, every flag false, rating 0
        // and the date at the epoch.
        FactRecord userData = new FactRecord(null, false, false, false, 0.0f, false, null, 127);
        // With 15 every UserProfile bit is set, so its null name and bio never reach that
        // constructor's null checks.
        UserProfile userProfile = new UserProfile(0L, null, null, false, 15);
        Integer n = 0;
        // Both checks are given the literal "", so they always pass.
        Intrinsics.checkNotNullParameter("", "id");
        Intrinsics.checkNotNullParameter("", "quote");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The values are set through the setters only after the proxy context has been injected.
        setId("");
        setQuote("");
        setTopic(textRecord);
        setUserData(userData);
        setAuthor(userProfile);
        setRank(n);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


}
