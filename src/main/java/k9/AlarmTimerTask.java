package k9;

import com.cydelor.minitools.AlarmForegroundService.AlarmService;

import java.util.Calendar;
import java.util.TimerTask;

/**
 * Runs every 2 s in AlarmService: during the alarm's hour and minute it starts the ringtone
 * whenever it is not playing. Stopping the service stops it.
 */
public class AlarmTimerTask extends TimerTask {
    public final AlarmService service;

    public AlarmTimerTask(AlarmService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Calendar now = Calendar.getInstance();
        if (service.ringtone != null
                && now.get(Calendar.HOUR_OF_DAY) == service.alarmHour
                && now.get(Calendar.MINUTE) == service.alarmMinute
                && !service.ringtone.isPlaying()) {
            service.ringtone.play();
        }
    }
}
