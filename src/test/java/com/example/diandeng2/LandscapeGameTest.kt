/*
 * Checks the landscape game screen under Robolectric's land qualifier. It covers the left-to-right
 * layout, neighbour toggling, hints, edit-mode resizing, single-cell toggling and the way back to
 * the menu. Each test opens the game from a menu button, drives it through the shared helpers, and
 * reads cell state from the drawn bitmap.
 */
package com.example.diandeng2

import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
class LandscapeGameTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The only texts on this screen are the stacked size, columns above rows. */
    private fun header() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
        .sortedBy { it.boundsInRoot.top }.map { it.config[SemanticsProperties.Text].joinToString() }

    /**
     * Launches the app and presses the named menu button, returning the scenario so a test can
     * read the drawn screen.
     */
    private fun open(label: String) = launchApp().also { rule.labelledButton(label).performClick() }

    @Test
    fun sizeStackedAtLeftGridInTheMiddleButtonsInAColumnAtRight() {
        open("Start")
        // Start at level 1 shows a 1 by 1 board.
        assertEquals(listOf("1", "x", "1"), header())
        val size = rule.onAllNodesWithText("x").fetchSemanticsNodes().single().boundsInRoot
        val cell = rule.cells().single().boundsInRoot
        val buttons = rule.clickables().takeLast(GAME_BUTTONS.size).map { it.boundsInRoot }
        assertTrue(size.right <= cell.left)
        // The seven buttons share one left edge right of the grid and run top to bottom in
        // GAME_BUTTONS order.
        assertTrue(buttons.all { it.left >= cell.right && it.left == buttons[0].left })
        assertEquals(buttons.sortedBy { it.top }, buttons)
    }

    @Test
    fun aTapTogglesTheCellAndItsOrthogonalNeighboursSkippingOffGridOnes() {
        val scenario = open("Custom")
        // Two Rights and two Downs grow the 1 by 1 edit board to 3 by 3, with cells listed row by
        // row.
        rule.tap("Right", "Right", "Down", "Down")
        // The centre tap lights a plus shape. The corner tap then toggles cells 0, 1 and 3,
        // turning 0 on and 1 and 3 off.
        rule.node(rule.cells()[4]).performClick()
        assertEquals(listOf(false, true, false, true, true, true, false, true, false), rule.lights(scenario))
        rule.node(rule.cells()[0]).performClick()
        assertEquals(listOf(true, false, false, false, true, true, false, true, false), rule.lights(scenario))
    }

    @Test
    fun solveShowsHintDotsThatLightEveryCellAndHidesThemAgain() {
        val scenario = open("Custom")
        rule.tap("Right", "Right", "Down", "Down", "Solve")
        val hints = rule.hints(scenario)
        assertTrue(hints.any { it })
        // Pressing only the hinted cells must light the whole 3 by 3 board.
        hints.forEachIndexed { index, hinted -> if (hinted) rule.node(rule.cells()[index]).performClick() }
        assertEquals(List(9) { true }, rule.lights(scenario))
        rule.tap("Solve")
        assertEquals(List(9) { false }, rule.hints(scenario))
    }

    @Test
    fun editModeResizesAndResetsTheBoardButNeverBelowOne() {
        val scenario = open("Custom")
        // Neither Up nor Left shrinks a 1 by 1 board. Down, Down and Right then make 2 columns by
        // 3 rows, with columns shown on top.
        rule.tap("Up", "Left")
        assertEquals(listOf("1", "x", "1"), header())
        rule.tap("Down", "Down", "Right")
        assertEquals(listOf("2", "x", "3"), header())
        rule.node(rule.cells()[0]).performClick()
        // Resizing clears the board, so the cell lit before Up is off again.
        rule.tap("Up")
        assertEquals(listOf("2", "x", "2"), header())
        assertEquals(List(4) { false }, rule.lights(scenario))
        rule.tap("Left")
        assertEquals(listOf("1", "x", "2"), header())
    }

    @Test
    fun editSwitchesSingleCellToggling() {
        val scenario = open("Custom")
        // In single-cell mode Edit's corner is blue and a tap flips only its own cell. After a
        // second Edit, the tap on cell 3 flips cells 1, 2 and 3, completing the board.
        rule.tap("Right", "Down", "Edit")
        assertEquals(Color.BLUE, rule.drawn(scenario).corner(rule.gameButton("Edit").fetchSemanticsNode()))
        rule.node(rule.cells()[0]).performClick()
        assertEquals(listOf(true, false, false, false), rule.lights(scenario))
        rule.tap("Edit")
        rule.node(rule.cells()[3]).performClick()
        assertEquals(List(4) { true }, rule.lights(scenario))
    }

    @Test
    fun inNormalModeTheEditButtonsAreGreyAndIgnored() {
        val scenario = open("Start")
        rule.tap("Edit", "Up", "Down", "Left", "Right")
        assertEquals(listOf("1", "x", "1"), header())
        val bitmap = rule.drawn(scenario)
        val buttons = rule.clickables().takeLast(GAME_BUTTONS.size).map { bitmap.corner(it) }
        // Only Exit stays blue; the other six, Solve included, are grey in normal mode.
        assertEquals(listOf(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.BLUE), buttons)
    }

    @Test
    fun exitReturnsToTheMenuWithTheLevelKept() {
        open("Start")
        // The first tap lights the single cell and the second moves to level 2. Exit keeps that
        // level for the menu, and Start then opens it at 2 by 2.
        rule.node(rule.cells()[0]).performClick()
        rule.node(rule.cells()[0]).performClick()
        rule.tap("Exit")
        rule.labelledButton("Level").assert(hasText("2"))
        rule.labelledButton("Start").performClick()
        assertEquals(listOf("2", "x", "2"), header())
    }
}
