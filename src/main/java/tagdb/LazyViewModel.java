/*
 * Bundles several unrelated roles in one class, and the constructor picks which one applies. One
 * role is a helper over a SearchNearbyViewModel that names the target device and opens a
 * stop-searching popup. Another is a DAO over the TagGeolocation table of a FindRoomDatabase_Impl.
 * A third is a lazy holder that builds a view model from three producers and caches it. The
 * untyped fields are reused by every role, so each method casts them to whatever its matching
 * constructor stored. The DAO writes wrap one adapter call in a Room transaction, and getAll
 * parses each row's JSON column with Gson.
 */
package tagdb;

import app.coroutines.SearchNearbyViewModel;

import app.nearby.ui.DialogActionListener;
import app.nearby.ui.EnumSwitchMaps;
import app.nearby.ui.SearchMode;

import app.connection.LocationHistoryViewModel;

import app.find.sharing.FindDataRequest;
import app.find.sharing.ModifySafePlaceContinuation;

import protocol.ComponentFactory;
import protocol.DefaultCallback;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0;
import androidx.lifecycle.k0_2;

import com.google.gson.q_2;
import com.samsung.android.sdk.find.internal.entity.TagGeolocation;
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase_Impl;
import com.samsung.android.sdk.find.internal.resource.db.entity.GeolocationEntity;

import cursors.Log2;
import dialogs.AlertDialogBuilder;
import functions.CameraIdleListener;
import app.device6.DefaultGsonProvider;
import handles.Handle;
import app.reflect2.Intrinsics;
import app.log.Logger2;
import app.hilt.FragmentContextWrapper;
import tasks.TaskRunner;
import app.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

public final class LazyViewModel implements DeviceDao, lazyvalue.LazyValue {

    /**
     * Role root, never reassigned: the Owner, the search view model, the database, the view-model
     * class or the task runner, depending on the constructor.
     */
    public final Object owner;
    /**
     * Holds the second handle, the Gson provider in the DAO role, or the factory producer in the
     * lazy role.
     */
    public Object converter;
    /**
     * Holds the third handle, the delete adapter in the DAO role, the extras producer in the lazy
     * role, or ComponentFactory.INSTANCE in the task-runner role.
     */
    public Object deleteAdapter;
    /**
     * Holds the first handle, the TagInsertAdapter in the DAO role, or the store producer in the
     * lazy role. In the popup role it holds the dialog currently shown, and while it is non-null
     * no second popup opens.
     */
    public Object dialog;
    /**
     * Holds the fourth handle, the TagUpdateAdapter in the DAO role, or DefaultCallback.INSTANCE
     * for the task runner. In the lazy role it caches the view model and stays null until getValue
     * first succeeds.
     */
    public Object viewModel;

    public LazyViewModel(handles.Owner owner, Handle first, Handle second, Handle third, Handle fourth) {
        this.owner = owner;
        this.dialog = first;
        this.converter = second;
        this.deleteAdapter = third;
        this.viewModel = fourth;
    }

    public LazyViewModel(SearchNearbyViewModel searchNearbyViewModel) {
        Intrinsics.checkNotNullParameter(searchNearbyViewModel, "viewModel");
        this.owner = searchNearbyViewModel;
    }

    public LazyViewModel(FindRoomDatabase_Impl findRoomDatabase) {
        this.converter = new DefaultGsonProvider();
        this.owner = findRoomDatabase;
        this.dialog = new TagInsertAdapter(this, findRoomDatabase, 1);
        this.deleteAdapter = new ModifySafePlaceContinuation(findRoomDatabase, 3);
        this.viewModel = new TagUpdateAdapter(this, findRoomDatabase, 1);
    }

    public LazyViewModel(reflection.KClassRef viewModelClass, CameraIdleListener storeProducer, CameraIdleListener factoryProducer, CameraIdleListener extrasProducer) {
        Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
        this.owner = viewModelClass;
        this.dialog = storeProducer;
        this.converter = factoryProducer;
        this.deleteAdapter = extrasProducer;
    }

    /**
     * Task-runner role: only owner, deleteAdapter and viewModel are set, so dialog and converter
     * stay null.
     */
    public LazyViewModel(TaskRunner taskRunner) {
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        this.owner = taskRunner;
        this.deleteAdapter = ComponentFactory.INSTANCE;
        this.viewModel = DefaultCallback.INSTANCE;
    }

    public String getDeviceName(FragmentContextWrapper localizedContext) {
        SearchNearbyViewModel viewModel = (SearchNearbyViewModel) this.owner;
        SearchMode mode = (SearchMode) viewModel.searchModeLiveData.d();
        // Maps the mode through the EnumSwitchMaps table. A null mode yields -1, which matches no
        // branch and leaves the empty string.
        int i = mode == null ? -1 : EnumSwitchMaps.$SwitchMap$app$nearby$ui$SearchMode[mode.ordinal()];
        String string = "";
        if (i != 1) {
            if (i != 2 && i != 3) {
                if (i == 4) {
                    string = localizedContext.getString(2131886170);
                }
            } else {
                string = localizedContext.getString(2131886184);
            }
        } else {
            // Case 1 returns the current toastEvent value, which may be null and then becomes the
            // "Device" fallback below.
            string = (String) viewModel.toastEvent.d();
        }
        // Only null is replaced. A mode outside cases 1 to 4 returns the empty string unchanged,
        // not "Device".
        return string == null ? "Device" : string;
    }

    public void showStopSearchingPopup(Context context, CameraIdleListener onOkClicked, CameraIdleListener onCancelClicked) {
        Logger2.INSTANCE.logDebug("SearchNearbyPopupHelper", "showStopSearchingPopup", ">> HIT <<");
        // While a dialog is stored in this field, further calls only log a warning and return, so
        // this instance never stacks two popups.
        if (((androidx.appcompat.app.g_2) this.dialog) != null) {
            Logger2.logWarning("SearchNearbyPopupHelper", "showStopSearchingPopup", "already exists!");
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setMessage(2131886179);
        // Listener tag 0 wraps the cancel callback and tag 1 the OK callback, and both listeners
        // also receive this helper.
        builder.setNegativeButton(2131886278, new DialogActionListener(onCancelClicked, this, 0));
        builder.setPositiveButton(2131886294, new DialogActionListener(onOkClicked, this, 1));
        Dialog dialog = builder.create();
        // Neither the back key nor a touch outside dismisses the dialog, so the user has to pick
        // one of the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The dialog is stored only after show(), so the guard above sees it from the next call
        // on.
        this.dialog = dialog;
    }

    @Override 
    public void insertAll(ArrayList list) {
        FindRoomDatabase_Impl findRoomDatabase_Impl = (FindRoomDatabase_Impl) this.owner;
        // If writeAll throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the batch back, so the list is written all or nothing.
        findRoomDatabase_Impl.assertNotSuspendingTransaction();
        findRoomDatabase_Impl.beginTransaction();
        try {
            ((TagInsertAdapter) this.dialog).writeAll(list);
            findRoomDatabase_Impl.setTransactionSuccessful();
        } finally {
            findRoomDatabase_Impl.endTransaction();
        }
    }

    @Override 
    public void updateAll(ArrayList list) {
        // Same transaction pattern as insertAll, but it writes through the update adapter kept in
        // viewModel.
        FindRoomDatabase_Impl findRoomDatabase_Impl = (FindRoomDatabase_Impl) this.owner;
        findRoomDatabase_Impl.assertNotSuspendingTransaction();
        findRoomDatabase_Impl.beginTransaction();
        try {
            ((TagUpdateAdapter) this.viewModel).writeAll(list);
            findRoomDatabase_Impl.setTransactionSuccessful();
        } finally {
            findRoomDatabase_Impl.endTransaction();
        }
    }

    @Override 
    public void deleteAll(List list) {
        // Same transaction pattern again, using the delete adapter; this method takes any List
        // rather than an ArrayList.
        FindRoomDatabase_Impl findRoomDatabase_Impl = (FindRoomDatabase_Impl) this.owner;
        findRoomDatabase_Impl.assertNotSuspendingTransaction();
        findRoomDatabase_Impl.beginTransaction();
        try {
            ((ModifySafePlaceContinuation) this.deleteAdapter).deleteAll(list);
            findRoomDatabase_Impl.setTransactionSuccessful();
        } finally {
            findRoomDatabase_Impl.endTransaction();
        }
    }

    @Override 
    public ArrayList getAll() {
        // The query has zero bind arguments. It is released in the finally block together with the
        // cursor, even when reading a row throws.
        LocationHistoryViewModel query = LocationHistoryViewModel.acquire(0, "SELECT * FROM TagGeolocation");
        FindRoomDatabase_Impl findRoomDatabase_Impl = (FindRoomDatabase_Impl) this.owner;
        findRoomDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursor = dbutil.BitmapUtils.query(findRoomDatabase_Impl, query, false);
        try {
            // Column indexes are looked up once, before the loop, and the list below is presized
            // to the row count.
            int deviceIdIndex = Log2.columnIndex(cursor, "deviceId");
            int dataIndex = Log2.columnIndex(cursor, "data");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                DefaultGsonProvider defaultGsonProvider = (DefaultGsonProvider) this.converter;
                defaultGsonProvider.getClass();
                Intrinsics.checkNotNullParameter(data, "value");
                TagGeolocation tagGeolocation = null;
                try {
                    // Parses the data column into a TagGeolocation with the converter's Gson
                    // instance. A q_2 thrown by the parse is swallowed and leaves the value null.
                    tagGeolocation = (TagGeolocation) ((com.google.gson.j) defaultGsonProvider.gson).d(data, new typeinfo.TypeCapture(TagGeolocation.class));
                } catch (q_2 unused) {
                }
                if (tagGeolocation == null) {
                    // Unparsable rows are still returned, with a placeholder whose coordinate
                    // strings are "0.0", so the result holds one entity per row.
                    tagGeolocation = new TagGeolocation(null, "0.0", "0.0", 0.0f, 0L, null, null, 0.0f, null, null, 960, null);
                }
                arrayList.add(new GeolocationEntity(deviceId, tagGeolocation));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override 
    public Object getValue() {
        // Cache check: after the first successful call, the stored view model is returned without
        // invoking any producer.
        f0_2 cached = (f0_2) this.viewModel;
        if (cached == null) {
            // All three producers run before the class name is checked, so they are invoked even
            // when the call then throws.
            k0_2 store = (k0_2) ((CameraIdleListener) this.dialog).invoke();
            h0 factory = (h0) ((CameraIdleListener) this.converter).invoke();
            CreationExtras extras = (CreationExtras) ((CameraIdleListener) this.deleteAdapter).invoke();
            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(extras, "extras");
            FindDataRequest findDataRequest = new FindDataRequest(store, factory, extras);
            reflection.KClassRef modelClass = (reflection.KClassRef) this.owner;
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName != null) {
                // Example: a class named pkg.Foo is requested under the key
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:pkg.Foo", and the result is
                // cached in viewModel.
                Object viewModel = findDataRequest.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                this.viewModel = viewModel;
                return viewModel;
            }
            // Local and anonymous classes have no qualified name. Nothing is cached in that case,
            // so a later call runs the producers again.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return cached;
    }
}
