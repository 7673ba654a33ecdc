package moon;

import java.util.Date;

/**
 * Age of the moon in days since the last new moon, from the moon's elongation from the sun
 * (Meeus' terms for the phase angle), so it reads 0 at new moon and about 14.8 at full moon.
 */
public class MoonAgeCalculator {
    public static final double SYNODIC_MONTH = 29.530588853;

    public double julianDay;

    public void setDate(Date date) {
        // The Unix epoch is Julian day 2440587.5.
        julianDay = date.getTime() / 86400000.0 + 2440587.5;
    }

    public double getMoonAge() {
        double t = (julianDay - 2451545.0) / 36525;
        double meanElongation = Math.toRadians(297.8501921 + 445267.1114034 * t);
        double sunAnomaly = Math.toRadians(357.5291092 + 35999.0502909 * t);
        double moonAnomaly = Math.toRadians(134.9633964 + 477198.8675055 * t);
        double elongation = Math.toDegrees(meanElongation)
                + 6.289 * Math.sin(moonAnomaly)
                - 2.100 * Math.sin(sunAnomaly)
                + 1.274 * Math.sin(2 * meanElongation - moonAnomaly)
                + 0.658 * Math.sin(2 * meanElongation)
                + 0.214 * Math.sin(2 * moonAnomaly)
                + 0.110 * Math.sin(meanElongation);
        elongation = ((elongation % 360) + 360) % 360;
        return elongation / 360 * SYNODIC_MONTH;
    }
}
