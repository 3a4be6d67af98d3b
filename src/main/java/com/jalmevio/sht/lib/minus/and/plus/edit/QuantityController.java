/*
 * Holds a quantity stepper's value and the enabled state of its minus and plus buttons as
 * observables for data binding, capped by the limit passed to initialize or setStock. The two
 * click listeners compute the next value; without an external listener they apply it through
 * setQuantity, which recomputes both button states.
 */
package com.jalmevio.sht.lib.minus.and.plus.edit;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

public class QuantityController {
	private final ObservableInt quantityField = new ObservableInt();
	private final ObservableBoolean minusEnabled = new ObservableBoolean();
	private final ObservableBoolean plusEnabled = new ObservableBoolean();
	
	private OnQuantityChangeListener changeListener;
	private OnQuantityChangeListener listener;
	/**
	 * Upper limit from the last initialize or setStock call; getMaxValue returns it, and
	 * setQuantity disables plus when the value reaches it.
	 */
	private int quantity;
	 
	public QuantityController() {
		initialize(0);
	}
	
	public int getQuantity() {
		return quantityField.get();
	}
	
	/**
	 * Minus turns off only at 1 and plus only at the limit: with a limit of 3, setQuantity(2)
	 * enables both and setQuantity(3) disables plus.
	 */
	public void setQuantity(int quantity) {
		quantityField.set(quantity);
		minusEnabled.set(quantity != 1);
		plusEnabled.set(quantity != this.quantity);
		
		if (changeListener != null) {
			changeListener.onQuantityChanged(quantity);
		}
	}
	
	public void setListener(OnQuantityChangeListener listener) {
		this.listener = listener;
	}

	public ObservableInt getQuantityField() {
		return quantityField;
	}

	/**
	 * Resets the value to 1 when the limit is positive and to 0 otherwise, so plus starts enabled
	 * only for a limit above 1.
	 */
	public void initialize(int quantity) {
		this.quantity = quantity;

		if (quantity > 0) {
			quantityField.set(1);
			minusEnabled.set(false);
			plusEnabled.set(quantity > 1);
		} else {
			quantityField.set(0);
			minusEnabled.set(false);
			plusEnabled.set(false);
		}
	}
	
	public void setStock(int stock) {
		initialize(stock);
	}

	public int getMaxValue() {
		return quantity;
	}

	public ObservableBoolean getMinusEnabled() {
		return minusEnabled;
	}

	public ObservableBoolean getPlusEnabled() {
		return plusEnabled;
	}
	
	public final View.OnClickListener decrementListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// With a listener set, the proposed value goes to it and the field stays unchanged
			// until something calls setQuantity.
			if (listener == null) {
				setQuantity(quantityField.get() - 1);
			}else {
				listener.onQuantityChanged(quantityField.get()-1);
			}
			
		}
	};

	public final View.OnClickListener incrementListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener == null) {
				setQuantity(quantityField.get() + 1);
			}else {
				listener.onQuantityChanged(quantityField.get() + 1);
			}

		}
	};
	
	public interface OnQuantityChangeListener {
		
		void onQuantityChanged(int quantity);
		
	}
}
