/*
 * Captures the grid's row and column counts, the matL state and the algorithm result state. On
 * each call it passes all four to LightGridLandscapeLambdaKt.recomputeAlgorithm. Both kind
 * branches make the same call, so kind does not change the behavior.
 */
package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GridCountLambda implements Function0 {
    public final int kind;
    public final MutableIntState rows;
    public final MutableIntState cols;
    /**
     * These are shared MutableState objects, not copies, so anything recomputeAlgorithm stores in
     * them is visible to every reader of the same state.
     */
    public final MutableState matL;
    public final MutableState algorithmResult;

    public GridCountLambda(MutableIntState rows, MutableIntState cols, MutableState matL, MutableState algorithmResult, int kind) {
        this.kind = kind;
        this.rows = rows;
        this.cols = cols;
        this.matL = matL;
        this.algorithmResult = algorithmResult;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LightGridLandscapeLambdaKt.recomputeAlgorithm(this.rows, this.cols, this.matL, this.algorithmResult);
                return Unit.INSTANCE;
            default:
                LightGridLandscapeLambdaKt.recomputeAlgorithm(this.rows, this.cols, this.matL, this.algorithmResult);
                return Unit.INSTANCE;
        }
    }
}
