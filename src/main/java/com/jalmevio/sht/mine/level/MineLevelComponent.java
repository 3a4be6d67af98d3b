/*
 * Lets a LevelFragment request injection of its fields from the level screen's component.
 */
package com.jalmevio.sht.mine.level;

public interface MineLevelComponent {
    void inject(LevelFragment fragment);
}
