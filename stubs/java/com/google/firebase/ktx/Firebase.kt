// Stand-in for firebase-common-ktx (not the real library): the `Firebase` receiver object that the
// ktx extension properties (Firebase.analytics, Firebase.firestore, Firebase.storage) hang off.
package com.google.firebase.ktx

object Firebase
