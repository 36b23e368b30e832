/*
 * Exercises RealmMigrationHelper against the bundled seed data: creating the encrypted user
 * database, the queries the screens run, syncing user choices after an update, and migrating an
 * older schema. Every Realm opened through `open()` is recorded and closed after each test, and
 * the static `RealmState.initialized` flag is reset. The expected ids and names depend on the
 * seed's contents: 12 quotes, with author 3 being "Lao Tzu".
 */
package app.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;

import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.EmptyRecord;
import app.model.FactRecord;
import app.model.QuoteRecord;
import app.model.TextRecord;
import app.model.UserProfile;
import app.quote.action.QuoteMapper;
import app.quote.action.QuoteStore;
import app.realm.migration.RealmMigrationHelper;
import app.realm.migration.ThemeRealmMigration;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

@RunWith(RobolectricTestRunner.class)
public class QuoteDatabaseTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Realms that open() handed out, closed together in closeRealms even when an assertion failed
     * partway.
     */
    private final List<Realm> opened = new ArrayList<>();

    @After
    public void closeRealms() {
        for (Realm realm : opened) realm.close();
        // The flag is static, so without this reset it would carry over into the next test.
        RealmState.initialized = false;
    }

    private Realm open() {
        // Every test database is reached through the helper, which creates default.realm from the
        // seed when it is first used.
        Realm realm = new RealmMigrationHelper(app).getRealmInstance();
        opened.add(realm);
        return realm;
    }

    /**
     * Looks up a quote by primary key; the result is null when no quote has that id.
     */
    private static QuoteRecord quote(Realm realm, String id) {
        return realm.where(QuoteRecord.class).equalTo("id", id).findFirst();
    }

    private static TextRecord topic(Realm realm, String id) {
        return realm.where(TextRecord.class).equalTo("id", id).findFirst();
    }

    /**
     * Keeps the result order, so assertions on these lists also check sorting.
     */
    private static List<String> ids(List<QuoteRecord> quotes) {
        List<String> ids = new ArrayList<>();
        for (QuoteRecord quote : quotes) ids.add(quote.getId());
        return ids;
    }

    @Test
    public void firstStartCreatesTheUserDatabaseFromTheSeedAndLaterStartsReuseIt() {
        Realm realm = open();
        assertTrue(new File(app.getFilesDir(), "default.realm").exists());
        List<QuoteRecord> quotes = realm.where(QuoteRecord.class).findAll();
        assertEquals(12, quotes.size());
        // Every rating lies in [0, 1), and more than one distinct value must appear, so the quotes
        // cannot all share one rank.
        Set<Float> ranks = new HashSet<>();
        for (QuoteRecord quote : quotes) {
            float rank = quote.getUserData().getRating();
            assertTrue(rank >= 0 && rank < 1);
            ranks.add(rank);
        }
        assertTrue(ranks.size() > 1);
        float rankOfFirst = quote(realm, "1").getUserData().getRating();
        // The encryption key is kept under `realm_key` in realm_helper_prefs; it must exist after
        // the first open.
        String key = app.getSharedPreferences("realm_helper_prefs", Context.MODE_PRIVATE).getString("realm_key", null);
        assertNotNull(key);
        realm.close();

        Realm again = open();
        // Quote 1 keeps the exact same rating, which shows the second start reused the file rather
        // than reseeding it and drawing new ranks.
        assertEquals(rankOfFirst, quote(again, "1").getUserData().getRating(), 0f);
        again.close();
        assertEquals(key, app.getSharedPreferences("realm_helper_prefs", Context.MODE_PRIVATE).getString("realm_key", null));
        // Opening the same default file with a 64-byte key made here, instead of the stored key,
        // must fail with RealmFileException.
        RealmConfiguration otherKey = new RealmConfiguration.Builder().encryptionKey(new byte[64]).schemaVersion(12).build();
        assertThrows(RealmFileException.class, () -> Realm.getInstance(otherKey));
    }

    @Test
    public void theScreensQueriesFindTheRightQuotes() {
        Realm realm = open();
        // Setup for the queries: quote 9 marked read, topic 2 unfollowed, author 3 blocked, and
        // bookmarks on quotes 2 and 5 at 1000 ms and 2000 ms, so 5 is the newer one.
        realm.executeTransaction(r -> {
            quote(r, "9").getUserData().setRead(true);
            topic(r, "2").setPreferred(false);
            r.where(UserProfile.class).equalTo("id", 3L).findFirst().setBlocked(true);
            FactRecord older = quote(r, "2").getUserData();
            older.setBookmarked(true);
            older.setBookmarkDate(new Date(1000));
            FactRecord newer = quote(r, "5").getUserData();
            newer.setBookmarked(true);
            newer.setBookmarkDate(new Date(2000));
        });

        // HomeFragmentNew: unseen quotes of followed topics, highest rank first, by unblocked authors
        RealmQuery<QuoteRecord> home = realm.where(QuoteRecord.class)
                .beginGroup().equalTo("userData.seen", false).and().equalTo("topic.preferred", true).endGroup()
                .sort("rank", Sort.DESCENDING);
        // The author condition is appended after the sort, as a second call site would add it;
        // isNotNull drops quotes with no author before the blocked flag is checked.
        home.and().beginGroup().isNotNull("author").and().equalTo("author.blocked", false).endGroup();
        // Quote 9 is missing because it was marked read; the rest are ordered by rank, highest
        // first.
        assertEquals(Arrays.asList("3", "1", "4", "2", "5"), ids(home.findAll()));

        // BookmarkFragmentNew: newest bookmark first
        assertEquals(Arrays.asList("5", "2"), ids(realm.where(QuoteRecord.class).equalTo("userData.bookmarked", true)
                .sort("userData.bookmarkTime", Sort.DESCENDING).findAll()));

        // TopicSearchResultFragment: one topic's quotes by unblocked authors
        RealmQuery<QuoteRecord> topicQuotes = realm.where(QuoteRecord.class).equalTo("topic.id", "3");
        // No group is needed here: consecutive conditions combine with AND, and with no sort the
        // ids come back as 1, 3, 4.
        topicQuotes.and().isNotNull("author").equalTo("author.blocked", false);
        assertEquals(Arrays.asList("1", "3", "4"), ids(topicQuotes.findAll()));

        // BlockedAuthorsFragment and SearchAuthorsFragment
        List<UserProfile> blocked = realm.where(UserProfile.class).equalTo("blocked", true).findAll();
        // Only author 3 was blocked in the transaction, so exactly one author is returned.
        assertEquals(1, blocked.size());
        assertEquals("Lao Tzu", blocked.get(0).getName());
        // Sorted by name ascending, so Confucius comes before Seneca.
        List<UserProfile> unblocked = realm.where(UserProfile.class).equalTo("blocked", false).sort("name", Sort.ASCENDING).findAll();
        assertEquals("Confucius", unblocked.get(0).getName());
        assertEquals("Seneca", unblocked.get(1).getName());

        // SearchFragment: a lowercased text in quote, topic, author name or bio, by unblocked authors
        for (String text : new String[]{"seneca", "heart", "nature"}) {
            // Each term is matched case-insensitively against the quote text, the topic text, and
            // the author's name and bio, then limited to unblocked authors.
            RealmQuery<QuoteRecord> search = realm.where(QuoteRecord.class).beginGroup()
                    .contains("quote", text, Case.INSENSITIVE).or()
                    .contains("topic.text", text, Case.INSENSITIVE).or()
                    .contains("author.name", text, Case.INSENSITIVE).or()
                    .contains("author.bio", text, Case.INSENSITIVE).endGroup();
            search.and().beginGroup().isNotNull("author").and().equalTo("author.blocked", false).endGroup();
            List<String> found = ids(search.findAll());
            // "seneca" must find quotes 1 to 3, "heart" only quote 6, and "nature" nothing among
            // unblocked authors; the term is passed as the assertion message, so a failure names
            // which term failed.
            assertEquals(text, text.equals("seneca") ? Arrays.asList("1", "2", "3") : text.equals("heart") ? Arrays.asList("6") : Arrays.asList(), found);
        }

        // The quote is loaded through QuoteStore and mapped to the parcelable QuoteDM that the
        // screens pass around.
        QuoteDM dm = new QuoteMapper().mapQuote(new QuoteStore(realm).findQuoteById("6"));
        assertEquals("Confucius", dm.author.name);
        assertEquals("Love", dm.topic.name);
        assertFalse(dm.topic.selected);
        Parcel parcel = Parcel.obtain();
        dm.writeToParcel(parcel, 0);
        // The read position must go back to the start, or createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        // The round trip must produce an equal object, so writeToParcel, CREATOR and equals have
        // to cover the same fields.
        assertEquals(dm, QuoteDM.CREATOR.createFromParcel(parcel));
        // Quote 10 has no author, and the mapper gives a null author instead of failing.
        assertEquals(null, new QuoteMapper().mapQuote(quote(realm, "10")).author);
    }

    @Test
    public void syncAfterAnUpdateCarriesTopicChoicesTheShareUnlockAndSeenFlags() {
        Realm realm = open();
        String seedText = quote(realm, "1").getQuote();
        realm.executeTransaction(r -> {
            topic(r, "2").setPreferred(false);
            quote(r, "5").getUserData().setRead(true);
            // The quote text is changed locally so the sync can be shown to restore the seed's
            // text while keeping the user's flags.
            quote(r, "1").setQuote("text of the old seed");
        });
        realm.close();
        // Both share flags are set, and after the sync topic 20 must be highlighted.
        app.getSharedPreferences("in_app_reward_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_share_made", true).putBoolean("is_share_rewarded", true).commit();

        new RealmMigrationHelper(app).syncRealms();
        // Part of the sync finishes through the main looper, so it is drained before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Realm synced = open();
        // The unfollowed topic stays unfollowed and an untouched topic stays followed, so the
        // user's topic choices survive the sync.
        assertFalse(topic(synced, "2").isPreferred());
        assertTrue(topic(synced, "1").isPreferred());
        assertTrue(topic(synced, "20").isHighlighted());
        assertTrue(quote(synced, "5").getUserData().isRead());
        assertFalse(quote(synced, "6").getUserData().isRead());
        // Quote content comes from the new seed, not from the user's copy.
        assertEquals(seedText, quote(synced, "1").getQuote());
        // The temporary populated.realm copy of the seed is deleted once the sync is done.
        assertFalse(new File(app.getFilesDir(), "populated.realm").exists());
    }

    @Test
    public void syncWithoutAnOldDatabaseMakesTheUserDatabaseFromTheSeed() {
        RealmMigrationHelper helper = new RealmMigrationHelper(app);
        // With no old database (null), the migration fills the user database from the seed alone.
        helper.migrateRealms(Realm.getInstance(helper.getPopulatedConfig()), null);
        assertFalse(new File(app.getFilesDir(), "populated.realm").exists());
        assertEquals(12, open().where(QuoteRecord.class).findAll().size());
    }

    @Test
    public void anOlderSchemaVersionIsMigrated() throws IOException {
        // Writes an old.realm at schema version 7 with the old classes and one topic, user-data,
        // quote and theme row, so that later steps have data to migrate.
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "old.realm"))) {
            out.write("{\"realm\":1,\"schemaVersion\":7}\n"
                    + "{\"class\":\"TopicRM\",\"fields\":{\"id\":\"STRING\",\"text\":\"STRING?\",\"image\":\"STRING?\",\"preferred\":\"BOOLEAN\",\"isPremium\":\"BOOLEAN\"},\"primaryKey\":\"id\"}\n"
                    + "{\"class\":\"AuthorRM\",\"fields\":{\"id\":\"INTEGER\",\"name\":\"STRING?\",\"bio\":\"STRING?\",\"blocked\":\"BOOLEAN\"},\"primaryKey\":\"id\"}\n"
                    + "{\"class\":\"QuoteUserDataRM\",\"fields\":{\"id\":\"STRING\",\"liked\":\"BOOLEAN\",\"seen\":\"BOOLEAN\",\"bookmarked\":\"BOOLEAN\",\"rank\":\"FLOAT\"},\"primaryKey\":\"id\"}\n"
                    + "{\"class\":\"QuoteRM\",\"fields\":{\"id\":\"STRING\",\"quote\":\"STRING?\",\"topic\":\"OBJECT:TopicRM\",\"userData\":\"OBJECT:QuoteUserDataRM\",\"author\":\"OBJECT:AuthorRM\"},\"primaryKey\":\"id\"}\n"
                    + "{\"class\":\"ThemeRM\",\"fields\":{\"id\":\"INTEGER\",\"theme_name\":\"STRING\",\"isWhite\":\"BOOLEAN\",\"isPremium\":\"BOOLEAN\"},\"primaryKey\":\"id\"}\n"
                    + "{\"class\":\"FontRM\",\"fields\":{\"id\":\"INTEGER\",\"font_key\":\"STRING\",\"font_name\":\"STRING\",\"isPremium\":\"BOOLEAN\"},\"primaryKey\":\"id\"}\n"
                    + "{\"@class\":\"TopicRM\",\"id\":\"1\",\"text\":\"Life\",\"image\":\"topic_life\",\"preferred\":true,\"isPremium\":false}\n"
                    + "{\"@class\":\"QuoteUserDataRM\",\"id\":\"1\",\"liked\":true,\"seen\":true,\"bookmarked\":false,\"rank\":0.5}\n"
                    + "{\"@class\":\"QuoteRM\",\"id\":\"1\",\"quote\":\"Q\",\"topic\":\"1\",\"userData\":\"1\",\"author\":null}\n"
                    + "{\"@class\":\"ThemeRM\",\"id\":0,\"theme_name\":\"no_theme\",\"isWhite\":true,\"isPremium\":false}\n");
        }
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder().name("old.realm").schemaVersion(12);
        RealmConfiguration withoutMigration = builder.build();
        // The current schema version (12) cannot open the version-7 file without a migration.
        assertThrows(RealmMigrationNeededException.class, () -> Realm.getInstance(withoutMigration));

        // With ThemeRealmMigration the same file opens at version 12, and the assertions below
        // describe what the migration adds, renames and removes.
        Realm realm = Realm.getInstance(builder.migration(new ThemeRealmMigration()).build());
        opened.add(realm);
        assertEquals(12, realm.getVersion());
        QuoteRecord quote = quote(realm, "1");
        // The new rank field reads as 0 on the old quote.
        assertEquals(Integer.valueOf(0), quote.getRank());
        // The old `liked` value (true) is read back through isFavorite.
        assertTrue(quote.getUserData().isFavorite());
        // A new date field defaults to the epoch, and a new highlighted flag defaults to false.
        assertEquals(new Date(0), quote.getUserData().getDate());
        assertFalse(quote.getTopic().isHighlighted());
        // isWhite is dropped from ThemeRM, while the theme row itself is still readable through
        // EmptyRecord with its name kept.
        assertFalse(realm.getSchema().get("ThemeRM").hasField("isWhite"));
        assertEquals("no_theme", realm.where(EmptyRecord.class).equalTo("id", 0).findFirst().getThemeName());
    }
}
