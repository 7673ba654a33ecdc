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

    /**
     * Returns a new Intent with only the action set: no data, type or flags.
     */
    public  static  Intent createActionIntent(String action){
       Intent intent= new Intent();
       intent.setAction(action);
        return  intent;
    }
}
