/*
 * Runs one of two exit actions on a captured object. Kind 0 treats it as an Android Context and
 * calls GameMenuContent.finishActivity. Any other kind treats it as a MutableState and calls
 * MainActivityKt.stopGame.
 */
package com.example.diandeng2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextLambda implements Function0 {
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind. A mismatch throws ClassCastException
     * when invoke runs.
     */
    public final Object context;

    public ContextLambda(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GameMenuContent.finishActivity((Context) this.context);
                return Unit.INSTANCE;
            default:
                MainActivityKt.stopGame((MutableState) this.context);
                return Unit.INSTANCE;
        }
    }
}
