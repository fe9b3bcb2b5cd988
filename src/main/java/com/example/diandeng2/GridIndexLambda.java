package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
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
                LightGridLandscapeLambdaKt.updateLevel(this.onSelect, this.indexState, this.countState, intValue);
                return Unit.INSTANCE;
            default:
                LightGridLandscapeLambdaKt.updateLevel(this.onSelect, this.indexState, this.countState, intValue);
                return Unit.INSTANCE;
        }
    }
}
