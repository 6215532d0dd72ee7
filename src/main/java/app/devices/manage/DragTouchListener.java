/*
 * One touch listener class serves five reorderable lists and chooses its branch by kind. Kind 0
 * handles DetailViewHolder rows through a MultiTypeHandler and ManageDataFragment. Kind 1 handles
 * HeaderViewHolder rows through a DelegatingAdapter and ManageDataFragment. Kind 2 handles
 * PersonViewHolder rows through a Function1, kind 3 handles MemberViewHolder rows through
 * ReorderDeviceFragment, and any other kind handles DeviceViewHolder rows through
 * ReorderItemFragment. callback and viewHolder are stored untyped and cast inside each branch, so
 * a kind that does not match them throws ClassCastException on the first touch. Only action 0,
 * MotionEvent.ACTION_DOWN, is acted on and consumed.
 */
package app.devices.manage;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.y0_2;

import app.adapter.DelegatingAdapter;
import app.devices.DeviceHolder;
import app.find.compat.MultiTypeDelegate;
import app.location.MultiTypeHandler;
import tc.Function1;
import uc.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Chooses the branch in onTouch; every value other than 0 to 3, negatives included, goes to
     * the DeviceHolder branch.
     */
    public final int kind;

    /**
     * Its type depends on kind; in kinds 0, 1 and 3 and the default it may be null, and a null
     * callback just consumes the press.
     */
    public final Object callback;

    public final y0_2 viewHolder;

    public DragTouchListener(Object callback, y0_2 viewHolder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                MultiTypeHandler multiTypeHandlerVar = (MultiTypeHandler) this.callback;
                DetailViewHolder detailViewHolderVar = (DetailViewHolder) this.viewHolder;
                // A down press returns true even when the handler is null, so the press is
                // consumed and nothing else acts on it.
                if (motionEvent.getAction() == 0) {
                    if (multiTypeHandlerVar != null) {
                        Intrinsics.f(detailViewHolderVar, "vh");
                        // The handler's target field must hold a ManageDataFragment, or this cast
                        // throws.
                        ItemTouchHelper itemTouchHelperVar = ((ManageDataFragment) multiTypeHandlerVar.target).itemTouchHelper;
                        // A null itemTouchHelper leads to Intrinsics.m with the field name and
                        // then throw null, which raises NullPointerException, so this branch never
                        // returns normally.
                        if (itemTouchHelperVar != null) {
                            itemTouchHelperVar.t(detailViewHolderVar);
                        } else {
                            Intrinsics.m("itemTouchHelper");
                            throw null;
                        }
                    }
                    return true;
                }
                return false;
            case 1:
                DelegatingAdapter delegatingAdapterVar = (DelegatingAdapter) this.callback;
                HeaderViewHolder headerViewHolderVar = (HeaderViewHolder) this.viewHolder;
                if (motionEvent.getAction() == 0) {
                    if (delegatingAdapterVar != null) {
                        Intrinsics.f(headerViewHolderVar, "vh");
                        // Same pattern as kind 0, but the ManageDataFragment is read from the
                        // adapter's delegate field.
                        ItemTouchHelper itemTouchHelperVar2 = ((ManageDataFragment) delegatingAdapterVar.delegate).itemTouchHelper;
                        if (itemTouchHelperVar2 != null) {
                            itemTouchHelperVar2.t(headerViewHolderVar);
                        } else {
                            Intrinsics.m("itemTouchHelper");
                            throw null;
                        }
                    }
                    return true;
                }
                return false;
            case 2:
                Function1 dragCallback = (Function1) this.callback;
                PersonViewHolder personViewHolderVar = (PersonViewHolder) this.viewHolder;
                if (motionEvent.getAction() == 0) {
                    // Passes the holder straight to the supplied function rather than to an
                    // ItemTouchHelper; what happens next is up to that function.
                    dragCallback.invoke(personViewHolderVar);
                    return true;
                }
                return false;
            case 3:
                MultiTypeDelegate multiTypeDelegateVar = (MultiTypeDelegate) this.callback;
                MemberViewHolder memberViewHolderVar = (MemberViewHolder) this.viewHolder;
                if (motionEvent.getAction() == 0) {
                    if (multiTypeDelegateVar != null) {
                        Intrinsics.f(memberViewHolderVar, "vh");
                        // Here the delegate must be a ReorderDeviceFragment, not a
                        // ManageDataFragment.
                        ItemTouchHelper itemTouchHelperVar3 = ((ReorderDeviceFragment) multiTypeDelegateVar.delegate).itemTouchHelper;
                        if (itemTouchHelperVar3 != null) {
                            itemTouchHelperVar3.t(memberViewHolderVar);
                        } else {
                            Intrinsics.m("itemTouchHelper");
                            throw null;
                        }
                    }
                    return true;
                }
                return false;
            default:
                DeviceHolder deviceHolderVar = (DeviceHolder) this.callback;
                DeviceViewHolder deviceViewHolderVar = (DeviceViewHolder) this.viewHolder;
                if (motionEvent.getAction() == 0) {
                    if (deviceHolderVar != null) {
                        Intrinsics.f(deviceViewHolderVar, "vh");
                        // The default branch takes the fragment field of DeviceHolder and casts it
                        // to ReorderItemFragment.
                        ItemTouchHelper itemTouchHelperVar4 = ((ReorderItemFragment) deviceHolderVar.fragment).itemTouchHelper;
                        if (itemTouchHelperVar4 != null) {
                            itemTouchHelperVar4.t(deviceViewHolderVar);
                        } else {
                            Intrinsics.m("itemTouchHelper");
                            throw null;
                        }
                    }
                    return true;
                }
                // Move, up and other non-down actions return false, so the view's own handling
                // still receives them.
                return false;
        }
    }
}
