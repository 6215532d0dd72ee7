package app.find.nearby;

import androidx.lifecycle.M_2;
import androidx.lifecycle.N_2;

import constraint.ConstraintHolder;

import java.util.Timer;

import app.nearby.ui.ObserverAdapter;

public final class TimedSignalHolder {
    public final M_2 mediator;
    public final N_2 signal;
    public final M_2 output;
    public final double threshold;
    public Measurement measurement;
    public Timer timer;

    /**
     * output and mediator are the same object; signal feeds the mediator through the adapter.
     */
    public TimedSignalHolder() {
        this.signal = new N_2();
        // The threshold is 0.001, the smallest change treated as significant.
        this.threshold = 0.001D;
        M_2 mediatorData = new M_2();
        ConstraintHolder constraintHolder = new ConstraintHolder(8, this, mediatorData);
        ObserverAdapter observerAdapter = new ObserverAdapter(constraintHolder, 3);
        mediatorData.l(this.signal, observerAdapter);
        this.mediator = mediatorData;
        M_2 consumer = this.mediator;
        this.output = consumer;
    }
}
