/*
 * Names three screen states: display off, display on, user present.
 */
package app.lockscreen;

public enum ScreenEvent {
    SCREEN_OFF,
    SCREEN_ON,
    USER_PRESENT,
}
