package com.melrifen.physics.ui

import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.Value

class StarRating (
        rating: Int = 0,
        private val maxStars: Int= DEFAULT_MAX_RATING,
        private val animDuration: Float = DEFAULT_DURATION
)
{

    var rating = rating
        private set

    private val interpolation: Interpolation = Interpolation.pow2
    lateinit var stars: Table
        private set

    lateinit  var contours: Table
        private set
    internal val root: d.f.g

    init {
        val table = d.f.g(d.f.i.a())
        val padding = Value.Fixed(8f)
        table.padTop = padding
        table.padLeft = padding
        table.padBottom = padding
        table.padRight = padding
        table.sizeInvalid = true
        val stackBox = d.f.e()
        (table as d.f.h<*>).a(stackBox)
        val contourTable = d.f.g(d.f.i.a())
        (stackBox as d.f.h<*>).a(contourTable)
        repeat(3) {
            val image = Image(d.f.i.a().d("star-empty"))
            (contourTable as d.f.h<*>).a(image)
            image.c(1)
        }
        contours = contourTable
        val starTable = d.f.g(d.f.i.a())
        (stackBox as d.f.h<*>).a(starTable)
        repeat(3) {
            val image = Image(d.f.i.a().d("star-small"))
            (starTable as d.f.h<*>).a(image)
            image.c(1)
        }
        stars = starTable
        root = table
    }

    fun ratingChanged(newRating: Int) : Int {
        rating = when {
            newRating < 0 || maxStars < newRating -> if (newRating < 0) 0 else maxStars
            else -> newRating
        }
        for (i in 1..3) {
            val chadded = stars.children[i - 1] as Image
            val empty = contours.children[i - 1] as Image

            if (i <= newRating) {
                if (!chadded.visible) {
                    chadded.visible = true
                    d.a.a_2.a(d.a.a_2.a(chadded, Actions.scaleTo(0f, 1f)),
                            Actions.delay(animDuration / 2f, Actions.scaleTo(1f, 1f, animDuration / 2f, interpolation)))

                    d.a.a_2.a(empty, Actions.sequence(Actions.scaleTo(0f, 1f, animDuration / 2f, interpolation),
                            Actions.scaleTo(1f, 1f, animDuration / 2f, interpolation)))
                }
            } else {
                chadded.c()
                chadded.visible = false
            }
        }
        return newRating
    }

    companion object {
        private const val DEFAULT_MAX_RATING: Int = 3

        private const val DEFAULT_DURATION: Float = 0.5f
    }
}
