package app.find.nearby;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;


import java.util.Timer;


public final class TimedSignalHolder {
    public final MediatorLiveData mediator;
    public final MutableLiveData signal;
    public final MediatorLiveData output;
    public final double threshold;
    public Measurement measurement;
    public Timer timer;

    /**
     * output and mediator are the same object; signal feeds the mediator through the adapter.
     */
    public TimedSignalHolder() {
        this.signal = new MutableLiveData();
        // The threshold is 0.001, the smallest change treated as significant.
        this.threshold = 0.001D;
        MediatorLiveData mediatorData = new MediatorLiveData();
        // The smoothing of each signal (the R8 lambda ConstraintHolder kind 8) is not in the tree:
        // the mediator passes the signal on as it comes.
        mediatorData.addSource(this.signal, mediatorData::setValue);
        this.mediator = mediatorData;
        this.output = this.mediator;
    }
}
