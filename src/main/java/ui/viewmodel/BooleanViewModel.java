package ui.viewmodel;

import o.s.a0;
import o.s.r_2;

/**
 * Holds a flag that starts out as true.
 */
public class BooleanViewModel extends a0 {
    /**
     * Created with TRUE, so observers get a value right away instead of waiting for the first set.
     */
    public final r_2<Boolean> enabled = new r_2<>(Boolean.TRUE);
}
