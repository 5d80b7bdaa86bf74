package android.support.b.a;

/**
 * Precondition checks.
 */
public final class e {
    /**
     * Throws IllegalStateException with the message when the expression is false.
     */
    public static void a(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Throws NullPointerException with the message when the reference is null, else returns it.
     */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
