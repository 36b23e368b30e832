/*
 * Single no-argument callback; InAppUpdateManager calls it after starting an immediate update
 * flow.
 */
package app.update;

public interface InAppUpdateListener {
    void onUpdateReady();
}
