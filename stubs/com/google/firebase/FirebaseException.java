// Stand-in for Firebase common: the base of the exceptions Firebase tasks fail with.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
