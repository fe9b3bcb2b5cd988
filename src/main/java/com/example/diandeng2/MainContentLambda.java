package com.example.diandeng2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composables. Kind 0 recomposes the edit-mode buttons, and any other value
 * recomposes the landscape variant with the same captured arguments.
 */
public final class MainContentLambda implements Function2 {
    public final int kind;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final Function1 content;
    public final int flags;

    public MainContentLambda(boolean flagOne, boolean flagTwo, boolean flagThree, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                Function1 content = this.content;
                int flags = this.flags;
                return MainActivityKt.recomposeEditModeButtons(this.flagOne, this.flagTwo, this.flagThree, content, flags, composer, changed);
            default:
                Composer composer2 = (Composer) composerObj;
                int changed2 = (Integer) changedObj;
                Function1 content2 = this.content;
                int flags2 = this.flags;
                return MainActivityKt.recomposeEditModeButtonsLandscape(this.flagOne, this.flagTwo, this.flagThree, content2, flags2, composer2, changed2);
        }
    }
}
