/*
 * Gives views the main window, so that their dialogs can be owned by it.
 */
package plug.core.fx;

import javafx.stage.Window;

public interface IAppContext {
    /** The window that owns the file choosers. */
    Window getMainWindow();
}
