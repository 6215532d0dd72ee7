/*
 * Lazily builds and caches the Hilt components tied to one activity, in two kinds. A kind-0
 * manager owns a kind-1 manager for the same activity, and builds its component from the kind-1
 * manager's component after checking that the application is a Hilt application. A kind-1 manager
 * takes its component from a ComponentHolderViewModel in the activity's ViewModelStore, so that
 * component lives as long as the view model does. Both kinds publish the component once, using
 * double-checked locking on lock.
 */
package app.hilt;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di3.ApplicationComponentImpl;
import app.di3.ServiceComponentImpl;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import state.StateHandleHolder;
import app.di3.AppComponent;

public final class ActivityComponentManager implements GeneratedComponentManager {
    public volatile GeneratedComponent component;
    public final int kind;
    public final Object lock;
    public final AppCompatActivity activity;
    /**
     * For kind 1 this is the activity itself; for kind 0 it is the nested kind-1 manager.
     * createComponent and getActivityScope cast it to ActivityComponentManager, so on a kind-1
     * manager they throw ClassCastException.
     */
    public final Object factory;

    public ActivityComponentManager(AppCompatActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.lock = new Object();
                this.activity = activity;
                this.factory = activity;
                break;
            default:
                this.lock = new Object();
                this.activity = activity;
                this.factory = new ActivityComponentManager(activity, 1);
                break;
        }
    }

    /**
     * ViewModelProvider.get only calls the factory when the store has no ComponentHolderViewModel
     * yet, so the component and state holder are created once per store and then reused.
     */
    public static ViewModelProvider createViewModelProvider(AppCompatActivity owner, AppCompatActivity factoryOwner) {
        // Creates the holder: a retained component of the application component, and the
        // creation extras this request was made with.
        ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return modelClass.cast(new ComponentHolderViewModel(new ServiceComponentImpl(dagger.hilt.EntryPoints.get(factoryOwner.getApplication(), AppComponent.class)), new StateHandleHolder(extras)));
            }
        };
        ViewModelStore storeOwner = owner.getViewModelStore();
        return new ViewModelProvider(storeOwner, viewModelFactory, owner.getDefaultViewModelCreationExtras());
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                // The recheck under the lock stops two threads that both saw null from building
                // two components; the volatile field makes the finished reference visible to later
                // readers.
                Object ref = this.component;
                if (ref == null) {
                    synchronized (this.lock) {
                        ref = this.component;
                        if (ref == null) {
                            ref = createComponent();
                            this.component = (ApplicationComponentImpl) ref;
                        }
                    }
                }
                return (ApplicationComponentImpl) ref;
            default:
                Object ref2 = this.component;
                if (ref2 == null) {
                    synchronized (this.lock) {
                        ref2 = this.component;
                        if (ref2 == null) {
                            // This reuses the component already held by the view model, so
                            // repeated creation on the same activity's store returns the same
                            // ServiceComponentImpl.
                            ref2 = createViewModelProvider(this.activity, (AppCompatActivity) this.factory).get(ComponentHolderViewModel.class).component;
                            this.component = (ServiceComponentImpl) ref2;
                        }
                    }
                }
                return (ServiceComponentImpl) ref2;
        }
    }

    public ApplicationComponentImpl createComponent() {
        Activity activity = this.activity;
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            // The message points to the manifest's name attribute when the application is exactly
            // the platform Application class; otherwise it names the class it found.
            throw new IllegalStateException(("Hilt Activity must be attached to an @HiltAndroidApp Application. " + (Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + String.valueOf(activity.getApplication().getClass()))).toString());
        }
        // EntryPoints.get on a component manager asks for its generatedComponent(), so this runs
        // the nested kind-1 manager's lazy creation before this component is built.
        ServiceComponentImpl serviceComponent = (ServiceComponentImpl) dagger.hilt.EntryPoints.get((ActivityComponentManager) this.factory, EntryPoint.class);
        return new ApplicationComponentImpl(serviceComponent.appComponent, serviceComponent.selfRef);
    }

    /**
     * Returns the state holder kept beside the retained component. This is valid only on a kind-0
     * manager, because it reads the nested manager through factory.
     */
    public StateHandleHolder getActivityScope() {
        ActivityComponentManager activityComponentManager = (ActivityComponentManager) this.factory;
        return createViewModelProvider(activityComponentManager.activity, (AppCompatActivity) activityComponentManager.factory).get(ComponentHolderViewModel.class).handle;
    }
}
