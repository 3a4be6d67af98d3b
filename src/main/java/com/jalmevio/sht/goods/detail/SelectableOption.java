package com.jalmevio.sht.goods.detail;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * A tappable spec option with bindable label, visibility and selection. Its identity is its key.
 */
public abstract class SelectableOption {
    private final ObservableField<String> label = new ObservableField<>();
    private final ObservableBoolean visible = new ObservableBoolean();
    private final ObservableBoolean enabled = new ObservableBoolean();

    protected abstract String getKey();

    public void setLabel(String label) {
        this.label.set(label);
    }

    /**
     * Hiding an option also deselects it, so a hidden option is never selected.
     */
    public void setVisible(boolean value) {
        this.visible.set(value);

        if (!value) {
            this.enabled.set(false);
        }
    }

    public ObservableBoolean getVisible() {
        return this.visible;
    }

    /**
     * Ignored while the option is hidden. Show it first, then enable it.
     */
    public void setEnabled(boolean value) {
        if (this.visible.get()) {
            this.enabled.set(value);
        }
    }

    public ObservableBoolean getEnabled() {
        return this.enabled;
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
