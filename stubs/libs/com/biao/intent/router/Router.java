// A small working replacement for the com.biao intent router library, written for this project.
package com.biao.intent.router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps route aliases to intent factories and starts the intents they build.
 * <p>
 * {@code Router.with(context).open("alias", bundle)} resolves the alias through the resolver (a
 * null answer opens nothing), finds the factory registered for it, asks it for an intent and
 * starts that intent from the context's activity. An unknown alias, a null intent or a start that
 * fails goes to the error listener.
 */
public final class Router {
    private static final Map<String, IntentFactory> FACTORIES = new HashMap<>();
    private static RouteAliasResolver aliasResolver;
    private static RouteErrorListener errorListener;

    private final Context context;

    private Router(Context context) {
        this.context = context;
    }

    public static void register(String alias, IntentFactory factory) {
        synchronized (FACTORIES) {
            FACTORIES.put(alias, factory);
        }
    }

    public static void setAliasResolver(RouteAliasResolver resolver) {
        aliasResolver = resolver;
    }

    public static void setErrorListener(RouteErrorListener listener) {
        errorListener = listener;
    }

    public static Router with(Context context) {
        return new Router(context);
    }

    public void open(String alias) {
        open(alias, null);
    }

    public void open(String alias, Bundle bundle) {
        Intent intent = createIntent(alias, bundle);
        if (intent == null) {
            return;
        }
        Activity activity = findActivity(context);
        try {
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                // Outside an activity a new task is required to start one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            reportError(e);
        }
    }

    public void openForResult(String alias, int requestCode, Bundle bundle) {
        Intent intent = createIntent(alias, bundle);
        if (intent == null) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            reportError(new IllegalStateException(
                    "Route " + alias + " needs an activity to return a result"));
            return;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            reportError(e);
        }
    }

    /**
     * Returns null when nothing should open; every failure has been reported by then.
     */
    private Intent createIntent(String alias, Bundle bundle) {
        RouteAliasResolver resolver = aliasResolver;
        String resolved = resolver == null ? alias : resolver.resolve(alias);
        if (resolved == null) {
            return null;
        }
        IntentFactory factory;
        synchronized (FACTORIES) {
            factory = FACTORIES.get(resolved);
        }
        if (factory == null) {
            reportError(new IllegalArgumentException("No route registered for alias " + resolved));
            return null;
        }
        Intent intent = factory.createIntent(context, bundle);
        if (intent == null) {
            reportError(new IllegalArgumentException("Route " + resolved + " gave no intent"));
        }
        return intent;
    }

    /**
     * View contexts are often wrappers (a theme or tint wrapper) around the activity.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void reportError(Exception exception) {
        RouteErrorListener listener = errorListener;
        if (listener != null) {
            listener.onError(exception);
        }
    }
}
