/*
 * Draws one edit-button icon into the DrawScope it receives, choosing a LandscapeEditButtonContent
 * helper by kind. Kind 0 draws a circle and 1 a square. Kinds 2 to 5 draw the up, down, left and
 * right arrows in that order, and any other value draws a cross. No size is captured, so each
 * helper works only from the scope.
 */
package com.example.diandeng2;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditButtonDrawLambda implements Function1 {
    public final int kind;

    public EditButtonDrawLambda(int kind) {
        this.kind = kind;
    }

    /**
     * The scope is cast before the switch, so an argument that is not a DrawScope throws
     * ClassCastException before anything is drawn.
     */
    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        DrawScope drawScope = (DrawScope) scope;
        switch (kind) {
            case 0:
                LandscapeEditButtonContent.drawCircle(drawScope);
                return Unit.INSTANCE;
            case 1:
                LandscapeEditButtonContent.drawSquare(drawScope);
                return Unit.INSTANCE;
            case 2:
                LandscapeEditButtonContent.drawUpArrow(drawScope);
                return Unit.INSTANCE;
            case 3:
                LandscapeEditButtonContent.drawDownArrow(drawScope);
                return Unit.INSTANCE;
            case 4:
                LandscapeEditButtonContent.drawLeftArrow(drawScope);
                return Unit.INSTANCE;
            case 5:
                LandscapeEditButtonContent.drawRightArrow(drawScope);
                return Unit.INSTANCE;
            default:
                LandscapeEditButtonContent.drawCross(drawScope);
                return Unit.INSTANCE;
        }
    }
}
