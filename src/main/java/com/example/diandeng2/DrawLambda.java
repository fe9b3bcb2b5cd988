/*
 * Draws one shape into a DrawScope at a captured size: a dot for kind 0, a square for 1, a cross
 * for 2, and the LightButtonContent hint circle for any other kind.
 */
package com.example.diandeng2;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLambda implements Function1 {
    public final int kind;
    public final float size;

    public DrawLambda(float size, int kind) {
        this.kind = kind;
        this.size = size;
    }

    /**
     * The argument must be a DrawScope. The captured size goes unchanged as the first argument to
     * the chosen draw helper, and Unit is returned once it finishes.
     */
    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        float size = this.size;
        switch (kind) {
            case 0:
                GameMenuDotLambda.drawDot(size, (DrawScope) scope);
                return Unit.INSTANCE;
            case 1:
                GameMenuSquareLambda.drawSquare(size, (DrawScope) scope);
                return Unit.INSTANCE;
            case 2:
                GameMenuCrossLambda.drawCross(size, (DrawScope) scope);
                return Unit.INSTANCE;
            default:
                LightButtonContent.drawHintCircle(size, (DrawScope) scope);
                return Unit.INSTANCE;
        }
    }
}
