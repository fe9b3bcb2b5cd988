package com.example.diandeng2;

import kotlin.jvm.functions.Function0;

public final class GameMenuLambda implements Function0 {
    @Override
    public final Object invoke() {
        return MainActivityKt$GameMenu$1.noOp();
    }
}
