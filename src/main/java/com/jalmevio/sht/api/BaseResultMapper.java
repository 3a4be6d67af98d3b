/*
 * Base for RxJava functions that turn a server response into an Observable. customErrors is true
 * unless false is passed, and it decides whether createError builds an ApiException or a plain
 * Throwable.
 */
package com.jalmevio.sht.api;

public abstract class BaseResultMapper<T, R> implements io.reactivex.functions.Function<T, R> {

    private boolean customErrors = true;

    public BaseResultMapper() {
        this(true);
    }

    public BaseResultMapper(boolean customErrors) {
        this.customErrors = customErrors;
    }

    protected Throwable createError(String msg) {

        return customErrors ? new ApiException(msg): new Throwable(msg);
    }


}
