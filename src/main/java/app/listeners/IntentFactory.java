package app.listeners;

import android.content.Intent;

public abstract class IntentFactory {
    /**
     * Returns a new Intent with the given action and MIME type, e.g. a plain-text share.
     */
    public static Intent create(String action, String type) {
        Intent intent = new Intent(action);
        intent.setType(type);
        return intent;
    }
}
