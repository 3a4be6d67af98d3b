/*
 * Declares the single injection entry point for the brands activity.
 */
package com.jalmevio.sht.goods.brands;

public interface GoodsBrandsComponent {

	void inject(GoodsBrandsActivity activity);

}
