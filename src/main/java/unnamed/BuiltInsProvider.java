/*
 * Each instance is a Task whose execute() produces one fixed kind of value, chosen by its kind:
 * the first service-loaded Defaults implementation, Boolean.FALSE, a newly initialized
 * DefaultBuiltIns, an empty list, the lazily shared DefaultBuiltIns, a one-entry deprecation map,
 * or the service-loaded LocaleEntry list. The static constants cover kinds 0 to 6. execute() runs
 * the branch again on every call, so kinds 0 and 6 query the service loader each time and kinds 2
 * and 5 build new objects.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

public final class BuiltInsProvider implements Task {
    public static final BuiltInsProvider BUILT_INS_LOADER = new BuiltInsProvider(0);
    public static final BuiltInsProvider FALSE_VALUE = new BuiltInsProvider(1);
    public static final BuiltInsProvider DEFAULT_BUILT_INS = new BuiltInsProvider(2);
    public static final BuiltInsProvider EMPTY_SET = new BuiltInsProvider(3);
    public static final BuiltInsProvider DEFAULT_BUILT_INS_PROVIDER = new BuiltInsProvider(4);
    public static final BuiltInsProvider DEPRECATED_MAP = new BuiltInsProvider(5);
    public static final BuiltInsProvider METADATA_EXTENSIONS = new BuiltInsProvider(6);

    /**
     * Selects the branch in execute(). Only 0 to 6 have a branch; any other value ends in throw
     * null, which raises NullPointerException.
     */
    public final int kind;

    // The owner is not used; such instances fall through to the failing default branch.
    public BuiltInsProvider(ProviderOwner owner) {
        this.kind = 7;
    }

    @Override
    public final Object execute() {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                Holder holder = Holder.INSTANCE;
                Class<Defaults> clazz = Defaults.class;
                final ServiceLoader<Defaults> implementations = ServiceLoader.load(clazz, clazz.getClassLoader());
                implementations.getClass();
                // Only the first implementation the service loader yields is used. When there is
                // none, a warning is logged and null is returned instead of an exception.
                final Defaults implementation = (Defaults)CollectionFunctions.firstOrNull(implementations);
                final Object value;
                if(implementation != null) {
                    value = implementation;
                }
                else {
                    Logger.warn("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                    value = null;
                }
                return value;
            }
            case 1: {
                return Boolean.FALSE;
            }
            case 2: {
                BuiltInsBase builtIns = new DefaultBuiltIns(new ContractHelper("DefaultBuiltIns"));
                builtIns.initialize();
                return builtIns;
            }
            case 3: {
                Set set = SymbolResolver.EMPTY;
                return EmptyList.INSTANCE;
            }
            case 4: {
                BuiltInsCache builtInsCache = BuiltInsCache.INSTANCE;
                // Unlike kind 2, this returns the value held by DefaultBuiltIns.LAZY instead of
                // building a new instance.
                DefaultBuiltIns defaultBuiltIns = (DefaultBuiltIns) DefaultBuiltIns.LAZY.getValue();
                return defaultBuiltIns;
            }
            case 5: {
                NameRef[] names = DeprecatedNames.NAMES;

                DeprecationMessage message = new DeprecationMessage("Deprecated in Java");
                // The map is immutable and holds exactly one key, DeprecationKeys.KEY, mapped to a
                // message reading "Deprecated in Java".
                Map map = Collections.singletonMap(DeprecationKeys.KEY, message);
                map.getClass();
                return map;
            }
            case 6: {
                LocaleSource localeSource = LocaleSource.INSTANCE;
                Class<LocaleEntry> clazz = LocaleEntry.class;
                ServiceLoader implementations = ServiceLoader.load(clazz, clazz.getClassLoader());
                implementations.getClass();
                final List list = CollectionFunctions.toList(implementations);
                // An empty list counts as a failure: the warning is logged and null is returned
                // instead of the empty list, so callers must handle null.
                if(!list.isEmpty()) {
                    return list;
                }
                else {
                    Logger.warn("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                    return null;
                }
            }
        }
        throw null;
    }

    public BuiltInsProvider(int kind) {
        this.kind = kind;
    }
}
