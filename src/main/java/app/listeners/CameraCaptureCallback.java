/*
 * A camera2 capture callback whose only override passes each capture-start event straight to the
 * base class. The constructor takes a state holder but does not keep it.
 */
package app.listeners;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public class CameraCaptureCallback extends CameraCaptureSession.CaptureCallback {

    public CameraCaptureCallback(CameraStateHolder stateHolder) { }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        super.onCaptureStarted(session, request, timestamp, frameNumber);
    }
}
