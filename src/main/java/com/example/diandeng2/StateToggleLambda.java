package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateToggleLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateToggleLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return MainActivityKt$LightGridLandscape$1.onToggle(this.state, ((Boolean) value).booleanValue());
            case 1:
                return MainActivityKt$LightGridPortrait$1.onToggle(this.state, ((Boolean) value).booleanValue());
            default:
                return MainActivityKt.setLevel((MutableIntState) this.state, ((Integer) value).intValue());
        }
    }
}
