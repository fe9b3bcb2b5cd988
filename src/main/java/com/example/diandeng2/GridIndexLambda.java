package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

public final class GridIndexLambda implements Function1 {
    public final int kind;
    public final Function1 onSelect;
    public final MutableIntState indexState;
    public final MutableIntState countState;

    public GridIndexLambda(Function1 onSelect, MutableIntState indexState, MutableIntState countState, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.indexState = indexState;
        this.countState = countState;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        int intValue = ((Integer) value).intValue();
        switch (kind) {
            case 0:
                return MainActivityKt$LightGridLandscape$1.onIndexChanged(this.onSelect, this.indexState, this.countState, intValue);
            default:
                return MainActivityKt$LightGridPortrait$1.onIndexChanged(this.onSelect, this.indexState, this.countState, intValue);
        }
    }
}
