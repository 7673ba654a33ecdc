package app.listeners;

import android.content.Intent;

public abstract  class IntentFactory2 {
    /**
     * Returns a new Intent with only the action set: no data, type or flags.
     */
    public  static  Intent createActionIntent(String action){
       Intent intent= new Intent();
       intent.setAction(action);
        return  intent;
    }
}
