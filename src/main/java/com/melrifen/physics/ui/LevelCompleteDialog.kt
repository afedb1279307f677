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

class LevelCompleteDialog(private val game: PhysicsScene) {
    val root: d.f.g
    lateinit var message: Label
    lateinit var stars: Table
    lateinit var scoreCaption: Label
    lateinit var scoreValue: Label
    lateinit var improvedBadge: Image
    lateinit var buttons: Table

    val messages = arrayOf("Good", "Well done", "Great!", "Amazing!")

    val isShown: Boolean
        get() = root.actions.isEmpty && this.buttons.color.a > 0.01f && this.root.stage != null

    init {
        this.root = d.f.g(d.f.i.a()).apply {
            align(com.badlogic.gdx.utils.Align.center)
            setFillParent(true)
            v().g().c()

            a(d.f.g(d.f.i.a()).apply {
                b(skin.newDrawable("panel-shadow-up", Colors.grayDark))
                v()

                a(Label("", d.f.i.a(), "default").also { message = it })

                v()

                // gray stars with the earned stars stacked on top of them
                a(d.f.e().apply {
                    a(d.f.g(d.f.i.a()).apply {
                        for (i: Int in 0..2) {
                            a(Image(d.f.i.a().d("star-gray")))
                        }
                    })
                    a(d.f.g(d.f.i.a()).apply {
                        for (i: Int in 0..2) {
                            a(Image(d.f.i.a().d("star")).apply { c(com.badlogic.gdx.utils.Align.center) })
                        }
                        stars = this
                    })
                })
                v().b().d()
                a(d.f.g(d.f.i.a()).apply {
                    a(Image(d.f.i.a().d("improved")).apply { visible = false })
                    a(d.f.g(d.f.i.a()).apply {
                        scoreCaption = Label("your score", d.f.i.a(), "default").also { a(it) }
                            .withFontScale(0.5f)
                            .withColor(Color.BLACK)
                        v()
                        scoreValue = Label("", d.f.i.a(), "default").also { a(it) }.withFontScale(0.8f)
                        c(0f, -20f, 0f, -20f)
                    })
                    a(Image(d.f.i.a().d("improved")).also { improvedBadge = it })
                })
                v().g().c().b(48f)

                a(d.f.g(d.f.i.a()).apply {
                    v().g()
                    a(d.f.a_2(d.f.i.a(), "round").apply {
                        a(Image(d.f.i.a().d("levels")))
                        a(object : ClickListener() {
                            override fun clicked(event: InputEvent, x: Float, y: Float) {
                                if (this@LevelCompleteDialog.buttons.color.a > 0.01f) {
                                    d.a.b_2.b(
                                        game.stage,
                                        game.timer.levelPager.createView(
                                            game.timer.level,
                                            false,
                                            null
                                        ) {
                                            game.timer.selectLevel(it)
                                            game.stateMachine.current.update()
                                        }
                                    )
                                    this@LevelCompleteDialog.hide()
                                }
                            }
                        })
                    })
                    a(d.f.a_2(d.f.i.a(), "round").apply {
                        a(Image(d.f.i.a().d("button-restart-up")))
                        a(object : ClickListener() {
                            override fun clicked(event: InputEvent, x: Float, y: Float) {
                                if (this@LevelCompleteDialog.buttons.color.a > 0.01f) {
                                    game.restart()
                                    this@LevelCompleteDialog.hide()
                                }
                            }
                        })
                    })
                    a(d.f.a_2(d.f.i.a(), "round").apply {
                        a(Image(d.f.i.a().d("play-next")))
                        a(object : ClickListener() {
                            override fun clicked(event: InputEvent, x: Float, y: Float) {
                                if (this@LevelCompleteDialog.buttons.color.a > 0.01f) {
                                    game.timer.run {
                                        level++
                                        loadLevel()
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
        this.root.b()
    }

    fun showStars(starsCount: Int, duration: Float, delay: Float) {
        for (i: Int in 1..3) {
            (stars.children[i - 1] as Image).visible = i <= starsCount
            d.a.a_2.a(
                d.a.a_2.a(stars.children[i - 1], Actions.scaleTo(0f, 0f)),
                Actions.delay(
                    i * 0.2f * duration + (0.6f * duration + delay),
                    Actions.scaleTo(1f, 1f, duration / 2f, Interpolation.swingOut)
                )
            )
        }
    }
}
