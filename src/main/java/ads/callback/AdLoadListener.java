package ads.callback;

import b.i.b.d.a.l_2;

/**
 * Reports the result of a single ad load attempt to its caller.
 */
public interface AdLoadListener {
    void onAdFailed();

    void onAdLoaded(l_2 adapter);
}
