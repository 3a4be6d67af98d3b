// A small working replacement for the com.biao intent router library, written for this project.
package com.biao.intent.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent for one route alias. Returning null means the route can't open with the given
 * bundle; the router then reports it to its error listener.
 */
public interface IntentFactory {
    Intent createIntent(Context context, Bundle bundle);
}
