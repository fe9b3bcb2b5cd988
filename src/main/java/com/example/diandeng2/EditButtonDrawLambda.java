package com.example.diandeng2;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class EditButtonDrawLambda implements Function1 {
    public final int kind;

    public EditButtonDrawLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        // Scope is cast before the switch, so a non-DrawScope argument fails whatever the kind.
        DrawScope drawScope = (DrawScope) scope;
        switch (kind) {
            case 0:
                return MainActivityKt$LandscapeEditButton$1.drawCircle(drawScope);
            case 1:
                return MainActivityKt$LandscapeEditButton$1.drawSquare(drawScope);
            case 2:
                return MainActivityKt$LandscapeEditButton$1.drawUpArrow(drawScope);
            case 3:
                return MainActivityKt$LandscapeEditButton$1.drawDownArrow(drawScope);
            case 4:
                return MainActivityKt$LandscapeEditButton$1.drawLeftArrow(drawScope);
            case 5:
                return MainActivityKt$LandscapeEditButton$1.drawRightArrow(drawScope);
            default:
                return MainActivityKt$LandscapeEditButton$1.drawCross(drawScope);
        }
    }
}
