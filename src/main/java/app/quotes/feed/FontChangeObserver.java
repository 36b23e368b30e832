/*
 * Forwards LiveData updates to the FontAdapter held as owner, which must be a FontAdapter or the
 * cast fails. Kind 1 saves the new font id in preferences before refreshSelection reads it back;
 * kind 0 stores the theme id and rebinds every row.
 */
package app.quotes.feed;

import androidx.lifecycle.Observer;

import app.format.FormatPreferences;

// kind 0: the selected theme id changed; kind 1: the selected font id changed
public final class FontChangeObserver<T> implements Observer {
    public final Object owner;
    public final int kind;

    public FontChangeObserver(int kind, Object owner) {
        this.kind        = kind;
        this.owner       = owner;
    }

    @Override
    public final void onChanged(Object o) {
        int kind =this.kind;

        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            } else {
                Integer integer = (Integer) o;
                FormatPreferences preferences = ((FontAdapter) owner).getPreferences();
                preferences.setFontId(integer);
                ((FontAdapter) owner).refreshSelection();
                return;
            }
        } else {
            Integer integer = (Integer) o;
            FontAdapter adapter = (FontAdapter)owner;

            adapter.selectedThemeId = integer;
            ((FontAdapter) owner).notifyDataSetChanged();
            return;
        }
    }
}
