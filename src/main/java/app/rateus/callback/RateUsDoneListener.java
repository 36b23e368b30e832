/*
 * Callback receiving the rating the user chose on the bar, as a float.
 */
package app.rateus.callback;

public interface RateUsDoneListener {
    void onRated(float rating);
}
