/*
 * Tests several behaviours of one loaded class. drf defines DeepRecursiveFunction afresh from its
 * class bytes and builds an instance with an int or an Object argument. call then invokes a public
 * method by name, and get reads the public field block, where the instance keeps its state. Each
 * test picks its own constructor argument and methods. Together they cover Room migration
 * registration, a read-only view of versions, completing a deferred from a purchases response,
 * filtering neighbouring content URLs, and turning a key/value cursor into a map.
 */
package com.drasalor.vpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.billingclient.api.*;
import com.google.android.gms.ads.internal.client.zzdw;
import com.google.android.gms.internal.measurement.zzhf;

import java.util.*;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLog;

// Robolectric leaves kotlin.* out of its sandbox: the class is defined again inside it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepRecursiveFunctionTest {
    /**
     * Each call reads the class file again and defines it in a new child loader, so every instance
     * gets its own Class object and its own statics; classes it refers to are looked up through
     * the test's loader.
     */
    static Object drf(Class<?> argType, Object arg) throws Exception {
        byte[] b = kotlin.DeepRecursiveFunction.class.getResourceAsStream("DeepRecursiveFunction.class").readAllBytes();
        // defineClass is protected, so an anonymous subclass calls it from a field initializer and
        // the field hands the class out; a null name lets the bytes supply the name.
        Class<?> c = new ClassLoader(DeepRecursiveFunctionTest.class.getClassLoader()) {
            final Class<?> it = defineClass(null, b, 0, b.length);
        }.it;
        // Throws NoSuchMethodException unless a public constructor takes exactly argType;
        // int.class selects a primitive int parameter, not Integer.
        return c.getConstructor(argType).newInstance(arg);
    }

    static Object get(Object holder) throws Exception {
        // getField finds only public fields, including inherited ones.
        return holder.getClass().getField("block").get(holder);
    }

    static Object call(Object target, String name, Object... args) throws Exception {
        // Takes the first public method with that name, whatever its parameters, and throws
        // NoSuchElementException when there is none.
        return Arrays.stream(target.getClass().getMethods()).filter(m -> m.getName().equals(name)).findFirst().get().invoke(target, args);
    }

    /**
     * The body does nothing: only the start and end versions matter to the registration under
     * test.
     */
    static Migration migration(int start, int end) {
        return new Migration(start, end) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
            }
        };
    }

    @Test
    public void migrationsByStartThenEnd() throws Exception {
        Object holder = drf(int.class, 8);
        Migration oneTwo = migration(1, 2);
        Migration later = migration(1, 3);
        // The cast to Object passes the array as the single varargs argument instead of spreading
        // it into four; 1→3 appears twice, with the copy named later at the end.
        call(holder, "addMigrations", (Object) new Migration[] {migration(1, 3), migration(2, 3), oneTwo, later});
        // block maps each start version to a TreeMap keyed by end version.
        Map<Integer, TreeMap<Integer, Migration>> byStart = (Map) get(holder);
        assertEquals(Set.of(1, 2), byStart.keySet());
        // The inner TreeMap keeps end versions sorted, so 2 comes before 3 although 1→3 was added
        // first.
        assertEquals(List.of(2, 3), new ArrayList<>(byStart.get(1).keySet()));
        assertSame(oneTwo, byStart.get(1).get(2));
        // The second 1→3 replaced the first under the same key.
        assertSame(later, byStart.get(1).get(3));
        // The replacement is also reported, as the first ROOM log entry.
        assertTrue(ShadowLog.getLogsForTag("ROOM").get(0).msg.startsWith("Overriding migration"));
    }

    @Test
    public void registeredVersionsView() throws Exception {
        Object holder = drf(int.class, 0);
        Set<Object> versions = (Set) call(holder, "getRegisteredVersions");
        ((Set) get(holder)).add("2.1");
        // A change made to block after the set was taken shows through it, so the set is a live
        // view rather than a snapshot.
        assertTrue(versions.contains("2.1"));
        // The view refuses writes.
        assertThrows(UnsupportedOperationException.class, () -> versions.add("3"));
    }

    @Test
    public void purchasesResponseCompletesDeferred() throws Exception {
        // A deferred with no parent job.
        CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);
        call(drf(Object.class, deferred), "onQueryPurchasesResponse", zzbk.zzl, List.of());
        // getCompleted throws while the deferred is still active, so onQueryPurchasesResponse must
        // complete it before returning.
        PurchasesResult result = (PurchasesResult) deferred.getCompleted();
        assertTrue(result.getPurchasesList().isEmpty());
    }

    @Test
    public void neighbouringUrls() throws Exception {
        Object request = drf(int.class, 12);
        // The list has an empty string and a null between two URLs; the next call passes no list
        // at all.
        call(request, "setNeighboringContentUrls", Arrays.asList("https://a.test", "", null, "https://b.test"));
        call(request, "setNeighboringContentUrls", (Object) null);
        zzdw builder = (zzdw) get(request);
        // Only the two non-empty entries stay, in order, and the later null call left them
        // unchanged.
        assertEquals(List.of("https://a.test", "https://b.test"), builder.zzi);
        call(request, "setNeighboringContentUrls", List.of());
        // An empty list clears zzi.
        assertTrue(builder.zzi.isEmpty());
    }

    /**
     * Serves rows as a two-column key/value cursor, runs queryToMap on a fresh instance built
     * around the provider, and checks that the cursor was closed afterwards.
     */
    static Map<?, ?> query(zzhf provider, Object[][] rows) throws Exception {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of("key", "value"));
        cursor.setResults(rows);
        // Registers the cursor with the shadow of provider.zzc for provider.zzd, so a query there
        // returns these rows.
        shadowOf(provider.zzc).setCursor(provider.zzd, cursor);
        Map<?, ?> map = (Map) call(drf(Object.class, provider), "queryToMap");
        assertTrue(cursor.isClosed());
        return map;
    }

    @Test
    public void settingsCursorToMap() throws Exception {
        zzhf provider = new zzhf(RuntimeEnvironment.getApplication().getContentResolver(), Uri.parse("content://s/x"));
        // Key a appears twice; rows are read in order and the later value 3 overwrites 1, giving
        // {a=3, b=2}.
        Map<?, ?> small = query(provider, new Object[][] {{"a", "1"}, {"b", "2"}, {"a", "3"}});
        assertTrue(small instanceof ArrayMap);
        assertEquals(Map.of("a", "3", "b", "2"), new HashMap<>(small));
        // No rows give an empty map, and query still checks that the cursor was closed.
        assertEquals(Map.of(), query(provider, new Object[0][]));
    }
}
