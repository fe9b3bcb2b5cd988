package com.example.diandeng2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonClickLambda implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Function1 onSelect;
    public final String label;

    public ButtonClickLambda(boolean enabled, Function1 onSelect, String label, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt$EditModeButtons$1.onButtonAction(this.enabled, this.onSelect, this.label);
            default:
                return MainActivityKt$EditModeButtonsLandscape$1.invokeLabelAction(this.enabled, this.onSelect, this.label);
        }
    }
}
