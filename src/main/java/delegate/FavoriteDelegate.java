package delegate;

import androidx.databinding.ObservableField;

import app.device.ui.DeviceState;
import app.device.ui.ItemState;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * The tempFavorite property of a managed device's or item's shared state: each new value is
 * mirrored into the owner's favoriteState, which the list rows observe.
 */
public final class FavoriteDelegate extends ObservableProperty<Object> {
    public final ObservableField favoriteState;

    public FavoriteDelegate(DeviceState owner) {
        super(Boolean.FALSE);
        this.favoriteState = owner.favoriteState;
    }

    public FavoriteDelegate(ItemState owner) {
        super(Boolean.FALSE);
        this.favoriteState = owner.favoriteState;
    }

    @Override
    protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        this.favoriteState.set(newValue);
    }
}
