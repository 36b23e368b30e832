/*
 * Callback contract with one no-argument method for a restart request.
 */
package app.update;

public interface UpdateRestartAction {
    void onRestartRequested();
}
