/*
 * Steps a Realm schema forward one version at a time. Each block checks the running oldV, applies
 * that version's changes and advances oldV, so one call from any old version falls through every
 * later block in order. For example, from version 7 it removes isWhite, adds the two font fields,
 * adds rank, adds the lock screen and bookmark fields, and finally adds isUnlocked. newVersion is
 * never read, and the chain stops after the step from 11. equals treats any RealmMigration as
 * equal and hashCode is constant, so separately created instances, such as those in the helper's
 * constructor and in migrateRealms, compare equal.
 */
package app.realm.migration;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class ThemeRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        long oldV = oldVersion;
        FieldAttribute primaryKey = FieldAttribute.PRIMARY_KEY;
        FieldAttribute required = FieldAttribute.REQUIRED;
        RealmSchema schema = realm.getSchema();
        // Versions 0 and 1 are lifted to 2, so ThemeRM is created for them as well.
        if (oldV < 2) {
            oldV = 2;
        }

        if (oldV == 2) {
            RealmObjectSchema themeList = schema.create("ThemeRM")
                    .addField("id", Integer.TYPE, new FieldAttribute[]{primaryKey})
                    .addField("theme_name", String.class, new FieldAttribute[]{required});
            Class booleanType = Boolean.TYPE;
            themeList.addField("isWhite", booleanType).addField("isPremium", booleanType);
            oldV++;
        }

        if (oldV == 3) {
            oldV++;
        }

        if (oldV == 4) {
            RealmObjectSchema topicsList = schema.get("TopicRM");
            topicsList.addField("isPremium", Boolean.TYPE);
            // there is no schema version 5
            oldV = 6;
        }

        if (oldV == 6) {
            schema.create("FontRM")
                    .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY).addField("font_key", String.class, required)
                    .addField("font_name", String.class, required).addField("isPremium", Boolean.TYPE);
            oldV++;
        }

        if (oldV == 7) {
            RealmObjectSchema themeList = schema.get("ThemeRM");
            themeList.removeField("isWhite");
            oldV++;
        }

        if (oldV == 8) {
            RealmObjectSchema fontsList = schema.get("FontRM");
            fontsList.addField("font_line_multiplier", Float.TYPE).addField("isBold", Boolean.TYPE);
            oldV++;
        }
        if (oldV == 9) {
            RealmObjectSchema quotesList = schema.get("QuoteRM");
            quotesList.addField("rank", Integer.TYPE, new FieldAttribute[]{required});
            oldV++;
        }
        if (oldV == 10) {
            RealmObjectSchema userDataList = schema.get("QuoteUserDataRM");
            userDataList.addField("isLockScreenSeen", Boolean.TYPE, new FieldAttribute[]{required})
                    .addField("bookmarkTime", Date.class, new FieldAttribute[]{required});
            oldV++;
        }
        // The last step does not advance oldV, since no later block reads it.
        if (oldV == 11) {
            RealmObjectSchema topicsList = schema.get("TopicRM");
            topicsList.addField("isUnlocked", Boolean.TYPE);
        }
    }

    @Override
    public int hashCode() {
        return 37;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RealmMigration;
    }
}
