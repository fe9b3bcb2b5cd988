package com.example.diandeng2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ContextLambda implements Function0 {
    public final int kind;
    public final Object context;

    public ContextLambda(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt$GameMenu$1.finishActivity((Context) this.context);
            default:
                return MainActivityKt.stopGame((MutableState) this.context);
        }
    }
}
