/*
 * Holds the navigation arguments for the topic search result screen. The single String topic_id is
 * optional. fromBundle copies it into the arguments map when present, and the accessors and
 * equality methods read it from there.
 */
package app.feed;

import android.os.Bundle;

import java.util.HashMap;

public class TopicSearchResultFragmentArgs {
  public final HashMap arguments = new HashMap();

  public TopicSearchResultFragmentArgs() {
  }

  public static TopicSearchResultFragmentArgs fromBundle(Bundle bundle) {
    TopicSearchResultFragmentArgs __result = new TopicSearchResultFragmentArgs();
    bundle.setClassLoader(TopicSearchResultFragmentArgs.class.getClassLoader());
    // An absent key is accepted and leaves the map empty. Only a key that is explicitly mapped to
    // null throws.
    if (bundle.containsKey("topic_id")) {
      String topicId;
      topicId = bundle.getString("topic_id");
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topic_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("topic_id", topicId);
    }
    return __result;
  }

  /**
   * Returns null when the Bundle had no topic_id.
   */
  public String getTopicId() {
    return (String) arguments.get("topic_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TopicSearchResultFragmentArgs that = (TopicSearchResultFragmentArgs) object;
    if (arguments.containsKey("topic_id") != that.arguments.containsKey("topic_id")) {
      return false;
    }
    if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null id contributes 0, so a missing topic and an empty instance hash to the same value,
    // 31.
    result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TopicSearchResultFragmentArgs{"
        + "topicId=" + getTopicId()
        + "}";
  }
}
