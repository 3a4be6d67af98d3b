/*
 * Color choice whose key is the spec's spec1Id, or an empty key before setSpec, and whose label is
 * spec1Name.
 */
package com.jalmevio.sht.goods.detail;

import com.jalmevio.sht.model.SpecOneInfo;

public class ColorOption extends SelectableOption {
    private SpecOneInfo spec;

    @Override
    protected String getKey() {
        return spec == null ? "" : spec.spec1Id;
    }

    public void setSpec(SpecOneInfo spec) {
        this.spec = spec;

        setLabel(spec.spec1Name);
    }
}
