/*
 * Re-runs one of two edit-mode button composables from MainActivityKt: kind 0 calls
 * EditModeButtons and any other kind calls EditModeButtonsLandscape. Each receives the captured
 * edit-mode, show-solution and single-toggle booleans and the content callback, plus the Composer
 * given to invoke.
 */
package com.example.diandeng2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainContentLambda implements Function2 {
    public final int kind;
    public final boolean isEditMode;
    public final boolean showSolution;
    public final boolean isSingleToggleMode;
    /**
     * The Function1 handed to the button composables. It is passed through unchanged and never
     * called in this class.
     */
    public final Function1 content;
    public final int flags;

    public MainContentLambda(boolean isEditMode, boolean showSolution, boolean isSingleToggleMode, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.isEditMode = isEditMode;
        this.showSolution = showSolution;
        this.isSingleToggleMode = isSingleToggleMode;
        this.content = content;
        this.flags = flags;
    }

    /**
     * The first argument must be a Composer and the second an Integer. The changed value passed on
     * comes from the captured flags, not from that Integer: flags OR 1 goes through
     * updateChangedFlags, so flags 0 becomes 1 first.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                Function1 content = this.content;
                int flags = this.flags;
                MainActivityKt.EditModeButtons(this.isEditMode, this.showSolution, this.isSingleToggleMode, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                int changed2 = (Integer) changedObj;
                Function1 content2 = this.content;
                int flags2 = this.flags;
                MainActivityKt.EditModeButtonsLandscape(this.isEditMode, this.showSolution, this.isSingleToggleMode, content2, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
        }
    }
}
