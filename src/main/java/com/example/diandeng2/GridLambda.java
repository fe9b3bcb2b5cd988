/*
 * Forwards a cell click given as two Integers to LightGridLandscapeLambdaKt.handleCellClick. It
 * also passes the captured cell list, a boolean flag, matL, the column and row counts, the
 * completed and single-toggle states, the select callback and the grid state. The two ints come
 * last, in the order received. Both kind branches make the same call, so kind does not change the
 * outcome.
 */
package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GridLambda implements Function2 {
    public final int kind;
    public final SnapshotStateList list;
    /**
     * A primitive copied at construction, so later changes to its source are not seen here. The
     * MutableState fields, by contrast, are shared objects, and the handler reads their current
     * values.
     */
    public final boolean flag;
    public final MutableState matL;
    public final MutableIntState cols;
    public final MutableIntState rows;
    public final MutableState isCompleted;
    public final MutableState isSingleToggleMode;
    public final Function1 onSelect;
    public final MutableState gridState;

    public GridLambda(SnapshotStateList list, boolean flag, MutableState matL, MutableIntState cols, MutableIntState rows, MutableState isCompleted, MutableState isSingleToggleMode, Function1 onSelect, MutableState gridState, int kind) {
        this.kind = kind;
        this.list = list;
        this.flag = flag;
        this.matL = matL;
        this.cols = cols;
        this.rows = rows;
        this.isCompleted = isCompleted;
        this.isSingleToggleMode = isSingleToggleMode;
        this.onSelect = onSelect;
        this.gridState = gridState;
    }

    /**
     * Both arguments are unboxed before the switch, so a null or non-Integer in either position
     * throws before handleCellClick runs.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int kind = this.kind;
        int firstValue = ((Integer) firstArg).intValue();
        int secondValue = ((Integer) secondArg).intValue();
        switch (kind) {
            case 0:
                LightGridLandscapeLambdaKt.handleCellClick(this.list, this.flag, this.matL, this.cols, this.rows, this.isCompleted, this.isSingleToggleMode, this.onSelect, this.gridState, firstValue, secondValue);
                return Unit.INSTANCE;
            default:
                LightGridLandscapeLambdaKt.handleCellClick(this.list, this.flag, this.matL, this.cols, this.rows, this.isCompleted, this.isSingleToggleMode, this.onSelect, this.gridState, firstValue, secondValue);
                return Unit.INSTANCE;
        }
    }
}
