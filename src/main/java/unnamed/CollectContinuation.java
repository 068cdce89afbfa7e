/*
 * Holds suspended state for AnalyticsCollector.collect. When resumed, invokeSuspend stores the
 * result, sets the sign bit of labelBits and calls collect again with null and this continuation.
 * The remaining public fields are storage that collect can fill and read across calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation
   extends ContinuationImpl {

   @Override
   public final Object invokeSuspend(Object result){
      this.result = result;
      // Setting Integer.MIN_VALUE marks this object as a resumption, so collect can tell it apart
      // from a first call that also receives null.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }

   public CollectContinuation(
      AnalyticsCollector owner,
      Continuation completion
   ){
      super(completion);
      this.owner = owner;
   }

   public int count;

   public int index;

   public int labelBits;

   public int end;

   public ValueSink cursor;

   public Object result;

   public AnalyticsCollector service;

   public stasis.client_android.lib.telemetry.analytics.AnalyticsEvent analyticsEvent;

   public StateHolder target;

   public CollectContinuation parent;

   public ValueSink sink;

   public int step;

   public final AnalyticsCollector owner;

   public CommonUtils config;
}
