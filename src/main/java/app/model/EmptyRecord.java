package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import app.model2.r0;

/**
 * Field-less Realm object; a, n and b always return 0, null and false.
 */
public class EmptyRecord extends RealmObject implements r0 {
    public EmptyRecord() {

        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public String n() {
        return null;
    }

    @Override
    public boolean b() {
        return false;
    }
}
