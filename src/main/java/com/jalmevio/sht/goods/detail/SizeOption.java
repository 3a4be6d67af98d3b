package com.jalmevio.sht.goods.detail;

import com.jalmevio.sht.model.SpecTwoInfo;

/**
 * Size choice whose key is specTwoId, or an empty key before setOption. setOption reads specTwo
 * for the label.
 */
public class SizeOption extends SelectableOption {
    private SpecTwoInfo option;

    @Override
    protected String getKey() {
        return option == null ? "" : option.specTwoId;
    }

    public void setOption(SpecTwoInfo option) {
        this.option = option;

        setLabel(option.specTwo);
    }
}
