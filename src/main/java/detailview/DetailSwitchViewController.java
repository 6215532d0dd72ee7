/*
 * Binds DetailViewBase to DetailSwitchView and adds no behavior of its own. The constructor
 * forwards every argument to the base class in the same order and unchanged, so all detail
 * handling comes from DetailViewBase, with DetailSwitchView as its view type.
 */
package detailview;

import callback.MainButtonClickListener;

import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView;

import detail.DetailContainer;
import detail.DetailEventListener;
import detail.ListViewModel;
import detail.McfMessagingClient;

import fc.j;

import model.DetailModel;

public final class DetailSwitchViewController extends DetailViewBase<DetailSwitchView> {
    public DetailSwitchViewController(DetailContainer container, DetailModel model, int deviceIndex, McfMessagingClient cacheManager, boolean mode, MainButtonClickListener onMainButtonClicked, DetailEventListener onEvent, ListViewModel pageUisUpdator, int displayType, boolean isExpandState, j onIconClicked) {
        super(container, model, deviceIndex, cacheManager, mode, onMainButtonClicked, onEvent, pageUisUpdator, displayType, isExpandState, onIconClicked);
    }
}
