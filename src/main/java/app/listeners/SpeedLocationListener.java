/*
 * Turns each location fix into the speedometer screen. It converts and smooths the speed, keeps
 * the top speed, looks up a place name, averages speed over the ride timer, measures distance from
 * the first fix with the haversine formula, and drives the gauge, accuracy and altitude readouts.
 * Shared state sits on the owning task and its activity, which every callback reads and writes;
 * only the two speed fields live here. Disabling the provider stops the ride timer and stores its
 * elapsed time in pausedOffset, and enabling it restarts the timer from that offset, so the two
 * callbacks work as pause and resume.
 */
package app.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.progress.progressview.ProgressView;
import com.cydelor.minitools.R;
import com.cydelor.minitools.SpeedometerActivity;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class SpeedLocationListener
        implements LocationListener{
    /**
     * Gives access to the activity's views and ride state; onLocationChanged also writes the raw
     * speed into it.
     */
    public final SpeedometerActivity.LocationTask owner;
    public float lastSpeed;
    /**
     * Starts at 0 rather than NaN, so the first fix is blended with 0: a first reading of 20 shows
     * 10, and a second reading of 20 shows 15.
     */
    public float smoothedSpeed;

    public SpeedLocationListener(SpeedometerActivity.LocationTask owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix, while the count is 0, records the start point that the distance
        // below is measured from. The increment makes the next check pass for this same fix, so
        // that fix is displayed too.
        if (owner.activity.locationCount ==0){
            owner.activity.startLatitude = location.getLatitude();
            owner.activity.startLongitude = location.getLongitude();
            owner.activity.locationCount++;
        }
        if (owner.activity.locationCount>0){
            // Location speed is in metres per second, and owner.speed stays in that unit; it is
            // converted only for display.
            owner.speed = location.getSpeed();
            // factor converting m/s into the selected unit
            float unitFactor = 3.6f;
            // Indexes are 1-based, matching SPEED_UNITS[index - 1] below: 1 gives km/h, 2 mph, 3
            // leaves m/s, 4 knots, and any other value keeps the km/h factor set above.
            switch (owner.activity.speedUnitIndex) {
                case 1:
                    unitFactor = 3.6f;
                    break;
                case 2:
                    unitFactor = 2.236936f;
                    break;

                case 3:
                    unitFactor = 1f;
                    break;
                case 4:
                    unitFactor = 1.943856f;
                    break;
                default:
                    break;
            }
            // The maximum is kept in m/s and scaled at display time, so changing unit rescales it:
            // a 10 m/s top shows 36 in km/h or 22 in mph.
            if(owner.activity.maxSpeed < owner.speed){
                owner.activity.maxSpeed = owner.speed;
            }
            float nCurrentSpeed = owner.speed * unitFactor;
            lastSpeed = nCurrentSpeed;
            // smooths the displayed speed with the previous value
            float average = smoothedSpeed;
            float smoothingFactor = 2;
            float simpleMovingAverageFactor = 1;
            if (!Float.isNaN(average)) {
                // With factors 2 and 1 this works out to current/2 + previous/2, an equal blend of
                // the new reading and the last shown value. A NaN reading keeps the previous value
                // unchanged.
                nCurrentSpeed = Float.isNaN(nCurrentSpeed) ? average : (float) (nCurrentSpeed/smoothingFactor + average * (simpleMovingAverageFactor - 1d / smoothingFactor));
            }
            smoothedSpeed = nCurrentSpeed;

            NumberFormat formatter = NumberFormat.getNumberInstance();
            // Zero fraction digits round every reading shown through this formatter to a whole
            // number.
            formatter.setMaximumFractionDigits(0);

            owner.activity.currentLatitude = location.getLatitude();
            owner.activity.currentLongitude = location.getLongitude();
            owner.activity.altitude = location.getAltitude();

            // Up to five decimals, with trailing zeros dropped: 48.8583701 becomes 48.85837.
            DecimalFormat df = new DecimalFormat("#.#####");
            owner.activity.latitudeText.setText(df.format(owner.activity.currentLatitude));
            owner.activity.longitudeText.setText(df.format(owner.activity.currentLongitude) );

            //address
            Geocoder geocoder;
            List<Address> addresses = null;
            geocoder = new Geocoder(owner.activity, Locale.getDefault());

            try {
                // Asks for at most one address for the current point. An IOException is only
                // logged and leaves addresses null, so the address text keeps whatever it showed
                // before.
                addresses = geocoder.getFromLocation(owner.activity.currentLatitude,owner.activity.currentLongitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (addresses != null && addresses.size() > 0 ) {
                String city = addresses.get(0).getLocality();
                String zip = addresses.get(0).getPremises();
                String SubAdmin = addresses.get(0).getSubAdminArea();
                String state = addresses.get(0).getAdminArea();

                // Falls back from locality to premises to sub-admin area to admin area, and blanks
                // the text when none of them is set.
                if (city != null){
                    owner.activity.addressText.setText(city);
                } else if (zip != null){
                    owner.activity.addressText.setText(zip);
                } else if (SubAdmin != null){
                    owner.activity.addressText.setText(SubAdmin);
                } else if (state != null){
                    owner.activity.addressText.setText(state);
                } else {
                    owner.activity.addressText.setText("");
                }
            }





            Log.d("SpeedometerActivity","Speed "+lastSpeed+"latitude: "+owner.activity.currentLatitude+" longitude: "+owner.activity.currentLongitude);
            // The shown speed is the smoothed value, rounded to a whole unit.
            owner.activity.speedText.setText(formatter.format(smoothedSpeed));
            owner.activity.maxSpeedText.setText(formatter.format(owner.activity.maxSpeed*unitFactor));

            double speed = 0;
            // The average uses the speed as displayed, rounded to whole display units. A "-"
            // counts as 0.
            if(owner.activity.speedText.getText().toString().trim().equalsIgnoreCase("-")){

            }
            else {
                // Math.rint rounds halves to even, so 12.5 adds 12 and 13.5 adds 14.
                speed = Math.rint(smoothedSpeed);
            }
            String timer = owner.activity.rideTimer.getText().toString().trim();
            String[] items = timer.split(":");
            int secs = 0;
            // Only timer text in three colon parts (hours:minutes:seconds) together with a
            // positive speed updates the sum. Anything else, such as 12:34, goes to the else
            // branch, which redisplays the stored average.
            if(items.length == 3 && speed > 0){
                secs += Integer.parseInt(items[0])*60*60;
                secs += Integer.parseInt(items[1])*60;
                secs += Integer.parseInt(items[2]);
                // One rounded speed is added per fix and the sum is divided by elapsed seconds, so
                // this equals the mean speed when fixes arrive once a second: a sum of 36000 at
                // 1:00:00 gives 10.
                owner.activity.speedSum += speed;


                owner.activity.averageSpeed = owner.activity.speedSum/secs;
                // The "#" pattern shows the average as a whole number, with halves rounding to
                // even.
                String average_speed = new DecimalFormat("#").format(owner.activity.averageSpeed) + "";
                if(!average_speed.equalsIgnoreCase("-")){
                    owner.activity.avgSpeedText.setText(average_speed);
                }
            }
            else {
                String average_speed = new DecimalFormat("#").format(owner.activity.averageSpeed) + "";
                if(!average_speed.equalsIgnoreCase("-")){
                    owner.activity.avgSpeedText.setText(average_speed);
                }
            }



            //calc distance (KM)
            //calculate distance
            Double startLatitude = owner.activity.startLatitude;
            Double startLongitude = owner.activity.startLongitude;
            Double finalLatitude = owner.activity.currentLatitude;
            Double finalLongitude = owner.activity.currentLongitude;
            // The distance is the great-circle line from the first fix to the current one, not the
            // path travelled, so returning to the start brings it back near 0. The angle deltas
            // are narrowed to float before the trigonometry.
            float latDistance = (float) Math.toRadians(finalLatitude - startLatitude);
            float lngDistance = (float) Math.toRadians(finalLongitude - startLongitude);

            //Haversine formula is an equation important to navigation, giving great-circle distances between two points on a sphere from their longitudes and latitudes.
            //Haversine formula:    a = sin²(Δlat/2) + cos lat1 * cos lat2 * sin²(Δlong/2)
            final double rEarth = 6371.0;
            //		            c = 2 ⋅ atan2( √a, √(1−a) )
            double c = (float) (2 * atan2(sqrt((float) ((sin(latDistance / 2) * sin(latDistance / 2))
                            + (cos(Math.toRadians(startLatitude)) * cos(Math.toRadians(finalLatitude)) *
                            sin(lngDistance / 2) * sin(lngDistance / 2))))
                    , sqrt((1 -
                            (float) ((sin(latDistance / 2) * sin(latDistance / 2))
                                    + (cos(Math.toRadians(startLatitude)) * cos(Math.toRadians(finalLatitude)) *
                                    sin(lngDistance / 2) * sin(lngDistance / 2)))))));

            //		            distance in km = 6371 * c
            owner.activity.sessionDistance = rEarth * c;
            DecimalFormat kilmeter = new DecimalFormat("#.#");

            // The unit name is looked up with the index minus one. "kmph" shows kilometres, "mph"
            // divides by 1.609 so 16.09 km shows 10 miles, and any other name leaves both distance
            // labels as they were.
            if (SpeedometerActivity.SPEED_UNITS[owner.activity.speedUnitIndex-1].equals("kmph")){
                owner.activity.tripDistanceUnitText.setText("KM");
                owner.activity.tripDistanceText.setText(kilmeter.format(Double.parseDouble(owner.activity.sessionDistance + "")));

            } else if (SpeedometerActivity.SPEED_UNITS[owner.activity.speedUnitIndex-1].equals("mph")){ //for KM to Miles
                owner.activity.tripDistanceUnitText.setText("Miles");
                owner.activity.tripDistanceText.setText(kilmeter.format(Double.parseDouble(owner.activity.sessionDistance/1.609 + "")));
            }


            // totalDistance is only read here, shown with one decimal; this listener never updates
            // it.
            String average_speed = new DecimalFormat("#.#").format(owner.activity.totalDistance) + "";
            owner.activity. totalDistanceText.setText(average_speed);

            owner.activity.progressView = owner.activity.findViewById(R.id.speedo_progress);

            int[] intProgressColor = new int[]{
                    owner.activity.getResources().
                    getColor(R.color.greenDark),
                    owner.activity.getResources().
                    getColor(R.color.colorYellowDark),
                    owner.activity.getResources().
                    getColor(R.color.redDark),
            };

            ProgressView progressView = owner.activity.progressView;
            progressView.x = new int[3];
            // A fresh three-slot color array, green then yellow then red, replaces progressView.x
            // on every fix.
            System.arraycopy(intProgressColor, 0, progressView.x, 0, 3);
            int[] colors = progressView.x;
            if (colors != null && progressView.u == ProgressView.b_2.FROM_RIGHT) {
                ProgressView.b(colors);
            }
            progressView.c();
            // Progress is the displayed speed over 240 in the selected unit, so 120 km/h fills
            // half the gauge, and so does 120 mph.
            float progress = (smoothedSpeed * 1f) / 240f;
            owner.activity.progressView.setProgress(progress);





            if (location.hasAccuracy()){
                // Accuracy is in metres, rounded to a whole number.
                owner.activity.accuracyText.setText(formatter.format(location.getAccuracy()) + " m");
            }else{
                owner.activity.accuracyText.setText("None");
            }
            formatter.setMaximumFractionDigits(0);
            // Negative altitudes show "-". Location reports 0 when it has no altitude, and that
            // shows as "0 m".
            if (owner.activity.altitude >= 0)
                owner.activity.altitudeText.setText(formatter.format(owner.activity.altitude) + " m");
            else
                owner.activity.altitudeText.setText("-");
            if (location.hasBearing()){
                double bearing = location.getBearing();
                String compass = owner.activity.getString(R.string.none);
                // Bearings fall into uneven bands: under 20 is north, 20 to 65 north-east, and so
                // on up through 290 to 345 north-west, with 345 up to 361 north again. A bearing
                // of 300 gives north-west.
                if (bearing < 20){
                    compass = owner.activity.getString(R.string.north);
                }else if (bearing < 65){
                    compass = owner.activity.getString(R.string.north_east);
                }else if (bearing < 110){
                    compass = owner.activity.getString(R.string.east);
                }else if (bearing < 155){
                    compass = owner.activity.getString(R.string.south_east);
                }else if (bearing < 200){
                    compass = owner.activity.getString(R.string.south);
                }else if (bearing < 250){
                    compass = owner.activity.getString(R.string.south_west);
                }else if (bearing < 290){
                    compass = owner.activity.getString(R.string.west);
                }else if (bearing < 345){
                    compass = owner.activity.getString(R.string.north_west);
                }else if (bearing < 361){
                    compass = owner.activity.getString(R.string.north);
                }
            }
        }

        // Refresh mode 1 makes the activity refresh after every fix.
        if(SpeedoConfig.refreshMode == 1){
            owner.activity.refresh();
        }

    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        // Resets the readouts to placeholders, speed to 0 and every other field to "-", before the
        // ride resumes.
        owner.activity.speedText.setText("0");
        owner.activity.avgSpeedText.setText("-");
        owner.activity.maxSpeedText.setText("-");
        owner.activity.headingText.setText("-");
        owner.activity.accuracyText.setText("-");
        owner.activity.altitudeText.setText("-");
        owner.activity.latitudeText.setText("-");
        owner.activity.longitudeText.setText("-");
        owner.activity.addressText.setText("-");
        SystemClock.uptimeMillis();
        // pausedOffset holds minus the elapsed milliseconds. With -300000, the new base is now -
        // 300000 and the chronometer resumes at 5:00.
        owner.activity.rideTimer.setBase(SystemClock.elapsedRealtime() + owner.activity.pausedOffset);
        owner.activity.rideTimer.start();
        // Marks the ride active and shows the pause icon, the reverse of what onProviderDisabled
        // sets.
        owner.activity.isRiding = true;
        owner.activity.startButton.setImageResource(R.drawable.ic_pause);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Clears the live readouts but keeps the average and maximum, and blanks the address
        // rather than showing "-".
        owner.activity.speedText.setText(new DecimalFormat("#").format(0)+"");
        owner.activity.headingText.setText("-");
        owner.activity.accuracyText.setText("-");
        owner.activity.altitudeText.setText("-");
        owner.activity.latitudeText.setText("-");
        owner.activity.longitudeText.setText("-");
        owner.activity.addressText.setText("");
        owner.activity.totalPausedTime = owner.activity.totalPausedTime + 0L;
        owner.activity.pausedOffset = 0;
        // Stores base minus now: a base of 1,000,000 ms read at 1,300,000 ms gives -300000, which
        // onProviderEnabled adds back to resume at 5:00.
        owner.activity.pausedOffset = owner.activity.rideTimer.getBase() - SystemClock.elapsedRealtime();
        owner.activity.rideTimer.stop();
        owner.activity.isRiding = false;
        owner.activity.startButton.setImageResource(R.drawable.ic_start);
        Toast.makeText(owner.activity, owner.activity.getResources().getString(R.string.gps_required_for_location_services), Toast.LENGTH_SHORT).show();
    }
}
