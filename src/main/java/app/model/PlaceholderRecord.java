/*
 * Realm model for the FontRM table, keyed by an integer id and read only through getters. Each
 * stored value has an alias accessor: fontKey (stored as font_key) is also returned by
 * getFontFileName, fontName by getName, and fontLineMultiplier by getLineSpacing.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * A font (FontRM): its font resource name (font_key), display name, line spacing, and whether it
 * is bold and premium.
 */
@RealmClass(name = "FontRM")
public class PlaceholderRecord extends RealmObject {
    @PrimaryKey
    public int id;
    @RealmField("font_key")
    public String fontKey;
    @RealmField("font_name")
    public String fontName;
    public boolean isPremium;
    /**
     * Stored as font_line_multiplier. getFontLineMultiplier and getLineSpacing both return this
     * same value.
     */
    @RealmField("font_line_multiplier")
    public float fontLineMultiplier;
    public boolean isBold;

    public float getFontLineMultiplier() {
        return this.fontLineMultiplier;
    }

    public float getLineSpacing() {
        return this.fontLineMultiplier;
    }

    public String getFontKey() {
        return this.fontKey;
    }

    public String getFontFileName() {
        return this.fontKey;
    }

    public int getId() {
        return this.id;
    }

    public String getFontName() {
        return this.fontName;
    }

    public String getName() {
        return this.fontName;
    }

    public boolean isPremium() {
        return this.isPremium;
    }

    public boolean isBold() {
        return this.isBold;
    }

    /**
     * The public no-argument constructor Realm requires. Context injection happens only when the
     * instance is a Realm proxy subclass.
     */
    public PlaceholderRecord() {

        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
