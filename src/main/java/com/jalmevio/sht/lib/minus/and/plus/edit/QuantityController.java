package com.jalmevio.sht.lib.minus.and.plus.edit;

import android.a.i;
import android.a.k;
import android.view.View;

public class QuantityController {
	private final k quantityField = new k();
	private final i minusEnabled = new i();
	private final i plusEnabled = new i();
	
	private OnQuantityChangeListener changeListener;
	private OnQuantityChangeListener listener;
	private int quantity;
	 
	public QuantityController() {
		initialize(0);
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public void setQuantity(int quantity) {
		quantityField.b(quantity);
		minusEnabled.a(quantity != 1);
		plusEnabled.a(quantity != this.quantity);
		
		if (changeListener != null) {
			changeListener.onQuantityChanged(quantity);
		}
	}
	
	public void setListener(OnQuantityChangeListener listener) {
		this.listener = listener;
	}

	public k getQuantityField() {
		return quantityField;
	}

	public void initialize(int quantity) {
		this.quantity = quantity;

		if (quantity > 0) {
			quantityField.b(1);
			minusEnabled.a(false);
			plusEnabled.a(quantity > 1);
		} else {
			quantityField.b(0);
			minusEnabled.a(false);
			plusEnabled.a(false);
		}
	}
	
	public i getMinusEnabled() {
		return minusEnabled;
	}

	public i getPlusEnabled() {
		return plusEnabled;
	}
	
	public final View.OnClickListener decrementListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			if (listener == null) {
				setQuantity(quantityField.b() - 1);
			}else {
				listener.onQuantityChanged(quantityField.b()-1);
			}
			
		}
	};

	public final View.OnClickListener incrementListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener == null) {
				setQuantity(quantityField.b() + 1);
			}else {
				listener.onQuantityChanged(quantityField.b() + 1);
			}

		}
	};
	
	public interface OnQuantityChangeListener {
		
		void onQuantityChanged(int quantity);
		
	}
}
