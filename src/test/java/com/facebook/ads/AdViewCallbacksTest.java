/*
 * Tests three roles of AdView$1, each built through a different constructor. The first is a
 * profile-installer result callback that sets a broadcast receiver's result code and logs each
 * result. The second reads unsigned 32-bit values from a ByteBuffer and can skip bytes. The third
 * is a product-details listener that completes a CompletableDeferred.
 */
package com.facebook.ads;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Application;
import android.os.Bundle;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.billingclient.api.ProductDetailsResult;
import com.android.billingclient.api.zzbk;

import java.nio.*;
import java.util.*;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdViewCallbacksTest {
    @Test
    public void profileInstallerResultCodes() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // setResultCode writes into the receiver's pending result, so one is supplied first: an
        // ordered result with code 0 and no data or extras.
        receiver.setPendingResult(ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create",
                from(int.class, 0), from(String.class, null), from(Bundle.class, null), from(boolean.class, true)));
        AdView$1 callback = new AdView$1(receiver, 0);
        Throwable failure = new Throwable();
        for (int code : new int[] {1, 7, 9, 11}) {
            // Only code 7 comes with a throwable.
            callback.onResultReceived(code, code == 7 ? failure : null);
            // Each code reaches the receiver unchanged.
            assertEquals(code, receiver.getResultCode());
        }
        // The checks read entries by position, one per call: entry 1 for code 7, entry 2 for code
        // 9, entry 3 for code 11.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertSame(failure, logs.get(1).throwable);
        // Code 9 logs an empty message.
        assertEquals("", logs.get(2).msg);
        assertEquals("RESULT_DELETE_SKIP_FILE_SUCCESS", logs.get(3).msg);
    }

    @Test
    public void unsignedIntReaderAndSkip() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {-1, -1, -1, -1, 9, 9, 0, 0, 1, 2}).order(ByteOrder.LITTLE_ENDIAN);
        AdView$1 reader = new AdView$1(buffer);
        // All 32 bits set read as 4294967295, that is 2^32 − 1, not −1, because the value is
        // widened without sign.
        assertEquals(4294967295L, reader.readUnsignedInt());
        // Skips the two 9 bytes.
        reader.skip(2);
        // The bytes 0,0,1,2 give 1×256 + 2 = 258, so they are combined most significant first. The
        // buffer's little-endian order would have given 33619968.
        assertEquals(258L, reader.readUnsignedInt());
    }

    @Test
    public void productDetailsResponseCompletesDeferred() {
        CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);
        ArrayList<Object> details = new ArrayList<>();
        // zzbk.zzl and the list form the billing response handed to the listener.
        new AdView$1(deferred, 0).onProductDetailsResponse(zzbk.zzl, details);
        ProductDetailsResult result = (ProductDetailsResult) deferred.getCompleted();
        // The result holds the very list passed in, not a copy.
        assertSame(details, result.getProductDetailsList());
    }
}
