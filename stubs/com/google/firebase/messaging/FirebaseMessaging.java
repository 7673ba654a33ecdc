// Stand-in for com.google.firebase.messaging.FirebaseMessaging: no push service is reached, so auto-init (g) is never enabled.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    /** Whether automatic initialization is on (b is isEnabled). */
    public static class AutoInit {
        public boolean b() {
            return false;
        }
    }

    public final AutoInit g = new AutoInit();
}
