package j4;

import android.view.View;

public class TransitionHelper {
    public static final int DURATION = 400;

    /**
     * Fades the view in and slides it up into place, starting after delay milliseconds.
     */
    public static void animateView(View view, int delay) {
        view.setAlpha(0f);
        view.setTranslationY(50f);
        view.animate().alpha(1f).translationY(0f).setStartDelay(delay).setDuration(DURATION).start();
    }
}
