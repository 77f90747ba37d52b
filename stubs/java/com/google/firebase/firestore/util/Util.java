// Stand-in for Firestore's util.Util (not served): the comparator and the gRPC status conversion the
// app's merged continuation uses.
package com.google.firebase.firestore.util;

import com.google.firebase.firestore.FirebaseFirestoreException;

import io.grpc.Status;
import io.grpc.StatusException;

import java.util.Comparator;

public class Util {
    @SuppressWarnings("unchecked")
    public static final Comparator<Comparable<?>> COMPARATOR = (o1, o2) -> ((Comparable<Object>) o1).compareTo(o2);

    /** A Firestore exception with the status's code, carrying the status as its cause. */
    public static FirebaseFirestoreException exceptionFromStatus(Status error) {
        StatusException statusException = error.asException();
        return new FirebaseFirestoreException(
                statusException.getMessage(),
                FirebaseFirestoreException.Code.fromValue(error.getCode().value()),
                statusException);
    }
}
