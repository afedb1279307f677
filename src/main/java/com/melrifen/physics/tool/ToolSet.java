/*
 * Holds one instance of each tool for a scene, all sharing the same PhysicsScene. Tools switch by
 * reaching each other through game.tools and calling begin or commit, so each tool's fields
 * persist from one use to the next.
 */
package com.melrifen.physics.tool;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.ui.DeleteTool;

public final class ToolSet {
    public final PressTool pressTool;
    ThrowTool throwTool;
    public final TapTool tapTool;
    final DragTouchState selectTool;
    final DragTool dragTool;
    final RotateTool rotateTool;
    final ResizeTool resizeTool;
    final StretchTool stretchTool;
    final DeleteTool deleteTool;

    public ToolSet(PhysicsScene game) {
        this.pressTool = new PressTool(game);
        this.throwTool = new ThrowTool(game);
        this.tapTool = new TapTool(game);
        this.selectTool = new DragTouchState(game);
        this.dragTool = new DragTool(game);
        this.rotateTool = new RotateTool(game);
        this.resizeTool = new ResizeTool(game);
        this.stretchTool = new StretchTool(game);
        this.deleteTool = new DeleteTool(game);
    }
}
