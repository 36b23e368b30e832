// Stand-in for the Play Core in-app update library: a state of an update's install.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
