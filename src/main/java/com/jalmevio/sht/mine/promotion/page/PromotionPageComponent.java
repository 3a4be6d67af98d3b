/*
 * Declares the two injection entry points, one for the activity and one for the fragment.
 */
package com.jalmevio.sht.mine.promotion.page;

public interface PromotionPageComponent {
  void inject(PromotionPageActivity activity);

  void inject(PromotionPageFragment fragment);
}
