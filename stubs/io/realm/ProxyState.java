package io.realm;

import java.util.List;

import io.realm.internal.Row;

/** Stand-in for Realm's ProxyState: the realm and row a model proxy reads and writes. */
public final class ProxyState<E extends RealmModel> {
    private E model;
    public BaseRealm realm;
    public Row row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    public boolean constructionFinished;

    public ProxyState() {
    }

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm() {
        return excludeFields;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return !constructionFinished;
    }

    public void setConstructionFinished() {
        constructionFinished = true;
    }

    /** Throws unless the value is an object of an open file that a link can point at. */
    public void checkValidObject(RealmModel value) {
        // Realm also throws when the object belongs to a different Realm, but this stub does not
        // check that.
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
    }
}
