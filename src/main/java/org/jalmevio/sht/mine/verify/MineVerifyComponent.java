/*
 * Injection entry points for the verification activity and its form fragment.
 */
package org.jalmevio.sht.mine.verify;

public interface MineVerifyComponent {
    void injectActivity(MineVerifyActivity activity);

    void injectFragment(MineVerifyFormFragment activity);
}
