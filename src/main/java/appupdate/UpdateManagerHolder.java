package appupdate;

import androidx.appcompat.widget.t_2;

/**
 * The process-wide in-app update component. MainActivity creates it on first use under this
 * class's lock and reads the update manager from it.
 */
public class UpdateManagerHolder {
    public static t_2 instance;
}
