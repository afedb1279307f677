/*
 * Builds a full-screen level-complete panel once, in the constructor, and exposes its labels, star
 * row, badge and button table so callers can fill them in and animate them. The panel is showing
 * while root is on a stage; showStars pops the earned stars in one after another, and hide
 * detaches root. The three buttons open the level selector, restart, or advance to the next level.
 * Each button first checks that the button table's alpha is above 0.01, so clicks do nothing while
 * the buttons are faded out; isShown reads that same alpha.
 */
package com.melrifen.physics.ui

import com.melrifen.physics.PhysicsScene
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import ktx.actors.then
import ktx.scene2d.KButton
import ktx.scene2d.KStack
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin

class LevelCompleteDialog(private val game: PhysicsScene) {
    @JvmField val root: KTableWidget
    lateinit var message: Label
    lateinit var stars: Table
    lateinit var scoreCaption: Label
    lateinit var scoreValue: Label
    lateinit var improvedBadge: Image
    lateinit var buttons: Table

    @JvmField
    val messages = arrayOf("Good", "Well done", "Great!", "Amazing!")

    /**
     * True only when root has no running actions, the buttons are above 0.01 alpha and root is
     * attached to a stage, so a panel with an action still running counts as not shown.
     */
    val isShown: Boolean
        get() = root.actions.isEmpty && this.buttons.color.a > 0.01f && this.root.stage != null

    init {
        this.root = KTableWidget(Scene2DSkin.defaultSkin).apply {
            align(Align.center)
            setFillParent(true)
            row().expand().center()

            add(KTableWidget(Scene2DSkin.defaultSkin).apply {
                background(skin.newDrawable("panel-shadow-up", Colors.getGrayDark()))
                row()

                add(Label("", Scene2DSkin.defaultSkin, "default").also { message = it })

                row()

                // gray stars with the earned stars stacked on top of them
                add(KStack().apply {
                    // Bottom layer of the stack: three gray stars that stay visible, so unearned
                    // slots still show a gray star.
                    addActor(KTableWidget(Scene2DSkin.defaultSkin).apply {
                        for (i: Int in 0..2) {
                            add(Image(Scene2DSkin.defaultSkin.getDrawable("star-gray")))
                        }
                    })
                    addActor(KTableWidget(Scene2DSkin.defaultSkin).apply {
                        for (i: Int in 0..2) {
                            // Centered origin makes the scale animation in showStars grow each
                            // star from its middle.
                            add(Image(Scene2DSkin.defaultSkin.getDrawable("star")).apply { setOrigin(Align.center) })
                        }
                        // Kept as stars so showStars hides and scales these top images while the
                        // gray ones beneath stay put.
                        stars = this
                    })
                })
                row().fill().expandX()
                add(KTableWidget(Scene2DSkin.defaultSkin).apply {
                    // Invisible copy of the badge; Table still reserves its cell, matching the
                    // real badge on the other side so the score column stays centered.
                    add(Image(Scene2DSkin.defaultSkin.getDrawable("improved")).apply { isVisible = false })
                    add(KTableWidget(Scene2DSkin.defaultSkin).apply {
                        scoreCaption = Label("your score", Scene2DSkin.defaultSkin, "default").also { add(it) }
                            .apply { setFontScale(0.5f) }
                            .apply { color = Color.BLACK }
                        row()
                        scoreValue = Label("", Scene2DSkin.defaultSkin, "default").also { add(it) }.apply { setFontScale(0.8f) }
                        // Negative side padding pulls the neighbouring badge cells 20 units closer
                        // to the score text.
                        pad(0f, -20f, 0f, -20f)
                    })
                    add(Image(Scene2DSkin.defaultSkin.getDrawable("improved")).also { improvedBadge = it })
                })
                row().expand().center().pad(48f)

                add(KTableWidget(Scene2DSkin.defaultSkin).apply {
                    row().expand()
                    add(KButton(Scene2DSkin.defaultSkin, "round").apply {
                        add(Image(Scene2DSkin.defaultSkin.getDrawable("levels")))
                        addListener(object : ClickListener() {
                            override fun clicked(event: InputEvent, x: Float, y: Float) {
                                if (this@LevelCompleteDialog.buttons.color.a > 0.01f) {
                                    game.stage.addActor(
                                        game.levelController.levelSelector.updateLevels(
                                            game.levelController.level,
                                            false,
                                            null
                                        ) {
                                            // Runs when a level is picked in the selector: loads
                                            // that level, then commits the press tool.
                                            game.levelController.loadLevel(it)
                                            game.tools.pressTool.commit()
                                        }
                                    )
                                    // The selector was added to the stage first, so it remains
                                    // after this panel is removed.
                                    this@LevelCompleteDialog.hide()
                                }
                            }
                        })
                    })
                    add(KButton(Scene2DSkin.defaultSkin, "round").apply {
                        add(Image(Scene2DSkin.defaultSkin.getDrawable("button-restart-up")))
                        addListener(object : ClickListener() {
                            override fun clicked(event: InputEvent, x: Float, y: Float) {
                                if (this@LevelCompleteDialog.buttons.color.a > 0.01f) {
                                    // Restarts the current level and closes the panel; the level
                                    // number is left unchanged.
                                    game.restart()
                                    this@LevelCompleteDialog.hide()
                                }
                            }
                        })
                    })
                    add(KButton(Scene2DSkin.defaultSkin, "round").apply {
                        add(Image(Scene2DSkin.defaultSkin.getDrawable("play-next")))
                        addListener(object : ClickListener() {
                            override fun clicked(event: InputEvent, x: Float, y: Float) {
                                if (this@LevelCompleteDialog.buttons.color.a > 0.01f) {
                                    game.levelController.run {
                                        // Increments the controller's level before loading, so the
                                        // stored level matches the loaded one; for example, level
                                        // 4 becomes 5 and then 5 is loaded.
                                        level++
                                        loadLevel(level)
                                    }
                                    this@LevelCompleteDialog.hide()
                                }
                            }
                        })
                    })
                }.also { buttons = it })
            })
        }
    }

    fun hide() {
        // Only detaches root; labels, badge and stars keep their last state until they are set
        // again.
        this.root.remove()
    }

    /**
     * Star i uses child i-1. Stars above starsCount are hidden but still get the action. Each star
     * snaps to scale 0, waits i*0.2*duration + 0.6*duration + delay, then swings to full size over
     * duration/2. With duration 1 and delay 0, the three stars start growing at 0.8, 1.0 and 1.2
     * seconds.
     */
    fun showStars(starsCount: Int, duration: Float, delay: Float) {
        for (i: Int in 1..3) {
            (stars.children[i - 1] as Image).isVisible = i <= starsCount
            stars.children[i - 1].addAction(
                Actions.scaleTo(0f, 0f) then
                Actions.delay(
                    i * 0.2f * duration + (0.6f * duration + delay),
                    Actions.scaleTo(1f, 1f, duration / 2f, Interpolation.swingOut)
                )
            )
        }
    }
}
