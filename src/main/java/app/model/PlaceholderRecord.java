package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import app.model2.l0;

/**
 * Realm object with no fields; every accessor returns a fixed zero, false or null value.
 */
public class PlaceholderRecord extends RealmObject implements l0 {

    @Override
    public float e() {
        return 0.0f;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public String q() {
        return null;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean t() {
        return false;
    }

    public PlaceholderRecord() {

        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
