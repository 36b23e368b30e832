/*
 * Navigation directions for the action from the blocked-authors screen to the biography screen,
 * carrying an optional authorId in a key-value map. getArguments copies authorId into a Bundle
 * only when it is present. Equality, hashing and text form read it through getAuthorId.
 */
package app.feed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrirel.ultimatequotes.R;

import java.util.HashMap;

public class ActionBlockedAuthorsFragmentToBiography implements NavDirections {

    public final HashMap values = new HashMap();

    public ActionBlockedAuthorsFragmentToBiography() {
    }

    public ActionBlockedAuthorsFragmentToBiography(BlockedAuthorsArgsEmpty args) {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // An absent key leaves the Bundle empty rather than writing a default.
        if (values.containsKey("authorId")) {
            long authorId = (long) values.get("authorId");
            __outBundle.putLong("authorId", authorId);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_blockedAuthorsFragment_to_biography;
    }

    public long getAuthorId() {
        return (long) values.get("authorId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionBlockedAuthorsFragmentToBiography that = (ActionBlockedAuthorsFragmentToBiography) object;
        // Two instances are equal only when both have or both lack authorId and the values match.
        if (values.containsKey("authorId") != that.values.containsKey("authorId")) {
            return false;
        }
        if (getAuthorId() != that.getAuthorId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits by xoring its halves, then mixes in a fixed constant.
        // For authorId 5 the first step gives 31 + 5 = 36.
        result = 31 * result + (int) (getAuthorId() ^ (getAuthorId() >>> 32));
        result = 31 * result + 2131361853;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionBlockedAuthorsFragmentToBiography(actionId=")
                .append(R.id.action_blockedAuthorsFragment_to_biography).append("){authorId=")
                .append(getAuthorId())
                .append("}")
                .toString();
    }
}
