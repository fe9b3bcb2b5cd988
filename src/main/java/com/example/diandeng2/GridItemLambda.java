package com.example.diandeng2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Text-entry callback shared by both grid layouts. Kind 0 routes to the landscape handler, and any
 * other value to the portrait one.
 */
public final class GridItemLambda implements Function1 {
    public final int kind;
    public final SnapshotStateList list;
    public final Function0 onClick;
    public final MutableState state;
    public final MutableState state1;
    public final MutableIntState index1;
    public final MutableIntState index2;
    public final MutableState pressed;
    public final MutableState selected;

    public GridItemLambda(SnapshotStateList list, Function0 onClick, MutableState state, MutableState state1, MutableIntState index1, MutableIntState index2, MutableState pressed, MutableState selected, int kind) {
        this.kind = kind;
        this.list = list;
        this.onClick = onClick;
        this.state = state;
        this.state1 = state1;
        this.index1 = index1;
        this.index2 = index2;
        this.pressed = pressed;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object text) {
        switch (this.kind) {
            case 0:
                LightGridLandscapeLambdaKt.handleEditAction(this.list, this.onClick, this.state, this.state1, this.index1, this.index2, this.pressed, this.selected, (String) text);
                return Unit.INSTANCE;
            default:
                LightGridLandscapeLambdaKt.handleEditAction(this.list, this.onClick, this.state, this.state1, this.index1, this.index2, this.pressed, this.selected, (String) text);
                return Unit.INSTANCE;
        }
    }
}
