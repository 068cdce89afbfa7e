package unnamed;

public final class LazyComponent implements ComponentEntry, ComponentAccess, ComponentLink {

   public final ComponentModule module;

   public final LazyValue lazyInstance;

   public final LazyComponent self;

   public LazyComponent(ComponentModule module) {
      super();
      // self always refers back to this same object.
      this.self = this;
      this.module = module;
      this.lazyInstance = LazyFactory.of(new TypeCache(18));
   }
}
