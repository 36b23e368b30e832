/*
 * A single static flag shared across the process, false until some code sets it.
 */
package app.realm;

public final class RealmState {
    public static boolean initialized;
}
