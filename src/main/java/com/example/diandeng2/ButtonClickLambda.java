/*
 * Holds a button's disabled flag, select callback and label, and on each no-argument call hands
 * all three to EditModeButtonsContentKt.onButtonAction, then returns Unit.
 */
package com.example.diandeng2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonClickLambda implements Function0 {
    /**
     * Picks the branch in invoke, but both branches make the same call, so every kind value gives
     * the same result.
     */
    public final int kind;
    public final boolean isDisabled;
    public final Function1 onSelect;
    public final String label;

    public ButtonClickLambda(boolean isDisabled, Function1 onSelect, String label, int kind) {
        this.kind = kind;
        this.isDisabled = isDisabled;
        this.onSelect = onSelect;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EditModeButtonsContentKt.onButtonAction(this.isDisabled, this.onSelect, this.label);
                return Unit.INSTANCE;
            default:
                EditModeButtonsContentKt.onButtonAction(this.isDisabled, this.onSelect, this.label);
                return Unit.INSTANCE;
        }
    }
}
