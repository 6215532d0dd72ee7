package app.permission;

import java.util.List;

/**
 * What the screen that owns a PermissionController hears back from it (the decompiled controller
 * calls it settingsStore): the result of each permission type of a sequence, and the answer to the
 * never-ask warning dialog (the types it listed, and whether the user went to the settings).
 */
public interface PermissionResultListener {
    void onSequentialPermissionResult(ManageDataViewModel type, boolean granted);

    void onPopupResult(List types, boolean confirmed);
}
