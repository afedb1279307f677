/*
 * Scene2d integer tween that, on each step, writes the interpolated value into its target if the
 * target is a Label; other targets see no visible change, and the range defaults to 0 to 1.
 */
package com.melrifen.physics;

import com.melrifen.physics.game.UtilsKt;
import com.badlogic.gdx.scenes.scene2d.actions.IntAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LabelIntAction extends IntAction {
    @Override
    protected final void update(float percent) {
        // The superclass step computes the current value first, so getValue() below returns this
        // frame's number.
        super.update(percent);
        if (this.target instanceof Label) {
            UtilsKt.setNumber((Label) this.target, getValue());
        }
    }

    public LabelIntAction() {
        super(0, 1);
    }
}
