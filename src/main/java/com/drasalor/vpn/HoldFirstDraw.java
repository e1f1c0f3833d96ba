/*
 * Holds back the content view's drawing until block reports true, then stops listening so later
 * frames draw normally.
 */
package com.drasalor.vpn;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class HoldFirstDraw implements ViewTreeObserver.OnPreDrawListener {
    public final Function0 block;
    public final View content;

    public HoldFirstDraw(AppActions block, View content) {
        this.block = block;
        this.content = content;
    }

    @Override
    public final boolean onPreDraw() {
        // Returning false cancels this frame. Block must return a Boolean and is asked again on
        // each pre-draw.
        if (!((Boolean) this.block.invoke()).booleanValue()) {
            return false;
        }
        this.content.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
