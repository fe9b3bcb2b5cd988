/*
 * Lays out a vertical strip of seven labelled buttons for landscape edit mode, splitting the
 * parent's maximum height so that seven buttons and six gaps fill it. For each label, the three
 * mode flags decide whether the button counts as disabled and which colour it gets.
 * LandscapeEditButton then draws it, and each tap is routed to onButtonAction together with the
 * disabled flag, the label and the caller's onAction callback.
 */
package com.example.diandeng2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times

/**
 * Column of the seven landscape edit-mode buttons, sized to share the available height.
 */
internal class EditModeButtonsLandscapeLambda(
    private val spacing: Dp,
    private val isEditMode: Boolean,
    private val isShowSolution: Boolean,
    private val isSingleToggleMode: Boolean,
    private val onAction: (String) -> Unit,
) {

    @Composable
    operator fun invoke(
        parentScope: BoxWithConstraintsScope
    ) {
        // Seven buttons share the height with six gaps between them: a maxHeight of 400dp and
        // spacing of 10dp give (400 - 60) / 7 ≈ 48.6dp for each square button.
        val buttonSize: Dp = (parentScope.maxHeight - 6 * spacing) / 7
        // spacedBy with CenterVertically keeps the buttons grouped in the middle if any height is
        // left over.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(buttonSize),
            verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically)
        ) {
            // The list order sets the top-to-bottom order on screen.
            val buttons: List<String> =
                kotlin.collections.listOf("Solve", "Edit", "Up", "Down", "Left", "Right", "Exit")
            buttons.forEach buttons@{ label: String ->
                // Editing buttons are greyed out and inactive outside edit mode
                val isDisabled: Boolean = (!isEditMode) &&
                    (label in kotlin.collections.listOf("Edit", "Up", "Down", "Left", "Right"))
                // Exit is always blue, Solve is blue only while the solution is shown, Edit needs
                // single-toggle mode and edit mode, and the four arrows are blue whenever edit
                // mode is on.
                val buttonColor: Color = when (label) {
                    "Exit" -> Color.Blue
                    "Solve" -> if (isShowSolution) Color.Blue else Color.Gray
                    "Edit" -> if (isSingleToggleMode && !isDisabled) Color.Blue else Color.Gray
                    "Up", "Down", "Left", "Right" -> if (!isDisabled) Color.Blue else Color.Gray
                    else -> Color.Blue
                }
                LandscapeEditButton(
                    Modifier.size(buttonSize),
                    buttonColor,
                    label,
                    isEditMode,
                    {
                        // The disabled state is passed on rather than checked here, so
                        // onButtonAction decides what a tap on a greyed button does.
                        onButtonAction(isDisabled, onAction, label)
                    }
                )
            }
        }
    }

}
