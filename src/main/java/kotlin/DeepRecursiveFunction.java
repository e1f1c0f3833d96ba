/*
 * Wraps one object in the block field and serves it through many unrelated callback and helper
 * interfaces, with each method casting block to the one type it needs. The constructor chosen
 * decides what block holds: the int constructor makes a HashMap, HashSet,
 * WindowInsetsCompat.Builder, zzdw request builder or null depending on the code passed in, and
 * the Object constructor stores the given object. A method only works on an instance built for it;
 * on any other instance the cast throws ClassCastException, or a call on a null block throws
 * NullPointerException.
 */
package kotlin;

import android.app.Application;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.content.res.FontResourcesParserCompat;
import com.drasalor.compat.TypefaceCompatBaseImpl$StyleExtractor;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.migration.Migration;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResult;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.ads.internal.client.zzdw;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.BaseGmsClient$BaseConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient$BaseOnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient$ConnectionProgressReportCallbacks;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.ads.zzamk;
import com.google.android.gms.internal.ads.zzamp;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzcbl;
import com.google.android.gms.internal.appset.zzc;
import com.google.android.gms.internal.appset.zzd;
import com.google.android.gms.internal.appset.zzg;
import com.google.android.gms.internal.appset.zzo;
import com.google.android.gms.internal.consent_sdk.zzby;
import com.google.android.gms.internal.consent_sdk.zzdo;
import com.google.android.gms.internal.consent_sdk.zzdr;
import com.google.android.gms.internal.measurement.zzhf;
import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzlh;
import com.google.android.gms.measurement.internal.zzlo;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlinx.coroutines.CompletableDeferred;

public final class DeepRecursiveFunction implements TypefaceCompatBaseImpl$StyleExtractor, zzamk, BaseGmsClient$ConnectionProgressReportCallbacks, BaseGmsClient$BaseConnectionCallbacks, RemoteCall, zzdo, zzlo, Factory {
    /**
     * Volatile, so an instance written here by one thread is seen fully by other threads that read
     * it.
     */
    public static volatile DeepRecursiveFunction INSTANCE;
    /**
     * Typed as Object because its real type depends on the constructor, and every method below
     * casts it.
     */
    public Object block;

    public DeepRecursiveFunction() {
    }

    /**
     * Code 8 gives a HashMap for addMigrations, 12 a zzdw builder, 11 null, 6 a
     * WindowInsetsCompat.Builder, and any other code a HashSet for getRegisteredVersions. For
     * example, new DeepRecursiveFunction(3) holds an empty HashSet.
     */
    public DeepRecursiveFunction(int i) {
        if (i != 6) {
            if (i == 8) {
                this.block = new HashMap();
                return;
            } else if (i != 11) {
                if (i != 12) {
                    this.block = new HashSet();
                    return;
                }
                // The new builder starts with this fixed string in its zzd list, and
                // addNetworkExtrasBundle can take it out again.
                zzdw requestBuilder = new zzdw();
                this.block = requestBuilder;
                requestBuilder.zzd.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            } else {
                this.block = null;
                return;
            }
        }
        // All three SDK branches create the same builder type, so the version check does not
        // change the result.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.block = new WindowInsetsCompat.Builder();
        } else if (sdkInt >= 29) {
            this.block = new WindowInsetsCompat.Builder();
        } else {
            this.block = new WindowInsetsCompat.Builder();
        }
    }

    public DeepRecursiveFunction(Object obj) {
        this.block = obj;
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave a method that declares none,
     * rethrown as itself without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(GmsClient gmsClient, Object obj) {
        try {
            zzd appSetClient = (zzd) gmsClient;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
            zzg service = (zzg) appSetClient.getService();
            Parcelable request = new zza(null, null);
            zzo callback = new zzo(taskCompletionSource);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            // reading the field makes sure zzc is initialized
            int i = zzc.$r8$clinit;
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                service.zza.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Indexes migrations by start version, then by end version in a TreeMap, so the end versions
     * for one start stay sorted. If a second migration has the same start and end, for example two
     * 1-to-2 migrations, it replaces the first and a ROOM warning is logged. Requires block to be
     * the HashMap from code 8.
     */
    public void addMigrations(Migration... migrations) {
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            HashMap migrationsByStart = (HashMap) this.block;
            TreeMap migrationsByEnd = (TreeMap) migrationsByStart.get(Integer.valueOf(startVersion));
            if (migrationsByEnd == null) {
                migrationsByEnd = new TreeMap();
                migrationsByStart.put(Integer.valueOf(startVersion), migrationsByEnd);
            }
            int endVersion = migration.endVersion;
            Migration existing = (Migration) migrationsByEnd.get(Integer.valueOf(endVersion));
            if (existing != null) {
                StringBuilder sb = new StringBuilder("Overriding migration ");
                sb.append(existing);
                sb.append(" with ");
                sb.append(migration);
                Log.w("ROOM", sb.toString());
            }
            migrationsByEnd.put(Integer.valueOf(endVersion), migration);
        }
    }

    /**
     * Stores the bundle in the builder's zzb under the AdMobAdapter class name. A true
     * "_emulatorLiveAds" flag also removes the string that constructor code 12 added to zzd, and a
     * false or missing flag leaves it in place.
     */
    public void addNetworkExtrasBundle(Bundle bundle) {
        zzdw requestBuilder = (zzdw) this.block;
        requestBuilder.getClass();
        String name = AdMobAdapter.class.getName();
        Bundle networkExtras = requestBuilder.zzb;
        networkExtras.putBundle(name, bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((zzdw) this.block).zzd.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Locks the set only while creating the wrapper. The result is a read-only view, not a copy,
     * so later changes to the set show through it.
     */
    public Set getRegisteredVersions() {
        Set unmodifiableSet;
        synchronized (((Set) this.block)) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.block);
        }
        return unmodifiableSet;
    }

    @Override
    public Object get() {
        return this.block;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzdo
    public Object zzb() {
        return new zzby((Application) ((zzdr) this.block).zzb());
    }

    @Override // androidx.core.graphics.TypefaceCompatBaseImpl$StyleExtractor
    public int getWeight(Object obj) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) obj).getWeight();
    }

    @Override // androidx.core.graphics.TypefaceCompatBaseImpl$StyleExtractor
    public boolean isItalic(Object obj) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) obj).isItalic();
    }

    /**
     * Both connection callbacks pass straight through to the wrapped ConnectionCallbacks.
     */
    @Override // com.google.android.gms.common.internal.BaseGmsClient$BaseConnectionCallbacks
    public void onConnected() {
        ((ConnectionCallbacks) this.block).onConnected();
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient$BaseConnectionCallbacks
    public void onConnectionSuspended(int i) {
        ((ConnectionCallbacks) this.block).onConnectionSuspended(i);
    }

    /**
     * Completes the deferred with the billing result and purchase list together. A later call
     * cannot change a deferred that is already complete.
     */
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        ((CompletableDeferred) this.block).complete(new PurchasesResult(billingResult, list));
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient$ConnectionProgressReportCallbacks
    public void onReportServiceBinding(ConnectionResult connectionResult) {
        if (connectionResult.zzb == 0) {
            BaseGmsClient baseGmsClient = (BaseGmsClient) this.block;
            baseGmsClient.getRemoteService(null, baseGmsClient.getScopes());
        } else {
            BaseGmsClient$BaseOnConnectionFailedListener failedListener = ((BaseGmsClient) this.block).zzx;
            if (failedListener != null) {
                failedListener.onConnectionFailed(connectionResult);
            }
        }
    }

    /**
     * A null list is logged and leaves the current URLs untouched. A non-null list replaces them,
     * keeping only non-empty entries, so ["a", "", null, "b"] stores ["a", "b"] and logs twice.
     */
    public void setNeighboringContentUrls(List list) {
        if (list == null) {
            zzcat.zzj("neighboring content URLs list should not be null");
            return;
        }
        ArrayList urls = ((zzdw) this.block).zzi;
        urls.clear();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String url = (String) iterator.next();
            if (TextUtils.isEmpty(url)) {
                zzcat.zzj("neighboring content URL should not be null or empty");
            } else {
                urls.add(url);
            }
        }
    }

    /**
     * Reads every row of the provider query into a key-to-value map, taking column 0 as key and
     * column 1 as value, and a later row with the same key wins.
     */
    public Object queryToMap() {
        Map map;
        zzhf provider = (zzhf) this.block;
        Cursor cursor = provider.zzc.query(provider.zzd, zzhf.zza, null, null, null);
        // A null cursor and a zero-row cursor both give an empty immutable map.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                map = Collections.emptyMap();
            } else {
                // Small results use the more compact ArrayMap. Larger ones use a HashMap sized to
                // the count with load factor 1.0, so 300 rows fit without a rehash.
                if (count <= 256) {
                    map = new ArrayMap(count);
                } else {
                    map = new HashMap(count, 1.0f);
                }
                while (cursor.moveToNext()) {
                    map.put(cursor.getString(0), cursor.getString(1));
                }
            }
            return map;
        } finally {
            // The cursor is closed on every path, including when a read throws.
            cursor.close();
        }
    }

    @Override // com.google.android.gms.internal.ads.zzamk
    public void zza(zzamp result) {
        ((zzcbl) this.block).zzd(result);
    }

    @Override // com.google.android.gms.measurement.internal.zzlo
    public void zza(String str, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            zzgd scion = ((zzlh) this.block).zzn;
            if (scion != null) {
                zzet logger = scion.zzm;
                zzgd.zzR(logger);
                logger.zzd.zzb("_err", "AppId not known when logging event");
                return;
            }
            return;
        }
        ((zzlh) this.block).zzaB().zzp(new com.google.android.gms.ads.rewarded.zzc(this, str, bundle));
    }
}
