// Stand-in for Firebase common: a task failed because the Firebase servers could not be reached
// (this stand-in's Firebase is always offline).
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
