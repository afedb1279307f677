/*
 * Shows a rating as three star slots, each stacking a filled star image over an outline image,
 * with padded root as the table to place in a layout. ratingChanged clamps the new value into
 * 0..maxStars, then pops in stars that are newly earned and hides the rest. Stars that are already
 * visible are left as they are, so repeated calls only animate gains. The constructor stores the
 * starting rating without changing what is shown.
 */
package com.melrifen.physics.ui

import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.Value
import com.badlogic.gdx.utils.Align
import ktx.actors.then
import ktx.scene2d.KStack
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin

class StarRating (
        rating: Int = 0,
        private val maxStars: Int= DEFAULT_MAX_RATING,
        private val animDuration: Float = DEFAULT_DURATION
)
{

    /**
     * Set from the constructor, then only by ratingChanged.
     */
    var rating = rating
        private set

    private val interpolation: Interpolation = Interpolation.pow2
    lateinit var stars: Table
        private set

    lateinit  var contours: Table
        private set
    internal val root: KTableWidget

    init {
        val table = KTableWidget(Scene2DSkin.defaultSkin)
        val padding = Value.Fixed(8f)
        table.padTop(padding)
        table.padLeft(padding)
        table.padBottom(padding)
        table.padRight(padding)
        table.invalidate()
        val stackBox = KStack()
        table.add(stackBox)
        val contourTable = KTableWidget(Scene2DSkin.defaultSkin)
        stackBox.addActor(contourTable)
        repeat(3) {
            val image = Image(Scene2DSkin.defaultSkin.getDrawable("star-empty"))
            contourTable.add(image)
            image.setOrigin(Align.center)
        }
        contours = contourTable
        val starTable = KTableWidget(Scene2DSkin.defaultSkin)
        stackBox.addActor(starTable)
        repeat(3) {
            val image = Image(Scene2DSkin.defaultSkin.getDrawable("star-small"))
            starTable.add(image)
            image.setOrigin(Align.center)
        }
        stars = starTable
        root = table
    }

    fun ratingChanged(newRating: Int) : Int {
        // With maxStars 3, the inputs -1, 5 and 2 become 0, 3 and 2.
        rating = when {
            newRating < 0 || maxStars < newRating -> if (newRating < 0) 0 else maxStars
            else -> newRating
        }
        // Walks the three slots built in init, in the same order in both tables.
        for (i in 1..3) {
            val star = stars.children[i - 1] as Image
            val contour = contours.children[i - 1] as Image

            if (i <= rating) {
                if (!star.isVisible) {
                    star.isVisible = true
                    // Snaps the star's width scale to 0, then after half the duration widens it
                    // back over the other half. The outline narrows and widens over the same two
                    // halves, so the default 0.5 gives 0.25 each, pivoting on the centered
                    // origins.
                    star.addAction(Actions.scaleTo(0f, 1f) then
                            Actions.delay(animDuration / 2f, Actions.scaleTo(1f, 1f, animDuration / 2f, interpolation)))

                    contour.addAction(Actions.sequence(Actions.scaleTo(0f, 1f, animDuration / 2f, interpolation),
                            Actions.scaleTo(1f, 1f, animDuration / 2f, interpolation)))
                }
            } else {
                // Stops any unfinished pop-in, so a hidden star does not keep animating.
                star.clearActions()
                star.isVisible = false
            }
        }
        return rating
    }

    companion object {
        private const val DEFAULT_MAX_RATING: Int = 3

        private const val DEFAULT_DURATION: Float = 0.5f
    }
}
