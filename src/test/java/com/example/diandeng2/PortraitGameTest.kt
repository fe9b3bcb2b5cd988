/*
 * Checks the portrait game screen: header above grid above a single row of buttons, neighbour
 * toggling, and what a tap on a completed board does in normal and in edit mode. Each test
 * launches the app, opens the game from the menu, and reads the lights from the drawn bitmap.
 */
package com.example.diandeng2

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortraitGameTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun sizeHeaderOnTopThenTheGridThenARowOfSevenLabelledButtons() {
        launchApp()
        rule.labelledButton("Start").performClick()
        val header = rule.onNodeWithText("1 x 1").fetchSemanticsNode().boundsInRoot
        val cell = rule.cells().single().boundsInRoot
        val buttons = GAME_BUTTONS.map { rule.labelledButton(it).fetchSemanticsNode().boundsInRoot }
        assertTrue(header.bottom <= cell.top)
        // All seven buttons share one top edge below the grid and run left to right in
        // GAME_BUTTONS order.
        assertTrue(buttons.all { it.top >= cell.bottom && it.top == buttons[0].top })
        assertEquals(buttons.sortedBy { it.left }, buttons)
    }

    @Test
    fun aTapTogglesTheCellAndItsNeighboursOnTheGrid() {
        val scenario = launchApp()
        rule.labelledButton("Custom").performClick()
        // Custom's 1 by 1 board becomes 2 by 2. The corner tap lights cell 0 and its right and
        // lower neighbours.
        rule.tap("Right", "Down")
        rule.node(rule.cells()[0]).performClick()
        assertEquals(listOf(true, true, true, false), rule.lights(scenario))
    }

    @Test
    fun theTapAfterCompletionAdvancesTheLevelAndTheMenuShowsIt() {
        val scenario = launchApp()
        rule.labelledButton("Start").performClick()
        rule.node(rule.cells()[0]).performClick()
        // On level 1's single cell one tap completes the board. The next tap opens level 2 at 2 by
        // 2 with every cell off.
        assertEquals(listOf(true), rule.lights(scenario))
        rule.node(rule.cells()[0]).performClick()
        rule.onNodeWithText("2 x 2").assertExists()
        assertEquals(List(4) { false }, rule.lights(scenario))
        rule.labelledButton("Exit").performClick()
        rule.labelledButton("Level").assert(hasText("2"))
    }

    @Test
    fun inEditModeTheTapAfterCompletionClearsTheBoardAndKeepsItsSize() {
        val scenario = launchApp()
        rule.labelledButton("Custom").performClick()
        // Two Rights give 3 columns by 1 row, and the middle tap lights all three cells.
        rule.tap("Right", "Right")
        rule.node(rule.cells()[1]).performClick()
        assertEquals(List(3) { true }, rule.lights(scenario))
        // A toggle would leave the last cell on.
        rule.node(rule.cells()[0]).performClick()
        // In edit mode, the tap on the completed board clears it and keeps it 3 by 1 instead of
        // moving to another level.
        rule.onNodeWithText("3 x 1").assertExists()
        assertEquals(List(3) { false }, rule.lights(scenario))
    }
}
