package com.cydelor.minitools;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Oximeter, opened from OximeterInitialActivity once the camera permission is granted: with the
 * back camera's light on and a fingertip over the lens, the picture is the red of the lit finger.
 * Each heartbeat brings more blood into the fingertip, which dims the red a little, so the beats
 * are counted in the red brightness over MEASURE_MILLIS; the blood oxygen is estimated from how
 * strongly red and blue pulse (ratio of ratios, SpO2 = 110 - 25 R). Lifting the finger starts the
 * measurement over; after each result the next one begins.
 */
@SuppressWarnings("deprecation")
public class OximeterActivity extends ToolScreenActivity implements Camera.PreviewCallback {

    public static final long MEASURE_MILLIS = 15000;
    /**
     * Beats closer than this are one beat (at most 200 per minute).
     */
    public static final long MIN_BEAT_MILLIS = 300;

    public Camera camera;
    public SurfaceTexture previewTexture;
    public int previewWidth, previewHeight;

    public TextView statusText, heartRateText, spo2Text;
    public ProgressBar measureProgress;

    /**
     * Start of the running measurement (uptime), 0 while no finger is on the lens.
     */
    public long measureStart;
    public final List<Long> sampleTimes = new ArrayList<>();
    public final List<Double> redSamples = new ArrayList<>();
    public final List<Double> blueSamples = new ArrayList<>();

    public OximeterActivity() {
        super(R.layout.oximeter_activity, R.string.oximter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusText = findViewById(R.id.tv_oximeter_status);
        heartRateText = findViewById(R.id.tv_heart_rate);
        spo2Text = findViewById(R.id.tv_spo2);
        measureProgress = findViewById(R.id.oximeter_progress);
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    /**
     * Opens the back camera with its light on and takes the preview frames; the preview goes to
     * an off-screen texture, as only the colours are needed.
     */
    public void startCamera() {
        measureStart = 0;
        try {
            camera = Camera.open();
            if (camera == null) {
                statusText.setText(R.string.camera_not_available);
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            previewTexture = new SurfaceTexture(10);
            camera.setPreviewTexture(previewTexture);
            camera.setPreviewCallback(this);
            camera.startPreview();
            statusText.setText(R.string.place_finger_on_camera);
        } catch (IOException | RuntimeException e) {
            // The camera is missing or held by another app.
            stopCamera();
            statusText.setText(R.string.camera_not_available);
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        double[] colour = meanRedBlue(data, previewWidth, previewHeight);
        if (colour == null) {
            return;
        }
        // A lit fingertip fills the picture with bright red and little blue.
        if (colour[0] < 100 || colour[0] < 2 * colour[1]) {
            measureStart = 0;
            measureProgress.setProgress(0);
            statusText.setText(R.string.place_finger_on_camera);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (measureStart == 0) {
            measureStart = now;
            sampleTimes.clear();
            redSamples.clear();
            blueSamples.clear();
            // Right after a result (the bar still full) its message stays during the next run.
            if (measureProgress.getProgress() < 100) {
                statusText.setText(R.string.measuring_keep_still);
            }
        }
        sampleTimes.add(now);
        redSamples.add(colour[0]);
        blueSamples.add(colour[1]);
        measureProgress.setProgress((int) Math.min(100, (now - measureStart) * 100 / MEASURE_MILLIS));
        if (now - measureStart >= MEASURE_MILLIS) {
            showResult();
            measureStart = 0;
        }
    }

    public void showResult() {
        int bpm = heartRate(sampleTimes, redSamples);
        int spo2 = oxygenSaturation(redSamples, blueSamples);
        heartRateText.setText(bpm > 0 ? bpm + " bpm" : "-");
        spo2Text.setText(bpm > 0 && spo2 > 0 ? spo2 + " %" : "-");
        statusText.setText(bpm > 0 ? R.string.measurement_done : R.string.no_pulse_found);
    }

    /**
     * Mean red and blue (0-255) of an NV21 preview frame, from every fourth pixel of every fourth
     * row; null for a frame shorter than its size calls for.
     */
    public static double[] meanRedBlue(byte[] data, int width, int height) {
        int frameSize = width * height;
        if (data == null || frameSize == 0 || data.length < frameSize * 3 / 2) {
            return null;
        }
        double red = 0, blue = 0;
        int count = 0;
        for (int row = 0; row < height; row += 4) {
            for (int column = 0; column < width; column += 4) {
                int y = data[row * width + column] & 0xff;
                // One V,U pair serves each 2x2 block.
                int uvIndex = frameSize + (row / 2) * width + (column & ~1);
                int v = (data[uvIndex] & 0xff) - 128;
                int u = (data[uvIndex + 1] & 0xff) - 128;
                red += Math.max(0, Math.min(255, y + 1.402 * v));
                blue += Math.max(0, Math.min(255, y + 1.772 * u));
                count++;
            }
        }
        return new double[]{red / count, blue / count};
    }

    /**
     * Beats per minute: the red, smoothed over 5 samples, is counted each time it falls below
     * the mean of the 25 samples around it (about a second of frames), at least MIN_BEAT_MILLIS
     * after the last beat. 0 when there are too few samples or no beat.
     */
    public static int heartRate(List<Long> times, List<Double> values) {
        int n = values.size();
        if (n < 30) {
            return 0;
        }
        double[] smooth = movingAverage(values, 5);
        double[] trend = movingAverage(values, 25);
        int beats = 0;
        long lastBeat = Long.MIN_VALUE / 2;
        long firstBeat = 0;
        for (int i = 1; i < n; i++) {
            long time = times.get(i);
            if (smooth[i - 1] >= trend[i - 1] && smooth[i] < trend[i] && time - lastBeat >= MIN_BEAT_MILLIS) {
                if (beats == 0) {
                    firstBeat = time;
                }
                beats++;
                lastBeat = time;
            }
        }
        // Intervals between the first and the last beat give the rate.
        if (beats < 2 || lastBeat <= firstBeat) {
            return 0;
        }
        return (int) Math.round((beats - 1) * 60000.0 / (lastBeat - firstBeat));
    }

    /**
     * SpO2 estimate in %, 0 without a pulse in both colours: R is the pulsing (standard
     * deviation over mean) of red divided by that of blue; the result is kept to 0-100.
     */
    public static int oxygenSaturation(List<Double> reds, List<Double> blues) {
        double redPulse = deviation(reds) / mean(reds);
        double bluePulse = deviation(blues) / mean(blues);
        if (!(redPulse > 0) || !(bluePulse > 0)) {
            return 0;
        }
        double ratio = redPulse / bluePulse;
        return (int) Math.round(Math.max(0, Math.min(100, 110 - 25 * ratio)));
    }

    public static double mean(List<Double> values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return values.isEmpty() ? 0 : sum / values.size();
    }

    public static double deviation(List<Double> values) {
        double mean = mean(values);
        double sum = 0;
        for (double value : values) {
            sum += (value - mean) * (value - mean);
        }
        return values.isEmpty() ? 0 : Math.sqrt(sum / values.size());
    }

    /**
     * Mean of the window of the given width centred on each sample (shorter at the ends).
     */
    public static double[] movingAverage(List<Double> values, int window) {
        int n = values.size();
        double[] result = new double[n];
        for (int i = 0; i < n; i++) {
            int from = Math.max(0, i - window / 2);
            int to = Math.min(n - 1, i + window / 2);
            double sum = 0;
            for (int j = from; j <= to; j++) {
                sum += values.get(j);
            }
            result[i] = sum / (to - from + 1);
        }
        return result;
    }
}
