package com.melrifen.physics;

import com.melrifen.physics.game.UtilsKt;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.IntAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LabelIntAction extends IntAction {
    @Override
    protected final void update(float percent) {
        super.update(percent);
        Actor target = this.target;
        if (!(target instanceof Label)) {
            target = null;
        }
        Label label = (Label) target;
        if (label != null) {
            UtilsKt.setNumber(label, Integer.valueOf(getValue()));
        }
    }

    public LabelIntAction() {
        super(0, 1);
    }
}
