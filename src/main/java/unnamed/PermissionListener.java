/*
 * Callback handed to the permission activity when a request starts, with a single completion hook.
 */
package unnamed;

public interface PermissionListener {
    void onComplete();
}
