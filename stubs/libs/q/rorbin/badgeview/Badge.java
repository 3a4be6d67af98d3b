// A small working replacement for the q.rorbin badgeview library, written for this project.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge drawn over the top end corner of a target view.
 */
public interface Badge {
    Badge bindTarget(View target);

    /** Shows the number; 0 or less hides the badge. */
    Badge setBadgeNumber(int number);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Distance of the badge from the target's top and end edges. */
    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);

    void hide(boolean animate);
}
