package com.melrifen.physics.tool;

/**
 * Marker interface shared by several tools.
 */
public interface ToolTag {
}
