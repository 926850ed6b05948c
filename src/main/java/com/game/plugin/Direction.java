package com.game.plugin;

/**
 * Where the floating icon first shows on screen.
 */
public enum Direction {
    CENTER_TOP,
    CENTER_BOTTOM,
    LEFT_CENTER,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
