package com.jalmevio.sht.goods.detail;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * A tappable spec option with bindable label, enabled state and selection. Its identity is its key.
 */
public abstract class SelectableOption {
    private final ObservableField<String> label = new ObservableField<>();
    private final ObservableBoolean enabled = new ObservableBoolean();
    private final ObservableBoolean selected = new ObservableBoolean();

    protected abstract String getKey();

    public void setLabel(String label) {
        this.label.set(label);
    }

    /**
     * Disabling an option also deselects it, so a disabled option is never selected.
     */
    public void setEnabled(boolean value) {
        this.enabled.set(value);

        if (!value) {
            this.selected.set(false);
        }
    }

    public ObservableBoolean getEnabled() {
        return this.enabled;
    }

    /**
     * Ignored while the option is disabled. Enable it first, then select it.
     */
    public void setSelected(boolean value) {
        if (this.enabled.get()) {
            this.selected.set(value);
        }
    }

    public ObservableBoolean getSelected() {
        return this.selected;
    }

    public ObservableField<String> getLabel() {
        return this.label;
    }

    /**
     * Two options are equal when their keys match, whatever their label or state. Two options with
     * no spec are both keyed by the empty string, so they compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return !(o instanceof SelectableOption)
                ? false
                : ((SelectableOption) o).getKey().equals(getKey());
    }
}
