// Stand-in for firebase-analytics-ktx (not the real library): Firebase.analytics returns the
// FirebaseAnalytics stand-in for the application context.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.standin.AppContexts

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(AppContexts.get())
