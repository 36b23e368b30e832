/*
 * Pairs a fragment with its AdFragmentHost in mutable public fields so both can be passed as one
 * object.
 */
package app.quote.action;

import androidx.fragment.app.Fragment;

import app.core.quotes.callbacks.AdFragmentHost;

public class FragmentNavHolder {
    public Fragment fragment;
    public AdFragmentHost navigationState;

    public FragmentNavHolder(Fragment fragment, AdFragmentHost navigationState) {
        this.fragment = fragment;
        this.navigationState = navigationState;
    }

}
