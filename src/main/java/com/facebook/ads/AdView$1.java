/*
 * Serves as one object that can play many callback, factory and reader roles, chosen by the
 * constructor that built it and by the interface method that is called. Methods that need state
 * read the single target field and cast it to the type their role needs, while classId only steers
 * the no-argument zzb. Constructors either take a ready target, build one from the role id, or
 * wrap a ByteBuffer. The calls are independent, except that skip and readUnsignedInt advance the
 * same buffer position, so successive reads walk forward through the buffer.
 */
package com.facebook.ads;


import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.compose.ui.graphics.AndroidCanvas;
import com.drasalor.compat.TypefaceCompatBaseImpl$StyleExtractor;
import androidx.core.provider.FontsContractCompat;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.core.os.HandlerCompat;
import androidx.work.Logger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResult;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzw;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzfnt;
import com.google.android.gms.internal.ads.zzfqk;
import com.google.android.gms.internal.ads.zzfzp;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzcs;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.gms.internal.consent_sdk.zzdo;
import com.google.android.gms.internal.consent_sdk.zzdr;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzev;
import com.google.android.gms.measurement.internal.zzfu;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzlh;
import com.google.android.gms.measurement.internal.zzlo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform$OnConsentFormLoadSuccessListener;
import com.google.android.ump.zzb;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import kotlinx.coroutines.CompletableDeferred;

public class AdView$1 implements TypefaceCompatBaseImpl$StyleExtractor, ProfileInstaller.DiagnosticsCallback, AdViewParentApi, Factory, zzfnt, zzfzp, RemoteCall, zzdr, UserMessagingPlatform$OnConsentFormLoadSuccessListener, zzdo, zzlo, zzev {
    /**
     * Role id; among the methods here, only the no-argument zzb reads it, where 19 selects one
     * branch and every other value selects the other.
     */
    public final int classId;
    /**
     * The one collaborator for the current role; its runtime type comes from the constructor, and
     * a method whose cast does not match it throws ClassCastException.
     */
    public Object target;

    /**
     * Sets classId to 13 and leaves target null, so only methods that never read target, such as
     * the font, diagnostic and success callbacks, can run on this instance.
     */
    public AdView$1(int i) {
        this.classId = 13;
    }

    /**
     * Writes the interface token, then a presence flag: 0 for null telemetry, or 1 followed by the
     * parcelled data. It then transacts with code 1 and flag 1, the one-way binder flag, which is
     * why no reply parcel is passed. Finally it completes the task with null.
     */
    @Override
    public final void accept(GmsClient gmsClient, Object obj) {
        try {
            TelemetryData telemetryData = (TelemetryData) this.target;
            BaseGmsClient serviceClient = (zap) gmsClient;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
            zaa service = (zai) serviceClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.zab);
            int i = zac.$r8$clinit;
            if (telemetryData == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }
            // The finally block recycles the parcel even if transact throws, so it always returns
            // to the pool.
            try {
                service.zaa.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a JSON context from the builder's object encoders, value encoders, fallback encoder
     * and null policy, writes the request, and calls maybeUnNest. It flushes the JSON writer last
     * so that buffered output reaches bufferedWriter before the method returns.
     */
    public final void encode(BatchedLogRequest batchedLogRequest, BufferedWriter bufferedWriter) throws IOException {
        JsonDataEncoderBuilder builder = (JsonDataEncoderBuilder) this.target;
        JsonValueObjectEncoderContext context = new JsonValueObjectEncoderContext(bufferedWriter,
                builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
        context.add(batchedLogRequest);
        context.maybeUnNest();
        context.jsonWriter.flush();
    }

    @Override
    public final Object get() {
        // Obtains a Context from the Provider in target and returns its package name.
        String packageName = ((Context) ((Provider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        // A null name is rejected with this NullPointerException instead of being returned.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Target holds an AndroidCanvas, for example when the (int, int) constructor received a role
     * other than 4, 11 or 22.
     */
    public final AndroidCanvas getAndroidCanvas() {
        return (AndroidCanvas) this.target;
    }

    /**
     * Reads the weight straight from the FontInfo argument; target is not used.
     */
    @Override
    public final int getWeight(Object obj) {
        return ((FontsContractCompat.FontInfo) obj).getWeight();
    }

    /**
     * Reads the italic flag straight from the FontInfo argument; target is not used.
     */
    @Override
    public final boolean isItalic(Object obj) {
        return ((FontsContractCompat.FontInfo) obj).isItalic();
    }

    /**
     * Hands the configuration to the AdView held in target through AdView.access$001.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.target, configuration);
    }

    /**
     * Publishes the loaded form into the shared AtomicReference, where whoever holds that
     * reference can read it.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ((AtomicReference) this.target).set(consentForm);
    }

    /**
     * Logs the same fixed debug message whatever code and payload arrive.
     */
    @Override
    public final void onDiagnosticReceived(int i, Object obj) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Bundles the billing result and product list into one result and completes the deferred,
     * which resumes any coroutine awaiting it; a later completion has no effect.
     */
    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList arrayList) {
        ProductDetailsResult productDetailsResult = new ProductDetailsResult(billingResult, arrayList);
        ((CompletableDeferred) this.target).complete(productDetailsResult);
    }

    /**
     * Maps the code to a result name, logs it, and stores the code as the receiver's result code.
     */
    @Override
    public final void onResultReceived(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            // Codes outside 1 to 8 fall into a second switch; 10 and 11 get names, and any other
            // code, such as 0, 9 or 12, is logged with an empty string.
            default:
                switch (i) {
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
        }
        // Codes 6, 7 and 8 go to the error log with the payload cast to Throwable, so the payload
        // must then be a Throwable or null; every other code goes to the debug log. In both cases
        // the code is then stored on the receiver in target.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Reads the next four bytes in the buffer's byte order, which the ByteBuffer constructor sets
     * to big-endian. The mask keeps the low 32 bits in a long, so bytes FF FF FF FF give
     * 4294967295 instead of -1.
     */
    public final long readUnsignedInt() {
        return ((ByteBuffer) this.target).getInt() & 4294967295L;
    }

    /**
     * Moves the position by i bytes without reading them; a negative i moves backward, and a
     * resulting position below 0 or past the limit throws IllegalArgumentException.
     */
    public final void skip(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    @Override
    public final void zza(int i, long j) {
        ((zzi) this.target).zzi.zzd(i, System.currentTimeMillis() - j);
    }

    @Override
    public final void zzb(long j, String str, int i) {
        ((zzi) this.target).zzi.zzh(i, System.currentTimeMillis() - j, null, null, str);
    }

    /**
     * General constructor, where the caller supplies both the role id and a target of the matching
     * type.
     */
    public AdView$1(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * Builds the target from the role id. Role 4 gets a LogcatLogger whose argument is 1 on API 28
     * and above and 0 otherwise. Role 11 gets an async Handler on the main looper, role 22 an
     * empty HashMap, and any other role an AndroidCanvas.
     */
    public AdView$1(int i, int i2) {
        this.classId = i;
        if (i != 4) {
            if (i != 11) {
                if (i != 22) {
                    this.target = new AndroidCanvas();
                    return;
                } else {
                    this.target = new HashMap();
                    return;
                }
            }
            this.target = HandlerCompat.createAsync(Looper.getMainLooper());
            return;
        }
        this.target = Build.VERSION.SDK_INT >= 28 ? new Logger.LogcatLogger(1) : new Logger.LogcatLogger(0);
    }

    /**
     * Copies the event string into the overlay when allowed, then acts on the event code. Some
     * codes report a named overlay callback, code 8157 clears the overlay's state, and any other
     * code does nothing further.
     */
    public final void zza(zzfqk event) {
        zzw overlay = (zzw) this.target;
        // getClass here only forces a NullPointerException early when target is null.
        overlay.getClass();
        String str = event.zzb;
        // The string is stored only when it is non-empty and the boolean read through zzba is
        // false.
        if (!TextUtils.isEmpty(str) && !((Boolean) zzba.zza.zzd.zzb(zzbci.zzkv)).booleanValue()) {
            overlay.zza = str;
        }
        int i = event.zza;
        // Every branch of this switch returns, so only code 8157 reaches the reset at the end.
        if (i != 8157) {
            switch (i) {
                case 8160:
                case 8161:
                case 8162:
                    // For example, code 8161 reports onLMDOverlayFailedToOpen with the map
                    // {error=8161}.
                    HashMap hashMap = new HashMap();
                    hashMap.put("error", String.valueOf(i));
                    overlay.zze("onLMDOverlayFailedToOpen", hashMap);
                    return;
                default:
                    switch (i) {
                        case 8152:
                            overlay.zze("onLMDOverlayOpened", new HashMap());
                            return;
                        case 8153:
                            overlay.zze("onLMDOverlayClicked", new HashMap());
                            return;
                        // 8154, like any unlisted code, leaves the overlay as it is apart from the
                        // string copy above.
                        case 8154:
                        default:
                            return;
                        case 8155:
                            overlay.zze("onLMDOverlayClose", new HashMap());
                            return;
                    }
            }
        }
        // Reset for code 8157: sets both stored fields to null and the flag to false.
        overlay.zza = null;
        overlay.zzb = null;
        overlay.zze_2 = false;
    }

    @Override
    public final Object zzb() {
        // Role 19 builds its result from the zza field of the zzaj in target. Every other role
        // ignores target and builds from the static zzct.zzb after passing it to zzb.zza.
        switch (this.classId) {
            case 19:
                return new zza(((zzaj) this.target).zza);
            default:
                zzcs instance = zzct.zzb;
                zzb.zza(instance);
                return new zzg(instance);
        }
    }

    @Override
    public final void zzb(Object result) {
        zzcat.zze("Initialized webview successfully for SDKCore.");
    }

    public AdView$1() {
        // Role 1, whose target is a fresh AtomicInteger that starts at 0.
        this.classId = 1;
        this.target = new AtomicInteger(0);
    }

    public AdView$1(ByteBuffer buffer) {
        // Role 9 wraps the caller's own buffer.
        this.classId = 9;
        this.target = buffer;
        // order() changes the passed buffer itself, so every other holder of that buffer also sees
        // big-endian order from now on.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final void zza(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((zzlh) this.target).zzI(str, i, th, bArr, map);
    }

    @Override
    public final void zza(String str, Bundle bundle) {
        // A null or empty name is the only accepted input; any non-empty name throws
        // IllegalStateException after a null check on target.
        if (!TextUtils.isEmpty(str)) {
            ((zzik) this.target).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        zzik client = (zzik) this.target;
        // The getClass call is only a null check. The bundle is then logged as event _err with
        // origin auto, the current time, and both booleans set to true.
        client.zzt.zzr.getClass();
        client.zzE("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void zza(Throwable th) {
        // Failure path: records the throwable under a fixed label, logs an sgf event whose
        // sgf_reason is the throwable's message, then logs the failure.
        zzt.zza.zzh.zzu("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        zzaa generator = (zzaa) this.target;
        zzaa.zzc(generator.zzr_2, generator.zzj, "sgf", new Pair("sgf_reason", th.getMessage()));
        zzcat.zzh("Failed to initialize webview for loading SDKCore. ", th);
    }

    /**
     * Chooses an output from target's log by level i and the flags z and z2, then formats by list
     * size.
     */
    public final void zza(int i, String str, List list, boolean z, boolean z2) {
        zzet log;
        zzer output;
        // Tracing i - 1: i=1 selects zzk and i=4 selects zzl. i=2 selects zze if z is set, else
        // zzd if z2 is set, else zzf. i=5 works the same way with zzh, zzg and zzi. Any other i,
        // including 3, selects zzj.
        switch (i - 1) {
            case 0:
                log = ((zzfu) this.target).zzt.zzm;
                zzgd.zzR(log);
                output = log.zzk;
                break;
            case 1:
                if (z) {
                    log = ((zzfu) this.target).zzt.zzm;
                    zzgd.zzR(log);
                    output = log.zze;
                    break;
                } else if (z2) {
                    log = ((zzfu) this.target).zzt.zzm;
                    zzgd.zzR(log);
                    output = log.zzd;
                    break;
                } else {
                    log = ((zzfu) this.target).zzt.zzm;
                    zzgd.zzR(log);
                    output = log.zzf;
                    break;
                }
            case 3:
                log = ((zzfu) this.target).zzt.zzm;
                zzgd.zzR(log);
                output = log.zzl;
                break;
            case 4:
                if (z) {
                    log = ((zzfu) this.target).zzt.zzm;
                    zzgd.zzR(log);
                    output = log.zzh;
                    break;
                } else if (z2) {
                    log = ((zzfu) this.target).zzt.zzm;
                    zzgd.zzR(log);
                    output = log.zzg;
                    break;
                } else {
                    log = ((zzfu) this.target).zzt.zzm;
                    zzgd.zzR(log);
                    output = log.zzi;
                    break;
                }
            default:
                log = ((zzfu) this.target).zzt.zzm;
                zzgd.zzR(log);
                output = log.zzj;
                break;
        }
        // One to three list items use the matching overload, with the message in second position.
        // For example, two items call zzc(first, str, second). An empty list, or one with more
        // than three items, passes only the message.
        int size = list.size();
        if (size == 1) {
            output.zzb(list.get(0), str);
        } else if (size == 2) {
            output.zzc(list.get(0), str, list.get(1));
        } else if (size != 3) {
            output.zza(str);
        } else {
            output.zzd(list.get(0), str, list.get(1), list.get(2));
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged; the RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
