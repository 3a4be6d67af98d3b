/*
 * Input for LevelProgressPresenter.bind: ordered level items plus the current progress level.
 */
package com.jalmevio.sht.lib.level.progress;

import java.util.List;

public class LevelData {

    public List<LevelItem> items;
    public float progress;

}
