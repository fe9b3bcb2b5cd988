/*
 * Checks the menu that the launcher intent opens: how it looks at level 1 and what each of its
 * four buttons does. Buttons are found by their text labels.
 */
package com.example.diandeng2

import android.graphics.Color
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
class MenuTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun launcherIntentShowsTheMenuAtLevelOne() {
        val scenario = launchApp()
        val buttons = listOf("Start", "Custom", "Level", "Exit").map { rule.labelledButton(it).fetchSemanticsNode() }
        rule.labelledButton("Level").assert(hasText("1"))
        val bitmap = rule.drawn(scenario)
        // The pixel near the top left corner is the white background.
        assertEquals(Color.WHITE, bitmap.getPixel(1, 1))
        assertEquals(List(4) { Color.BLUE }, buttons.map { bitmap.corner(it) })
        // The dot, the square and the cross are drawn black in the middle of their buttons.
        assertEquals(List(3) { Color.BLACK }, listOf(buttons[0], buttons[1], buttons[3]).map { bitmap.centre(it) })
    }

    @Test
    fun startOpensTheCurrentLevelInNormalMode() {
        val scenario = launchApp()
        rule.labelledButton("Start").performClick()
        // In portrait the size shows as a single text, e.g. "1 x 1".
        rule.onNodeWithText("1 x 1").assertExists()
        assertEquals(listOf(false), rule.lights(scenario))
        // The direction buttons are grey and ignored outside edit mode.
        rule.labelledButton("Down").performClick()
        rule.onNodeWithText("1 x 1").assertExists()
        assertEquals(Color.GRAY, rule.drawn(scenario).corner(rule.gameButton("Down").fetchSemanticsNode()))
    }

    @Test
    fun customOpensTheGameInEditMode() {
        launchApp()
        rule.labelledButton("Custom").performClick()
        // Custom opens edit mode, so Down adds a row: 1 column by 2 rows, two cells.
        rule.labelledButton("Down").performClick()
        rule.onNodeWithText("1 x 2").assertExists()
        assertEquals(2, rule.cells().size)
    }

    @Test
    fun levelShowsTheLevelAndATapDoesNothing() {
        launchApp()
        rule.labelledButton("Level").performClick()
        // The level stays 1 and Start is still shown, so the tap neither changes the level nor
        // leaves the menu.
        rule.labelledButton("Level").assert(hasText("1"))
        rule.onNodeWithText("Start").assertExists()
    }

    @Test
    fun exitFinishesTheActivity() {
        val scenario = launchApp()
        rule.labelledButton("Exit").performClick()
        // onActivity runs after the click, and isFinishing shows finish was called.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
