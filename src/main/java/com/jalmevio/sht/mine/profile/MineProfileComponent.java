/*
 * Lets the profile activity and its fragment request field injection from one shared component.
 */
package com.jalmevio.sht.mine.profile;

public interface MineProfileComponent {
    void inject(MineProfileActivity activity);

    void inject(MineProfileFragment fragment);

}
