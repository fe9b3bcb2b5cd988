/*
 * Unboxes an Integer and passes it, together with the captured select callback and the column and
 * row states, to LightGridLandscapeLambdaKt.updateLevel. Both kind branches make that same call.
 */
package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GridIndexLambda implements Function1 {
    public final int kind;
    public final Function1 onSelect;
    public final MutableIntState cols;
    public final MutableIntState rows;

    public GridIndexLambda(Function1 onSelect, MutableIntState cols, MutableIntState rows, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.cols = cols;
        this.rows = rows;
    }

    /**
     * A null or non-Integer argument fails at the unboxing step, before updateLevel runs, so this
     * method touches no state in that case.
     */
    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        int intValue = ((Integer) value).intValue();
        switch (kind) {
            case 0:
                LightGridLandscapeLambdaKt.updateLevel(this.onSelect, this.cols, this.rows, intValue);
                return Unit.INSTANCE;
            default:
                LightGridLandscapeLambdaKt.updateLevel(this.onSelect, this.cols, this.rows, intValue);
                return Unit.INSTANCE;
        }
    }
}
