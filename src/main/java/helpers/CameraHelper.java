/*
 * openCamera asks CameraManager to open the camera with a CameraStateHolder built around this
 * helper. startPreview then stores the device, wraps the texture in a Surface and configures a
 * one-surface session whose repeating preview request reports to a CameraCaptureCallback.
 * closeCamera tears down the session, then the device, and raises stopped. startPreview checks
 * stopped and onConfigured checks cameraDevice, so work that finishes after a close is dropped.
 * Callbacks are registered with a null handler, so they arrive on the looper of the calling
 * thread.
 */
package helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.Surface;

import java.util.Collections;

import app.listeners.CameraCaptureCallback;
import app.listeners.CameraStateHolder;

/**
 * Shows a camera's preview on the protractor's TextureView through Camera2. stopped marks a close
 * that the screen asked for: a camera that finishes opening after it is closed again at once.
 */
public class CameraHelper {
    public final Context context;
    /**
     * Set by closeCamera and cleared by each openCamera that gets past its checks.
     */
    public boolean stopped;
    public SurfaceTexture surfaceTexture;
    public CameraStateHolder stateHolder;
    /**
     * Assigned only in startPreview, so it stays null while an open is still pending.
     */
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;

    public CameraHelper(Context context) {
        this.context = context;
    }

    public void openCamera(SurfaceTexture surfaceTexture, String cameraId) {
        // Returns without opening when there is no texture, a device is already held, or the
        // camera permission is missing.
        if (surfaceTexture == null || cameraDevice != null
                || context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.surfaceTexture = surfaceTexture;
        stopped = false;
        stateHolder = new CameraStateHolder(this);
        try {
            ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).openCamera(cameraId, stateHolder, null);
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            Log.w("CameraHelper", "camera " + cameraId + " not opened", e);
        }
    }

    /**
     * Called by the state holder once the camera is open: a repeating preview request on the
     * texture's surface.
     */
    public void startPreview(CameraDevice camera) {
        if (stopped) {
            camera.close();
            return;
        }
        cameraDevice = camera;
        // Wraps the texture passed to the latest openCamera.
        Surface surface = new Surface(surfaceTexture);
        try {
            final CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // Null here means closeCamera ran while the session was configuring, so no
                    // repeating request is started.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        session.setRepeatingRequest(builder.build(), new CameraCaptureCallback(stateHolder), null);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.w("CameraHelper", "preview not started", e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.w("CameraHelper", "preview session not configured");
                }
            }, null);
        } catch (CameraAccessException e) {
            Log.w("CameraHelper", "preview not started", e);
        }
    }

    public void closeCamera() {
        // Raised before anything is closed, so a camera whose open completes later is closed in
        // startPreview instead of being kept.
        stopped = true;
        // The session is closed before the device it belongs to.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }
}
