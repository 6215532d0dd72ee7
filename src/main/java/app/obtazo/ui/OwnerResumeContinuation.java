/*
 * Continuation frame for the collector's awaitRecommendations. On resume it keeps the value, sets
 * label's top bit, and calls awaitRecommendations again with itself.
 */
package app.obtazo.ui;

import lc.ContinuationImpl;

public final class OwnerResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RecommendationCollector owner;

    public OwnerResumeContinuation(RecommendationCollector recommendationCollector, jc.Continuation continuation) {
        super(continuation);
        this.owner = recommendationCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitRecommendations(this);
    }
}
