// A small working replacement for the com.biao intent router library, written for this project.
package com.biao.intent.router;

/**
 * Rewrites an alias before the router looks up its factory. Returning null stops the route
 * quietly: nothing opens and no error is reported.
 */
public interface RouteAliasResolver {
    String resolve(String alias);
}
