/*
 * Bundles the cell list, a click callback, the edit state, the algorithm result, the row and
 * column counts, and the show-solution and single-toggle states. It forwards them with a String
 * argument to LightGridLandscapeLambdaKt.handleEditAction. Every field is final and set once, so
 * repeated calls hand the handler the same state objects, and it sees earlier changes through
 * them.
 */
package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Edit-action callback shared by both grid layouts. Kind 0 routes to the landscape handler, and any
 * other value to the portrait one.
 */
public final class GridItemLambda implements Function1 {
    /**
     * The switch in invoke tests this value, but both branches pass identical arguments to
     * handleEditAction, so every kind reaches the same handler.
     */
    public final int kind;
    public final SnapshotStateList list;
    public final Function0 onClick;
    public final MutableState state;
    public final MutableState algorithmResult;
    public final MutableIntState cols;
    public final MutableIntState rows;
    public final MutableState showSolution;
    public final MutableState isSingleToggleMode;

    public GridItemLambda(SnapshotStateList list, Function0 onClick, MutableState state, MutableState algorithmResult, MutableIntState cols, MutableIntState rows, MutableState showSolution, MutableState isSingleToggleMode, int kind) {
        this.kind = kind;
        this.list = list;
        this.onClick = onClick;
        this.state = state;
        this.algorithmResult = algorithmResult;
        this.cols = cols;
        this.rows = rows;
        this.showSolution = showSolution;
        this.isSingleToggleMode = isSingleToggleMode;
    }

    /**
     * The argument is cast to String. A non-String throws ClassCastException, while null passes
     * the cast and reaches handleEditAction as null.
     */
    @Override
    public final Object invoke(Object text) {
        switch (this.kind) {
            case 0:
                LightGridLandscapeLambdaKt.handleEditAction(this.list, this.onClick, this.state, this.algorithmResult, this.cols, this.rows, this.showSolution, this.isSingleToggleMode, (String) text);
                return Unit.INSTANCE;
            default:
                LightGridLandscapeLambdaKt.handleEditAction(this.list, this.onClick, this.state, this.algorithmResult, this.cols, this.rows, this.showSolution, this.isSingleToggleMode, (String) text);
                return Unit.INSTANCE;
        }
    }
}
