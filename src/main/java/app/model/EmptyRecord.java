/*
 * Realm model for the ThemeRM table, keyed by an integer id. The name is stored under theme_name,
 * and getThemeName, getImageName and getImage all return that one field.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * A background theme (ThemeRM): its id, drawable name and whether it is premium.
 */
@RealmClass(name = "ThemeRM")
public class EmptyRecord extends RealmObject {
    @PrimaryKey
    public int id;
    @RealmField("theme_name")
    public String themeName;
    public boolean isPremium;

    /**
     * Realm needs a public no-argument constructor. The instanceof check is true only for
     * Realm-generated proxy subclasses, so a plain instance skips the context injection.
     */
    public EmptyRecord() {

        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return this.id;
    }

    public String getThemeName() {
        return this.themeName;
    }

    public String getImageName() {
        return this.themeName;
    }

    public String getImage() {
        return this.themeName;
    }

    public boolean isPremium() {
        return this.isPremium;
    }
}
