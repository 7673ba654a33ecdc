package app.listeners;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import helpers.CameraHelper;

/**
 * The camera device state of a CameraHelper: an opened camera starts its preview, a lost one is
 * closed.
 */
public class CameraStateHolder extends CameraDevice.StateCallback {
    public final CameraHelper helper;

    public CameraStateHolder(CameraHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        helper.startPreview(camera);
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        camera.close();
        helper.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        Log.w("CameraStateHolder", "camera error " + error);
        onDisconnected(camera);
    }
}
