// Stand-in for the Play Core in-app update library: told when an update's install state changes.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
