/*
 * Writes a value into a captured state. Kinds 0 and 1 unbox a Boolean and call
 * LightGridLandscapeLambdaKt.setCompleted. Any other kind unboxes an Integer and calls
 * MainActivityKt.setLevel.
 */
package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateToggleLambda implements Function1 {
    public final int kind;
    /**
     * Declared as MutableState, but for kinds other than 0 and 1 it is cast to MutableIntState.
     * For those kinds the object must also be a MutableIntState, or the cast throws.
     */
    public final MutableState state;

    public StateToggleLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                LightGridLandscapeLambdaKt.setCompleted(this.state, ((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 1:
                LightGridLandscapeLambdaKt.setCompleted(this.state, ((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            default:
                MainActivityKt.setLevel((MutableIntState) this.state, ((Integer) value).intValue());
                return Unit.INSTANCE;
        }
    }
}
