// Stand-in for the shop's server, used for runs and tests: a failure answer (non-zero code, a
// message, and optionally data).
package shopserver;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;
    final Object data;

    ApiError(String msg) {
        this(1, msg, null);
    }

    ApiError(int code, String msg) {
        this(code, msg, null);
    }

    ApiError(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }

    /** Fails with msg when the condition holds. */
    static void when(boolean condition, String msg) {
        if (condition) {
            throw new ApiError(msg);
        }
    }
}
