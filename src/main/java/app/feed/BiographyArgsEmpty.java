package app.feed;

// Marker type taken by one of the ActionAppBarSearchToBiography constructors.
public class BiographyArgsEmpty {
}
