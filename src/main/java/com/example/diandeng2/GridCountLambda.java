package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GridCountLambda implements Function0 {
    public final int kind;
    public final MutableIntState indexState;
    public final MutableIntState countState;
    public final MutableState state2;
    public final MutableState state3;

    public GridCountLambda(MutableIntState indexState, MutableIntState countState, MutableState state2, MutableState state3, int kind) {
        this.kind = kind;
        this.indexState = indexState;
        this.countState = countState;
        this.state2 = state2;
        this.state3 = state3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LightGridLandscapeLambdaKt.recomputeAlgorithm(this.indexState, this.countState, this.state2, this.state3);
                return Unit.INSTANCE;
            default:
                LightGridLandscapeLambdaKt.recomputeAlgorithm(this.indexState, this.countState, this.state2, this.state3);
                return Unit.INSTANCE;
        }
    }
}
