/*
 * Lays out a row of seven square buttons (Solve, Edit, Up, Down, Left, Right, Exit) whose size
 * comes from the available width. Each label is checked against the edit-mode flag to decide
 * whether it is disabled and which colour it gets. The label and disabled flag go to
 * GameButtonContent, which draws the icon, and clicks go through onButtonAction, which forwards
 * the label to onAction only for enabled buttons.
 */
package com.example.diandeng2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Presses on disabled buttons are dropped silently, so onAction only ever receives labels of
 * enabled buttons.
 */
fun onButtonAction(isDisabled: Boolean, onAction: (String) -> Unit, label: String) {
    if (!isDisabled) {
        onAction(label)
    }
}

class EditModeButtonsContent(
    private val spacing: Dp,
    private val isEditMode: Boolean,
    private val isShowSolution: Boolean,
    private val isSingleToggleMode: Boolean,
    private val onAction: (String) -> Unit
) {
    @Composable
    fun BoxWithConstraintsScope.EditModeButtonsContent() {
        // Eight spacing widths are reserved before dividing by seven buttons; for example,
        // maxWidth 400dp and spacing 8dp gives (400 - 64) / 7 = 48dp per button.
        val buttonSize = (maxWidth - spacing * (7 + 1)) / 7
        val buttonLabels = listOf("Solve", "Edit", "Up", "Down", "Left", "Right", "Exit")

        Row(Modifier.wrapContentWidth(), horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally), verticalAlignment = Alignment.Top) {
            buttonLabels.forEach { label ->
                val isDisabled = !isEditMode && label in listOf("Edit", "Up", "Down", "Left", "Right")
                // Solve and Exit are never disabled. Edit turns blue only when single-toggle mode
                // is on and the button is enabled, and Exit falls to the else branch, so it is
                // always blue.
                val backgroundColor = when (label) {
                    "Solve" -> if (isShowSolution) Color.Blue else Color.Gray
                    "Edit" -> if (isSingleToggleMode && !isDisabled) Color.Blue else Color.Gray
                    "Up", "Down", "Left", "Right" -> if (!isDisabled) Color.Blue else Color.Gray
                    else -> Color.Blue
                }
                GameButton(
                    modifier = Modifier.size(buttonSize),
                    color = backgroundColor,
                    content = { with(GameButtonContent(label, isDisabled)) { GameButtonContent() } },
                    text = label,
                    onClick = { onButtonAction(isDisabled, onAction, label) }
                )
            }
        }
    }

}
