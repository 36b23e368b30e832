package app.feed;

// Marker type taken by one of the ActionThemesToBrowseThemeDialogFragment constructors.
public class ThemesArgsEmpty {
}
