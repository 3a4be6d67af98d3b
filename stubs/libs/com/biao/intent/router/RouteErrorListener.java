// A small working replacement for the com.biao intent router library, written for this project.
package com.biao.intent.router;

/**
 * Told when a route can't open: an unknown alias, a factory that gave no intent, or an intent that
 * no activity handles.
 */
public interface RouteErrorListener {
    void onError(Exception exception);
}
