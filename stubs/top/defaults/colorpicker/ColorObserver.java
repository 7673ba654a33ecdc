// Stand-in for top.defaults.colorpicker.ColorObserver: told the picked colour.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColorChanged(int color, boolean fromUser, boolean shouldPropagate);
}
