package com.example.diandeng2;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class DrawLambda implements Function1 {
    public final int kind;
    public final float size;

    public DrawLambda(float size, int kind) {
        this.kind = kind;
        this.size = size;
    }

    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        float size = this.size;
        switch (kind) {
            case 0:
                return MainActivityKt$GameMenu$1$1$1$1.drawDot(size, (DrawScope) scope);
            case 1:
                return MainActivityKt$GameMenu$1$1$1$2.drawSquare(size, (DrawScope) scope);
            case 2:
                return MainActivityKt$GameMenu$1$1$2$3.drawCross(size, (DrawScope) scope);
            default:
                return MainActivityKt$LightButton$1.drawHintCircle(size, (DrawScope) scope);
        }
    }
}
