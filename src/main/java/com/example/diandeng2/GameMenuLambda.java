/*
 * A Function0 that calls GameMenuContent.noOp and then returns Unit.
 */
package com.example.diandeng2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameMenuLambda implements Function0 {
    @Override
    public final Object invoke() {
        GameMenuContent.noOp();
        return Unit.INSTANCE;
    }
}
