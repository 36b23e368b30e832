/*
 * One-method callback that receives a selected position as an int.
 */
package app.lockscreen2;

public interface IndexCallback {
    void onIndexSelected(int index);
}
