/*
 * Dagger Hilt activity-retained component in which every activity component it builds shares the
 * same application-level ComponentInstance.
 */
package unnamed;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The activity-retained component Hilt would generate: hangs off the application component and
 * holds the retained lifecycle, created once on first use, and builds the component of each
 * activity it outlives.
 */
public final class LazyComponent implements ActivityRetainedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint {

   /**
    * Application-level instance handed unchanged to every activity component built here.
    */
   public final ComponentInstance module;

   /**
    * DoubleCheck memoizes the factory with thread-safe double-checked locking, so all callers of
    * getActivityRetainedLifecycle receive the same lifecycle object.
    */
   public final Provider lazyInstance;

   public final LazyComponent self;

   public LazyComponent(ComponentInstance module) {
      super();
      this.self = this;
      this.module = module;
      this.lazyInstance = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
   }

   @Override
   public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lazyInstance.get();
   }

   @Override
   public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
         @Override
         public ActivityComponentBuilder activity(Activity activity) {
            // The activity argument is ignored, so a built component depends only on module, and
            // calling this step is optional.
            return this;
         }

         @Override
         public ActivityComponent build() {
            // Each call to build creates a new ActivityComponentImpl, and all of them share the
            // same module.
            return new ActivityComponentImpl(module);
         }
      };
   }
}
