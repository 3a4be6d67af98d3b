/*
 * Plain pair of a name and a count with no Gson keys; the one-argument constructor leaves count at
 * zero.
 */
package com.jalmevio.sht.model;

public class NamedCount {

    public String name;
    public int count;

    public NamedCount(String name) {
        this.name = name;
    }

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
