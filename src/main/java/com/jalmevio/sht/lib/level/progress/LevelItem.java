/*
 * One level with its threshold, title and description; bind assigns its percent.
 */
package com.jalmevio.sht.lib.level.progress;

public class LevelItem {

    public int level;
    public String title;
    public String description;
    public int percent;

}
