package com.github.kr328.kaidl;

import kotlin.TuplesKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;

/**
 * One process-wide scope on Dispatchers.IO. Cancelling it stops every coroutine launched through
 * it.
 */
public final class KaidlScope implements CoroutineScope {
    public static final KaidlScope INSTANCE = new KaidlScope();
    public final ContextScope delegate = TuplesKt.CoroutineScope(Dispatchers.IO);

    @Override
    public CoroutineContext getCoroutineContext() {
        return delegate.getCoroutineContext();
    }
}
