/*
 * Returns one of the fragment's manage data view model states when a() is called, with the variant
 * given at construction choosing devices, people or items.
 */
package app.obtazo.ui;

public final class StateSourceLambda extends uc.l_2 implements tc.a {

    public final int variant;

    public final MainFragment fragment;

    public StateSourceLambda(MainFragment fragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        // Variants 0, 3 and 6 give devices, 1, 4 and 7 give people, and 2, 5 or any other value
        // give items: variant 4 returns getPeopleState, and variant 9 hits the default and returns
        // getItemsState. The view model is fetched again on each call.
        switch (this.variant) {
            case 0:
                return this.fragment.getManageDataViewModel().getDevicesState();
            case 1:
                return this.fragment.getManageDataViewModel().getPeopleState();
            case 2:
                return this.fragment.getManageDataViewModel().getItemsState();
            case 3:
                return this.fragment.getManageDataViewModel().getDevicesState();
            case 4:
                return this.fragment.getManageDataViewModel().getPeopleState();
            case 5:
                return this.fragment.getManageDataViewModel().getItemsState();
            case 6:
                return this.fragment.getManageDataViewModel().getDevicesState();
            case 7:
                return this.fragment.getManageDataViewModel().getPeopleState();
            default:
                return this.fragment.getManageDataViewModel().getItemsState();
        }
    }
}
