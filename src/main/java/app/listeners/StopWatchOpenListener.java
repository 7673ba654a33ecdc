/*
 * Click handler on the main screen that opens StopWatch with an explicit intent on each click,
 * without finishing the main screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.StopWatch;

public class StopWatchOpenListener implements android.view.View.OnClickListener
{   public final MainActivity activity;


    public StopWatchOpenListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public  void onClick(View v)
    {
        Intent intent = new Intent(activity, StopWatch.class);
        activity.startActivity(intent);

    }
}
