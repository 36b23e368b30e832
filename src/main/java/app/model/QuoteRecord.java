package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

import app.model2.n0;

/**
 * A quote linking to a profile, label and fact record; a, y and c return id, text and count.
 */
public class QuoteRecord extends RealmObject implements n0 {

    public UserProfile profile;
    public String id;
    public String quote;
    public Integer count;
    public TextRecord label;
    public FactRecord fact;

    @Override
    public UserProfile g() {
        return this.profile;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public String y() {
        return this.quote;
    }

    @Override
    public Integer c() {
        return this.count;
    }

    @Override
    public TextRecord s() {
        return this.label;
    }

    @Override
    public FactRecord x() {
        return this.fact;
    }

    public void setProfile(UserProfile userProfile) {
        this.profile = userProfile;
    }

    public void setCount(Integer n) {
        this.count = n;
    }

    public void setFact(FactRecord blurRecord) {
        this.fact = blurRecord;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(TextRecord textRecord) {
        this.label = textRecord;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    /**
     * Every linked object is built with all default bits set, so none of them is null.
     */
    public QuoteRecord() {
        // Mask 63 sets all TextRecord defaults, giving empty id, text and subtitle, flagged and
        // highlighted true.
        TextRecord textRecord = new TextRecord(null, null, false, null, false, false, 63);
        // Mask 127 sets all FactRecord defaults, including a date of the epoch rather than null.
        FactRecord blurRecord = new FactRecord(null, false, false, false, 0.0f, false, null, 127);
        UserProfile userProfile = new UserProfile(0L, null, null, false, 15);
        Integer n = 0;
        // Both checks pass because the literal values are non-null empty strings.
        Intrinsics.checkNotNullParameter("", "id");
        Intrinsics.checkNotNullParameter("", "quote");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Setters run after the proxy context is bound so a managed instance stores through Realm.
        setId("");
        setQuote("");
        setLabel(textRecord);
        setFact(blurRecord);
        setProfile(userProfile);
        setCount(n);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


}
