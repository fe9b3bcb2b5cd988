/*
 * Re-runs one of three grid composables from MainActivityKt using values captured at construction.
 * Kind 0 picks LightGridLandscape, kind 1 picks LightGrid, and every other kind picks
 * LightGridPortrait. Each one receives the same count, select callback, enabled flag and click
 * callback, plus the Composer passed to invoke.
 */
package com.example.diandeng2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    /**
     * Set once in the constructor. Any value other than 0 or 1 falls through to the portrait
     * layout.
     */
    public final int kind;
    public final int count;
    public final Function1 onSelect;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Changed-flag bits handed back to the grid composable. Bit 0 is set on them before they are
     * passed on.
     */
    public final int flags;

    public ButtonLambda(int count, Function1 onSelect, boolean enabled, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.count = count;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Expects a Composer and an Integer, and throws ClassCastException for any other types. The
     * changed value passed on is built from the captured flags, not from the second argument:
     * flags OR 1 goes through updateChangedFlags, so flags 6 becomes 7 before that call.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                Function0 onClick = this.onClick;
                int flags = this.flags;
                MainActivityKt.LightGridLandscape(this.count, this.onSelect, this.enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int changed2 = (Integer) changedObj;
                Function0 onClick2 = this.onClick;
                int flags2 = this.flags;
                MainActivityKt.LightGrid(this.count, this.onSelect, this.enabled, onClick2, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                int changed3 = (Integer) changedObj;
                Function0 onClick3 = this.onClick;
                int flags3 = this.flags;
                MainActivityKt.LightGridPortrait(this.count, this.onSelect, this.enabled, onClick3, composer3, RecomposeScopeImplKt.updateChangedFlags(flags3 | 1));
                return Unit.INSTANCE;
        }
    }
}
