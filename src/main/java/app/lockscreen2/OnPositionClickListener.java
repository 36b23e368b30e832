/*
 * One-method callback taking an int position, the method PositionClickListener invokes through its
 * adapter.
 */
package app.lockscreen2;

public interface OnPositionClickListener {
    void onPositionClicked(int position);
}
