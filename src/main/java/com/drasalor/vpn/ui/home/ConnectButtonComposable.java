/*
 * Captures the arguments of one ConnectButton call and replays that call with whatever Composer it
 * is given each time it is invoked; the Integer argument is ignored and the result is always Unit.
 */
package com.drasalor.vpn.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-invokes {@code ConnectButton} when its recompose scope restarts. */
final class ConnectButtonComposable implements Function2<Composer, Integer, Unit> {
    private final ConnectButtonState state;
    private final Function0<Unit> onClick;
    private final int changed;
    private final int defaults;

    ConnectButtonComposable(ConnectButtonState state, Function0<Unit> onClick, int changed, int defaults) {
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // changed | 1 sets the lowest flag bit, so 0b100 becomes 0b101, before updateChangedFlags
        // adjusts it.
        ConnectButtonKt.ConnectButton(state, onClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
