/*
 * Holds two MutableState objects. When called, it passes them in the same order to
 * MainActivityKt.startGame for kind 0, or to startEditMode for any other kind, and returns Unit.
 */
package com.example.diandeng2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function0 {
    /**
     * Fixed at construction. Only 0 selects startGame, so 1 and -1 both start edit mode.
     */
    public final int kind;
    public final MutableState valueState;
    public final MutableState selectedState;

    public StateLambda(MutableState valueState, MutableState selectedState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainActivityKt.startGame(this.valueState, this.selectedState);
                return Unit.INSTANCE;
            default:
                MainActivityKt.startEditMode(this.valueState, this.selectedState);
                return Unit.INSTANCE;
        }
    }
}
