/*
 * Extends GattCallbackStub with one factory method. That method builds another ViewFactory from
 * two ActionRunnable values, a list and a value of type j.
 */
package detailview;

import action.ActionRunnable;

import detail.GattCallbackStub;

import fc.j;

import java.util.ArrayList;

public interface ViewFactory extends GattCallbackStub {
    ViewFactory create(ActionRunnable first, ArrayList items, ActionRunnable second, j callback);
}
