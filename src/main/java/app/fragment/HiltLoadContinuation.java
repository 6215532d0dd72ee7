/*
 * Holds the suspended state of PeopleShareStopDialogFragment.stopSharing: the last result, a state
 * label, and fields for a string and a fragment reference. On resume it records the result, flags
 * the label and calls the static stopSharing with the captured fragment and itself.
 */
package app.fragment;

public final class HiltLoadContinuation extends lc.Continuation {
    public String key;
    public PeopleShareStopDialogFragment outer;
    public Object result;
    public int label;
    public final PeopleShareStopDialogFragment fragment;

    public HiltLoadContinuation(PeopleShareStopDialogFragment peopleShareStopDialogFragment, lc.Continuation continuation) {
        super(continuation);
        this.fragment = peopleShareStopDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the top bit and leaves the stored state number in the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        return PeopleShareStopDialogFragment.stopSharing(this.fragment, this);
    }
}
