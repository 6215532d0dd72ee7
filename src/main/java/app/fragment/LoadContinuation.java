/*
 * Holds the suspended state of PeopleShareFinishDialogFragment.onRemoveButtonClick: the last
 * result, a state label, and fields for a string and a fragment reference. On resume it saves the
 * result, flags the label and calls the static onRemoveButtonClick with the captured fragment and
 * itself.
 */
package app.fragment;

public final class LoadContinuation extends lc.Continuation {
    public String key;
    public PeopleShareFinishDialogFragment outer;
    public Object result;
    public int label;
    public final PeopleShareFinishDialogFragment fragment;

    public LoadContinuation(PeopleShareFinishDialogFragment peopleShareFinishDialogFragment, lc.Continuation continuation) {
        super(continuation);
        this.fragment = peopleShareFinishDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the top bit, so the state number already in label is kept.
        this.label |= Integer.MIN_VALUE;
        return PeopleShareFinishDialogFragment.onRemoveButtonClick(this.fragment, this);
    }
}
