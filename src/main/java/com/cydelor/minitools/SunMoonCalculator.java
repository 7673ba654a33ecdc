package com.cydelor.minitools;

/**
 * Rise, set and transit times of the sun and the moon for one place, from the low-precision
 * ephemerides of the Astronomical Almanac (sun within about 0.01 degrees, moon within about 0.3
 * degrees, so times come out within a few minutes). Every time is a Julian day in UT.
 */
public class SunMoonCalculator {

    /**
     * TODAY_UT: the events are searched from 0h UT of the given date on.
     */
    public enum TimeBase {
        TODAY_UT
    }

    /**
     * Event times of one body as Julian days (UT); NaN when the event was not found within two
     * days of the start, as for the sun in a polar day or night.
     */
    public static class Body {
        public double rise = Double.NaN;
        public double set = Double.NaN;
        public double transit = Double.NaN;
    }

    public static final double J2000 = 2451545.0;
    public static final double DEG = Math.PI / 180;

    public final double julianDay;
    // Observer in radians, longitude positive to the east.
    public final double longitude, latitude;
    public TimeBase timeBase = TimeBase.TODAY_UT;
    // Elevation in degrees that the upper limb of the body has at rise and set.
    public double minimumElevation;
    public Body sun, moon;

    public SunMoonCalculator(int year, int month, int day, int hour, int minute, int second, double longitude, double latitude) {
        this.julianDay = toJulianDay(year, month, day, hour, minute, second);
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setTimeBase(TimeBase timeBase) {
        this.timeBase = timeBase;
    }

    public void setMinimumElevation(double minimumElevation) {
        this.minimumElevation = minimumElevation;
    }

    public void calculate() {
        double dayStart = Math.floor(julianDay - 0.5) + 0.5;
        sun = findEvents(false, dayStart);
        moon = findEvents(true, dayStart);
    }

    /**
     * Julian day of a Gregorian calendar date and UT time.
     */
    public static double toJulianDay(int year, int month, int day, int hour, int minute, int second) {
        if (month <= 2) {
            year--;
            month += 12;
        }
        int century = year / 100;
        int leapCorrection = 2 - century + century / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + leapCorrection - 1524.5
                + (hour + (minute + second / 60.0) / 60.0) / 24.0;
    }

    public static int getHour(double julianDay) {
        return (int) (minuteOfDay(julianDay) / 60);
    }

    public static int getMinute(double julianDay) {
        return (int) (minuteOfDay(julianDay) % 60);
    }

    /**
     * UT minute of the day of a Julian day, rounded to the nearest minute.
     */
    public static long minuteOfDay(double julianDay) {
        if (Double.isNaN(julianDay)) {
            throw new IllegalArgumentException("the event does not happen");
        }
        double fraction = julianDay + 0.5 - Math.floor(julianDay + 0.5);
        return Math.round(fraction * 1440) % 1440;
    }

    /**
     * Apparent right ascension and declination (radians) of the sun, followed by 0 for the
     * parallax.
     */
    public static double[] sunPosition(double julianDay) {
        double n = julianDay - J2000;
        double meanLongitude = 280.460 + 0.9856474 * n;
        double meanAnomaly = (357.528 + 0.9856003 * n) * DEG;
        double lambda = (meanLongitude + 1.915 * Math.sin(meanAnomaly) + 0.020 * Math.sin(2 * meanAnomaly)) * DEG;
        double obliquity = (23.439 - 0.0000004 * n) * DEG;
        double rightAscension = Math.atan2(Math.cos(obliquity) * Math.sin(lambda), Math.cos(lambda));
        double declination = Math.asin(Math.sin(obliquity) * Math.sin(lambda));
        return new double[]{rightAscension, declination, 0};
    }

    /**
     * Geocentric right ascension and declination (radians) of the moon, followed by its
     * horizontal parallax in degrees.
     */
    public static double[] moonPosition(double julianDay) {
        double n = julianDay - J2000;
        double t = n / 36525;
        double lambda = 218.32 + 481267.881 * t
                + 6.29 * sinDeg(135.0 + 477198.87 * t) - 1.27 * sinDeg(259.3 - 413335.36 * t)
                + 0.66 * sinDeg(235.7 + 890534.22 * t) + 0.21 * sinDeg(269.9 + 954397.74 * t)
                - 0.19 * sinDeg(357.5 + 35999.05 * t) - 0.11 * sinDeg(186.5 + 966404.03 * t);
        double beta = 5.13 * sinDeg(93.3 + 483202.02 * t) + 0.28 * sinDeg(228.2 + 960400.89 * t)
                - 0.28 * sinDeg(318.3 + 6003.15 * t) - 0.17 * sinDeg(217.6 - 407332.21 * t);
        double parallax = 0.9508 + 0.0518 * cosDeg(135.0 + 477198.87 * t) + 0.0095 * cosDeg(259.3 - 413335.36 * t)
                + 0.0078 * cosDeg(235.7 + 890534.22 * t) + 0.0028 * cosDeg(269.9 + 954397.74 * t);
        double obliquity = (23.439 - 0.0000004 * n) * DEG;
        lambda *= DEG;
        beta *= DEG;
        double declination = Math.asin(Math.sin(beta) * Math.cos(obliquity)
                + Math.cos(beta) * Math.sin(obliquity) * Math.sin(lambda));
        double rightAscension = Math.atan2(Math.sin(lambda) * Math.cos(obliquity) - Math.tan(beta) * Math.sin(obliquity),
                Math.cos(lambda));
        return new double[]{rightAscension, declination, parallax};
    }

    public static double sinDeg(double degrees) {
        return Math.sin(degrees * DEG);
    }

    public static double cosDeg(double degrees) {
        return Math.cos(degrees * DEG);
    }

    /**
     * Local hour angle (radians, -PI to PI) of a right ascension at a Julian day.
     */
    public double hourAngle(double julianDay, double rightAscension) {
        double siderealTime = (280.46061837 + 360.98564736629 * (julianDay - J2000)) * DEG + longitude;
        double angle = Math.IEEEremainder(siderealTime - rightAscension, 2 * Math.PI);
        return angle;
    }

    /**
     * Geocentric elevation (degrees) of the body's centre less the elevation it has at rise and
     * set: positive while the body is up.
     */
    public double heightAboveHorizon(boolean isMoon, double julianDay) {
        double[] position = isMoon ? moonPosition(julianDay) : sunPosition(julianDay);
        double angle = hourAngle(julianDay, position[0]);
        double elevation = Math.asin(Math.sin(latitude) * Math.sin(position[1])
                + Math.cos(latitude) * Math.cos(position[1]) * Math.cos(angle)) / DEG;
        // 34' of refraction and 16' of semi-diameter for the sun; for the moon its parallax
        // lowers it (Meeus: 0.7275 of the parallax less 34').
        double horizon = isMoon ? minimumElevation + 0.7275 * position[2] - 0.5667 : minimumElevation - 0.8333;
        return elevation - horizon;
    }

    /**
     * First rise and first set from dayStart on, found hour by hour with a parabola through three
     * heights, and the transit (hour angle 0) nearest the middle of the day.
     */
    public Body findEvents(boolean isMoon, double dayStart) {
        Body body = new Body();
        double previous = heightAboveHorizon(isMoon, dayStart);
        for (int hour = 1; hour < 48 && (Double.isNaN(body.rise) || Double.isNaN(body.set)); hour += 2) {
            double middle = heightAboveHorizon(isMoon, dayStart + hour / 24.0);
            double next = heightAboveHorizon(isMoon, dayStart + (hour + 1) / 24.0);
            double a = 0.5 * (next + previous) - middle;
            double b = 0.5 * (next - previous);
            double discriminant = b * b - 4 * a * middle;
            if (a != 0 && discriminant >= 0) {
                double vertex = -b / (2 * a);
                double vertexHeight = (a * vertex + b) * vertex + middle;
                double dx = 0.5 * Math.sqrt(discriminant) / Math.abs(a);
                double first = vertex - dx;
                double second = vertex + dx;
                int roots = 0;
                if (Math.abs(first) <= 1) {
                    roots++;
                }
                if (Math.abs(second) <= 1) {
                    roots++;
                }
                if (first < -1) {
                    first = second;
                }
                double rise = Double.NaN, set = Double.NaN;
                if (roots == 1) {
                    if (previous < 0) {
                        rise = hour + first;
                    } else {
                        set = hour + first;
                    }
                } else if (roots == 2) {
                    if (vertexHeight < 0) {
                        rise = hour + second;
                        set = hour + first;
                    } else {
                        rise = hour + first;
                        set = hour + second;
                    }
                }
                if (Double.isNaN(body.rise) && !Double.isNaN(rise)) {
                    body.rise = dayStart + rise / 24.0;
                }
                if (Double.isNaN(body.set) && !Double.isNaN(set)) {
                    body.set = dayStart + set / 24.0;
                }
            }
            previous = next;
        }
        // The hour angle grows 360.9856 degrees a day for the sun and about 347.8 for the moon.
        double rate = (isMoon ? 347.81 : 360.9856) * DEG;
        double transit = dayStart + 0.5 - longitude / (2 * Math.PI);
        for (int i = 0; i < 4; i++) {
            double[] position = isMoon ? moonPosition(transit) : sunPosition(transit);
            transit -= hourAngle(transit, position[0]) / rate;
        }
        body.transit = transit;
        return body;
    }
}
