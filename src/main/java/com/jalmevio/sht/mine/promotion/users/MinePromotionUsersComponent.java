/*
 * Declares the single injection entry point for MinePromotionUsersFragment's dependencies.
 */
package com.jalmevio.sht.mine.promotion.users;

public interface MinePromotionUsersComponent {

    void inject(MinePromotionUsersFragment presenter);

}
