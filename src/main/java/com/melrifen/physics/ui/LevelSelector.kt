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
import com.badlogic.gdx.scenes.scene2d.ui.Cell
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
import ktx.scene2d.KTable

class LevelSelector(
        private val stats: GameStats,
        starsPerRow: Int = 5,
        var levelCount: Int
) : Table(d.f.i.a()), HasActor, KTable {

    override val actor: Actor?
        get() = this.selectedActor
    // Listener
    lateinit var onClick: (Int) -> Unit
    private var selectedActor: Actor? = null

    private val starFilled: Drawable
    private val starEmpty: Drawable

    lateinit var uiLevels: Table
    var scrollPane: ScrollPane
    private val starsPerRow : Int
    private val scrollPosition: Vector2

    init {
        starFilled = getImageDrawable("star")
        starEmpty = getImageDrawable("star-gray")
        this.starsPerRow = starsPerRow
        touchable = Touchable.enabled
        b("background")
        fillParent = true

        cellDefaults.d()
        v().b(12f).e()

        // Back button
        val backButton = d.f.a_2(d.f.i.a(), "button-transparent")
        a(backButton)
        (backButton as d.f.h<*>).a(Image(d.f.i.a().d("back")))
        backButton.a(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                stage.a(Input.Keys.BACKSPACE)
            }
        })

        v().f().b()

        val scroll = d.f.d_2(d.f.i.a(), "default")
        a(scroll)
        val levelsHolder = d.f.g(d.f.i.a())
        (scroll as d.f.h<*>).a(levelsHolder)
        val levels = d.f.g(d.f.i.a())
        (levelsHolder as d.f.h<*>).a(levels)
        uiLevels = levels
        levels.c(16f, 0f, 16f, 0f)
        levels.cellDefaults.minWidth = Value.Fixed(142f)
        for (i in 1..this.levelCount) {
            createLevelButton(i)
        }
        scrollPane = scroll

        a(NoOpClickListener())

        v()
        val logoButton = d.f.a_2(d.f.i.a(), "button-transparent")
        a(logoButton)
        ((logoButton as d.f.h<*>).a(Image(d.f.i.a().d("logo"))) as Cell<*>).d(8f)
        val label = Label("studio.example", d.f.i.a(), "default")
        (logoButton as d.f.h<*>).a(label)
        label.a(Color.SLATE)
        label.h(.5f)
        logoButton.a(WebsiteClickListener())

        scrollPosition = d.e.a_2.a(0f, 0f)
    }

    private fun createLevelButton(level: Int): Button {
        if (level % starsPerRow == 1) uiLevels.v()
        val newButton = d.f.a_2(d.f.i.a(), "button-levels")
        (uiLevels as KTable).a(newButton)
        newButton.v().a(1).b().g()

        val stack = d.f.e()
        (newButton as d.f.h<*>).a(stack)
        val levelLabel = Label(level.toString(), d.f.i.a(), "default")
        (stack as d.f.h<*>).a(levelLabel)
        levelLabel.labelAlign = Align.center
        levelLabel.lineAlign = Align.center
        levelLabel.i()
        val lock = Image(d.f.i.a().d("lock"))
        (stack as d.f.h<*>).a(lock)
        lock.align = Align.bottomRight
        lock.i()
        lock.a(Scaling.none)
        lock.visible = false

        newButton.v()
        val levelTable = d.f.g(d.f.i.a())
        (newButton as d.f.h<*>).a(levelTable)
        val cell = levelTable.v()
        val size = Value.Fixed(32f)
        cell.minWidth = size
        cell.minHeight = size
        cell.prefWidth = size
        cell.prefHeight = size
        cell.maxWidth = size
        cell.maxHeight = size
        repeat(3) {
            val star = Image(d.f.i.a().d("star"))
            (levelTable as d.f.h<*>).a(star)
            star.a(Scaling.fit)
        }
        newButton.a(LevelClickListener(newButton, this, level))

        return newButton
    }

    fun updateLevels(selectedLevel: Int, addNext: Boolean, selectedButton: Actor?, onClick: (Int) -> Unit) : Table {
        selectedActor = selectedButton
        this.onClick = onClick

        uiLevels.c_()
        // Once a level has no progress, every level after it is locked
        var locked = false
        for (i in 1..levelCount) {
            val currentLevelButton: Button = try {
                uiLevels.children[i - 1] as Button
            }
            catch (e: Exception) {
                createLevelButton(i)
            }
            if (i == selectedLevel) {
                // Values must be calculated during the runnable, after updating levels
                d.a.a_2.a(scrollPane, d.a.a_2.a(Actions.delay(0.01f), Actions.run {
                    currentLevelButton.a(uiLevels, scrollPosition.set(0f, 0f))
                    scrollPane.a(scrollPosition.x, scrollPosition.y, currentLevelButton.width, currentLevelButton.height, false, false)
                }))
            }
            currentLevelButton.b(i == selectedLevel)
            val entry = stats.map[i]
            val stars = entry?.stars ?: 0

            currentLevelButton.isDisabled = locked

            val levelStack = currentLevelButton.children[0] as Stack
            val levelLabel = levelStack.children[0]
            levelLabel.color.a = if (locked) .6f else 1f
            levelStack.children[1].visible = locked
            if (!locked) {
                locked = stats.map[i]?.let { !it.hasPositive() } ?: true
            }

            for (j in 0..2) {
                ((currentLevelButton.children[1] as Table).children[j] as Image).a(if (j < stars) starFilled else starEmpty)
            }
        }
        if (addNext)
            createLevelButton(levelCount + 1)
        else if (uiLevels.children.size > levelCount) {
            // Remove next
            uiLevels.e(uiLevels.children[levelCount])
        }
        return this
    }
}
