/*
 * Single shared coroutine scope that takes its context from a scope built on Dispatchers.IO. Work
 * launched through INSTANCE therefore runs on the IO pool and shares one context for the whole
 * process.
 */
package com.github.kr328.kaidl;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;

public final class KaidlScope implements CoroutineScope {
    public static final KaidlScope INSTANCE = new KaidlScope();
    public final CoroutineScope delegate = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    @Override
    public CoroutineContext getCoroutineContext() {
        return delegate.getCoroutineContext();
    }
}
