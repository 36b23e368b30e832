package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

import app.model2.t0;

/**
 * Realm-stored text; b, l, p, a, f and i return checked, flagged, highlighted, id, subtitle and
 * text.
 */
public class TextRecord extends RealmObject implements t0 {
    public boolean checked;
    public boolean flagged;
    public boolean highlighted;
    public String id;
    public String subtitle;
    public String text;

    @Override
    public boolean b() {
        return this.checked;
    }

    @Override
    public boolean l() {
        return this.flagged;
    }

    @Override
    public boolean p() {
        return this.highlighted;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public String f() {
        return this.subtitle;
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

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Bits of defaults: 1 id, 2 text, 4 flagged, 8 subtitle, 16 checked, 32 highlighted.
     */
    public TextRecord(String id, String text, boolean flagged, String subtitle, boolean checked, boolean highlighted, int defaults) {
        String recordId;
        String recordText;
        // The id, text and subtitle arguments are never used; each is empty with its bit set and
        // null otherwise.
        String recordSubtitle = null;
        if ((defaults & 1) != 0) {
            recordId = "";
        } else {
            recordId = null;
        }
        if ((defaults & 2) != 0) {
            recordText = "";
        } else {
            recordText = null;
        }
        // Setting bit 4 or bit 32 forces that flag to true, not false as the other defaults do.
        if ((defaults & 4) != 0) {
            flagged = true;
        }
        if ((defaults & 8) != 0) {
            recordSubtitle = "";
        }
        if ((defaults & 16) != 0) {
            checked = false;
        }
        if ((defaults & 32) != 0) {
            highlighted = true;
        }
        // Id and text must come from bits 1 and 2, otherwise they are null and these checks throw.
        Intrinsics.checkNotNullParameter(recordId, "id");
        Intrinsics.checkNotNullParameter(recordText, "text");

        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(recordId);
        setText(recordText);
        setFlagged(flagged);
        setSubtitle(recordSubtitle);
        setChecked(checked);
        setHighlighted(highlighted);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String i() {
        return this.text;
    }

    public TextRecord() {
        // Mask 63 yields empty strings, flagged and highlighted true, checked false.
        this(null, null, false, null, false, false, 63);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
