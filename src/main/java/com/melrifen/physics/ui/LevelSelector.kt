/*
 * Builds a full-screen level picker with three rows: a back button, a scrolling grid of level
 * buttons, and a logo that opens the website. The constructor makes one button per level, each
 * holding its number, a hidden lock and three star images. updateLevels must run before any button
 * is clicked, because it sets the lateinit onClick that LevelClickListener calls. It also restyles
 * every button from stats and scrolls the selected one into view.
 */
package com.melrifen.physics.ui

import com.melrifen.physics.GameStats
import com.badlogic.gdx.Input
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Stack
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.Value
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.scenes.scene2d.utils.Drawable
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Scaling
import ktx.math.vec2
import ktx.scene2d.KButton
import ktx.scene2d.KScrollPane
import ktx.scene2d.KStack
import ktx.scene2d.KTable
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin

class LevelSelector(
        private val stats: GameStats,
        starsPerRow: Int = 5,
        var levelCount: Int
) : Table(Scene2DSkin.defaultSkin), HasActor, KTable {

    /**
     * Returns the actor most recently passed to updateLevels, or null before the first call.
     */
    override fun getActor(): Actor? =
        this.selectedActor
    // Listener
    lateinit var onClick: (Int) -> Unit
    private var selectedActor: Actor? = null

    /**
     * updateLevels swaps these into each button's star images: filled for earned stars, gray for
     * the rest.
     */
    private val starFilled: Drawable
    private val starEmpty: Drawable

    /**
     * updateLevels expects child i - 1 to be the button for level i, so buttons must be appended
     * in level order.
     */
    lateinit var uiLevels: Table
    var scrollPane: ScrollPane
    private val starsPerRow : Int
    /**
     * Scratch vector reused by each delayed scroll and reset to (0, 0) before every conversion.
     */
    private val scrollPosition: Vector2

    init {
        starFilled = getImageDrawable("star")
        starEmpty = getImageDrawable("star-gray")
        this.starsPerRow = starsPerRow
        touchable = Touchable.enabled
        background("background")
        setFillParent(true)

        defaults().expandX()
        row().pad(12f).left()

        // Back button
        val backButton = KButton(Scene2DSkin.defaultSkin, "button-transparent")
        add(backButton)
        backButton.add(Image(Scene2DSkin.defaultSkin.getDrawable("back")))
        backButton.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // Replays the press as a Backspace key-down on the stage, so the stage's key
                // handling decides what back does.
                stage.keyDown(Input.Keys.BACKSPACE)
            }
        })

        row().expandY().fill()

        val scroll = KScrollPane(Scene2DSkin.defaultSkin, "default")
        add(scroll)
        val levelsHolder = KTableWidget(Scene2DSkin.defaultSkin)
        scroll.addActor(levelsHolder)
        val levels = KTableWidget(Scene2DSkin.defaultSkin)
        levelsHolder.add(levels)
        uiLevels = levels
        levels.pad(16f, 0f, 16f, 0f)
        levels.defaults().minWidth(Value.Fixed(142f))
        for (i in 1..this.levelCount) {
            createLevelButton(i)
        }
        scrollPane = scroll

        // Gives touches on the selector's own area a handler that ignores them.
        addListener(NoOpClickListener())

        row()
        val logoButton = KButton(Scene2DSkin.defaultSkin, "button-transparent")
        add(logoButton)
        logoButton.add(Image(Scene2DSkin.defaultSkin.getDrawable("logo"))).padRight(8f)
        val websiteLabel = Label("studio.example", Scene2DSkin.defaultSkin, "default")
        logoButton.add(websiteLabel)
        websiteLabel.color = Color.SLATE
        websiteLabel.setFontScale(.5f)
        logoButton.addListener(WebsiteClickListener())

        scrollPosition = vec2(0f, 0f)
    }

    private fun createLevelButton(level: Int): Button {
        // Starts a new grid row at the first level of each group: with 5 per row, levels 1, 6 and
        // 11 open rows.
        if (level % starsPerRow == 1) uiLevels.row()
        val newButton = KButton(Scene2DSkin.defaultSkin, "button-levels")
        uiLevels.add(newButton)
        newButton.row().colspan(1).fill().expand()

        val stack = KStack()
        newButton.add(stack)
        val levelLabel = Label(level.toString(), Scene2DSkin.defaultSkin, "default")
        stack.addActor(levelLabel)
        levelLabel.setAlignment(Align.center)
        levelLabel.setAlignment(Align.center, Align.center)
        levelLabel.pack()
        val lock = Image(Scene2DSkin.defaultSkin.getDrawable("lock"))
        stack.addActor(lock)
        lock.align = Align.bottomRight
        lock.pack()
        lock.setScaling(Scaling.none)
        lock.isVisible = false

        // The star table becomes the button's second child; updateLevels reads children[0] as the
        // number stack and children[1] as this table, so the order must stay.
        newButton.row()
        val levelTable = KTableWidget(Scene2DSkin.defaultSkin)
        newButton.add(levelTable)
        val cell = levelTable.row()
        val size = Value.Fixed(32f)
        cell.minWidth(size)
        cell.minHeight(size)
        cell.prefWidth(size)
        cell.prefHeight(size)
        cell.maxWidth(size)
        cell.maxHeight(size)
        repeat(3) {
            val star = Image(Scene2DSkin.defaultSkin.getDrawable("star"))
            levelTable.add(star)
            star.setScaling(Scaling.fit)
        }
        newButton.addListener(LevelClickListener(newButton, this, level))

        return newButton
    }

    /**
     * Stores the selected actor and callback, then sets each level's checked and disabled state,
     * lock, label opacity and stars. With addNext it appends a button for levelCount + 1,
     * otherwise it removes one if present.
     */
    fun updateLevels(selectedLevel: Int, addNext: Boolean, selectedButton: Actor?, onClick: (Int) -> Unit) : Table {
        selectedActor = selectedButton
        this.onClick = onClick

        uiLevels.clearActions()
        // Once a level has no progress, every level after it is locked
        var locked = false
        for (i in 1..levelCount) {
            // A missing index throws, so the button is created then; being appended, it lands at
            // index i - 1 only if all earlier buttons exist.
            val currentLevelButton: Button = try {
                uiLevels.children[i - 1] as Button
            }
            catch (e: Exception) {
                createLevelButton(i)
            }
            if (i == selectedLevel) {
                // Values must be calculated during the runnable, after updating levels
                scrollPane.addAction(Actions.sequence(Actions.delay(0.01f), Actions.run {
                    // Converts the button's origin into uiLevels coordinates; scrollTo then brings
                    // that rectangle into view without centering it.
                    currentLevelButton.localToAscendantCoordinates(uiLevels, scrollPosition.set(0f, 0f))
                    scrollPane.scrollTo(scrollPosition.x, scrollPosition.y, currentLevelButton.width, currentLevelButton.height, false, false)
                }))
            }
            currentLevelButton.isChecked = (i == selectedLevel)
            val entry = stats.map[i]
            val stars = entry?.stars ?: 0

            currentLevelButton.isDisabled = locked

            val levelStack = currentLevelButton.children[0] as Stack
            val levelLabel = levelStack.children[0]
            levelLabel.color.a = if (locked) .6f else 1f
            levelStack.children[1].isVisible = locked
            if (!locked) {
                // Locking begins after the first level with no positive progress: if levels 1 and
                // 2 have progress and 3 does not, levels 1 to 3 stay enabled and levels 4 onward
                // are disabled.
                locked = stats.map[i]?.let { !it.hasPositive() } ?: true
            }

            // With 2 stars, images 0 and 1 get starFilled and image 2 gets starEmpty.
            for (j in 0..2) {
                ((currentLevelButton.children[1] as Table).children[j] as Image).setDrawable(if (j < stars) starFilled else starEmpty)
            }
        }
        // Index levelCount holds the button for level levelCount + 1, the one added when addNext
        // was set.
        if (addNext)
            createLevelButton(levelCount + 1)
        else if (uiLevels.children.size > levelCount) {
            // Remove next
            uiLevels.removeActor(uiLevels.children[levelCount])
        }
        return this
    }
}
