package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

/**
 * A topic (TopicRM): its name (text), drawable name (image), whether the user follows it
 * (preferred), whether it is premium (checked) and unlocked (highlighted).
 */
@RealmClass(name = "TopicRM")
public class TextRecord extends RealmObject {
    @RealmField("isPremium")
    public boolean checked;
    public boolean preferred;
    @RealmField("isUnlocked")
    public boolean highlighted;
    @PrimaryKey
    public String id;
    public String image;
    public String text;

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isPreferred() {
        return this.preferred;
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Bits of defaults: 1 id, 2 text, 4 preferred, 8 image, 16 checked, 32 highlighted.
     */
    public TextRecord(String id, String text, boolean preferred, String image, boolean checked, boolean highlighted, int defaults) {
        String recordId;
        String recordText;
        // The id, text and image are each empty with its bit set and the given value
        // otherwise.
        String recordImage = image;
        if ((defaults & 1) != 0) {
            recordId = "";
        } else {
            recordId = id;
        }
        if ((defaults & 2) != 0) {
            recordText = "";
        } else {
            recordText = text;
        }
        // Setting bit 4 or bit 32 forces that flag to true, not false as the other defaults do.
        if ((defaults & 4) != 0) {
            preferred = true;
        }
        if ((defaults & 8) != 0) {
            recordImage = "";
        }
        if ((defaults & 16) != 0) {
            checked = false;
        }
        if ((defaults & 32) != 0) {
            highlighted = true;
        }
        // Without bits 1 and 2, a null id or text given makes these checks throw.
        Intrinsics.checkNotNullParameter(recordId, "id");
        Intrinsics.checkNotNullParameter(recordText, "text");

        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(recordId);
        setText(recordText);
        setPreferred(preferred);
        setImage(recordImage);
        setChecked(checked);
        setHighlighted(highlighted);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getText() {
        return this.text;
    }

    public String getName() {
        return this.text;
    }

    public TextRecord() {
        // Mask 63 yields empty strings, preferred and highlighted true, checked false.
        this(null, null, false, null, false, false, 63);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
