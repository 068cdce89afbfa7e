/*
 * A Function1 that does one of several jobs, picked by the integer kind fixed at construction. The
 * first and second fields hold values captured for that job, and the invoke argument is the
 * per-call input. The jobs are: deciding whether an annotation applies to a type use; picking a
 * projection by index; resolving a class symbol by name from entry maps, nested or generated
 * names, a binary class finder or a reflective class loader; selecting members by name; and
 * merging item sets. Nothing reassigns the fields after construction, so invoke can be called any
 * number of times.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import okio.ByteString;

/**
 * Each kind casts first, second and the argument to its own types, so a kind must be paired with
 * matching captured values or invoke throws ClassCastException.
 */
public final class MultiActionCallback implements Function1 {
    /**
     * Selects the switch branch in invoke; kinds without a case fall into the merge branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The parameter order is first, kind, second, which differs from the field order.
     */
    public MultiActionCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean matches = true;
        CompletedHandle done = CompletedHandle.instance;
        // Starts null, so the class-resolving kinds 8, 9 and 11 return null whenever no source
        // yields a symbol.
        ClassSymbol result = null;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Returns a boxed Boolean telling whether the annotation passed as the argument
            // applies to the captured type.
            case 0:
                {
                    QualifierContext qualifierContext = (QualifierContext) first;
                    StateHolder context = (StateHolder) qualifierContext.context;
                    TypeHolder typeHolder = (TypeHolder) second;
                    obj.getClass();
                    TypeMarker type = typeHolder.type;
                    Annotated annotated = (Annotated) obj;
                    // A marked annotation, or a context whose applicability is
                    // TYPE_PARAMETER_BOUNDS, answers true at once without looking at the type.
                    if (annotated instanceof MarkedAnnotated) {
                        ((ModuleContext) context.primary).typeSettings.getClass();
                        if (((MarkedAnnotated) annotated).marked
                                || (QualifierApplicability) qualifierContext.applicability == QualifierApplicability.TYPE_PARAMETER_BOUNDS) {
                            return matches;
                        }
                    }
                    // With no type, or a type whose constructor has no class declaration, the
                    // checks are skipped and the answer is false.
                    if (type != null) {
                        ResolvedType resolvedType = (ResolvedType) type;
                        ClassName defaultName = DeclarationChecks.DEFAULT_NAME;
                        Declaration declaration = resolvedType.getConstructor().getDeclaration();
                        if (declaration != null && DeclarationChecks.classDeclarationOf(declaration) != null) {
                            ((ModuleContext) context.primary).annotationSettings.getClass();
                            // The Target annotation on the annotated element decides the outcome.
                            // Without one, control reaches the false result below.
                            Object target = AnnotationUtils.findAnnotation(annotated, AnnotationNames.TARGET);
                            if (target != null) {
                                ArrayList names = AnnotationUtils.enumArgumentNames(target, false);
                                // An empty argument list also skips the loop and yields false.
                                if (!names.isEmpty()) {
                                    // Matches only when one of the target arguments is "TYPE"
                                    Iterator iterator = names.iterator();
                                    // Walks the names until one equals "TYPE". For example,
                                    // ["FIELD", "TYPE"] returns true on the second name, while
                                    // ["FIELD"] exhausts the iterator and returns false.
                                    do {
                                        if (!iterator.hasNext()) {
                                            boolean noMatch = false;
                                            return noMatch;
                                        }
                                    } while (!Equality.areEqual((String) iterator.next(), "TYPE"));
                                    ((ModuleContext) context.primary).typeSettings.getClass();
                                    return matches;
                                }
                            }
                        }
                    }
                    matches = false;
                    return matches;
                }
            // Maps an integer index to a projection. An override stored for the index wins over
            // the captured array.
            case 1:
                {
                    ProjectionOverrides overrides = (ProjectionOverrides) first;
                    Projection[] projections = (Projection[]) second;
                    int intValue = ((Number) obj).intValue();
                    Projection projection;
                    if (overrides != null) {
                        projection = (Projection) overrides.byIndex.get(intValue);
                        if (projection != null) {
                            return projection;
                        }
                    }
                    // Out-of-range indexes fall back to Projection.DEFAULT. With an array of
                    // length 2, the indexes 5 and -1 both give DEFAULT, and index 1 gives the
                    // second element.
                    if (intValue >= 0 && intValue < projections.length) {
                        projection = projections[intValue];
                    } else {
                        projection = Projection.DEFAULT;
                    }
                    return projection;
                }
            // kind 2 moved to LoginSecretsStore.
            // kind 3 moved to LogoutReset.
            // kind 4 moved to DatasetLoadStart.
            // kind 5 moved to PulledSecretStore.
            // kind 6 moved to PasswordDigestStore.
            // kind 7 moved to TokenTaskStart.
            // Builds a lazy class symbol only for a name present in the holder's map. An unknown
            // name returns null.
            case 8:
                {
                    // The holder's primary slot is a LinkedHashMap from class name to entry, and
                    // its secondary slot is the LazyCache handed to the new symbol.
                    StateHolder holder = (StateHolder) first;
                    ClassResolveContext resolveContext = (ClassResolveContext) second;
                    GlobalSettings settings = resolveContext.settings;
                    ClassName name = (ClassName) obj;
                    name.getClass();
                    EntryInfo entry = (EntryInfo) ((LinkedHashMap) holder.primary).get(name);
                    // The symbol's class data is read later, through a DeferredLoader wrapped in a
                    // ScopedValue over the owner's storage, rather than when the symbol is built.
                    return entry != null ? LazyFactory.create(settings.owner.storage, resolveContext, name, (LazyCache) holder.secondary, new ScopedValue(settings.owner.storage, new DeferredLoader(resolveContext, entry, 6, false)), SourceElements.EMPTY)
                            : result;
                }
            // Resolves a nested class of the lookup's owner from three sources, tried in order:
            // the owner's inner names, then generated names, then the entries map. A name found in
            // an earlier set is never tried against a later source.
            case 9:
                {
                    ClassLookup lookup = (ClassLookup) first;
                    StateHolder holder = (StateHolder) second;
                    ClassName name = (ClassName) obj;
                    name.getClass();
                    LazyCache innerNames = lookup.innerNames;
                    ClassSymbol owner = lookup.owner;
                    // innerNames is a lazily computed set. Only names in it are looked up
                    // reflectively.
                    if (((Set) innerNames.get()).contains(name)) {
                        ClassFinder classFinder = ((ModuleContext) holder.primary).classFinder;
                        ClassKey ownerKey = DescriptorPaths.classKeyOf(owner);
                        ownerKey.getClass();
                        ClassKey nestedKey = ownerKey.child(name);
                        classFinder.getClass();
                        // For an owner "Outer" in package "a.b" and the name "Inner", the relative
                        // name "Outer.Inner" becomes "Outer$Inner", and the prefix below gives
                        // "a.b.Outer$Inner".
                        QualifiedName packageName = nestedKey.packageName;
                        // Nested classes are looked up by their binary name
                        String binaryName = StringOps.replace(nestedKey.relativeName.unsafe.text, '.', '$');
                        // Classes in the root package get no package prefix.
                        if (!packageName.unsafe.isRoot()) {
                            binaryName = packageName.unsafe.text + "." + binaryName;
                        }
                        ClassLoader classLoader = classFinder.classLoader;
                        Class found = null;
                        try {
                            // Loads without running static initializers. ClassNotFoundException
                            // leaves found null, and the result then stays null.
                            found = Class.forName(binaryName, false, classLoader);
                        } catch (ClassNotFoundException e) {}
                        JavaClassRef javaClass;
                        if (found != null) {
                            javaClass = new JavaClassRef(found);
                        } else {
                            javaClass = null;
                        }
                        if (javaClass != null) {
                            JavaClassSymbol classSymbol = new JavaClassSymbol(holder, owner, javaClass, null);
                            ((ModuleContext) holder.primary).cache.getClass();
                            result = classSymbol;
                        }
                    } else if (((Set) lookup.generatedNames.get()).contains(name)) {
                        ListBuilder builder = LookupResult.newBuilder();
                        ((SourceFactory) ((ModuleContext) holder.primary).generatedClasses).getClass();
                        owner.getClass();
                        name.getClass();
                        holder.getClass();
                        // The provider adds the classes it generates under this name to the builder.
                        ((SourceFactory) ((ModuleContext) holder.primary).generatedClasses)
                                .generateNestedClass(owner, name, builder, holder);
                        BuiltList generated = LookupResult.build(builder);
                        int size = generated.size();
                        // No generated class leaves the result null and exactly one becomes the
                        // result. More than one is reported through Failures.failWith with the
                        // list of generated classes.
                        if (size != 0) {
                            if (size == 1) {
                                result = (ClassSymbol) CollectionOps.single(generated);
                            } else {
                                Failures.failWith(generated, "Multiple classes with same name are generated: ");
                            }
                        }
                    } else {
                        // Names in none of the special sets come from the entries map; a missing
                        // entry returns null.
                        JavaClassEntry entry = (JavaClassEntry) ((Map) lookup.entries.get()).get(name);
                        if (entry != null) {
                            ModuleContext components = (ModuleContext) holder.primary;
                            Storage storage = components.storage;
                            LazyLambda lambda = new LazyLambda(lookup, 2);
                            storage.getClass();
                            // The symbol's lazy cache and annotations are created here but
                            // computed only when first read.
                            LazyCache cache = new LazyCache(storage, lambda);
                            Storage ownerStorage = components.storage;
                            ClassSymbol lookupOwner = lookup.owner;
                            LazyValue annotations = ContextHelper.wrap(holder, entry);
                            components.sourceSettings.getClass();
                            result = LazyFactory.create(ownerStorage, lookupOwner, name, cache, annotations, SourceFactory.sourceOf(entry));
                        }
                    }
                    return result;
                }
            // When the captured method's name equals the argument, a one-element list of that
            // method is returned. Otherwise the lookup's functions and properties of that name are
            // concatenated, functions first.
            case 10:
                {
                    NamedMember member = (JavaMethodRef) first;
                    ClassLookup lookup = (ClassLookup) second;
                    ClassName name = (ClassName) obj;
                    name.getClass();
                    return Equality.areEqual(member.getName(), name) ? LookupResult.singletonList(member) : CollectionOps.plus(lookup.findFunctions(name), lookup.findProperties(name));
                }
            // Resolves a class named by a reference inside the captured package fragment. It tries
            // a binary class first, deserializing it when its header kind is CLASS, and falls back
            // to reflective loading only when no binary class gave a result.
            case 11:
                {
                    ClassContextHolder contextHolder = (ClassContextHolder) first;
                    StateHolder ownerContext = contextHolder.context;
                    StateHolder holder = (StateHolder) second;
                    ClassRef ref = (ClassRef) obj;
                    ref.getClass();
                    PackageFragment fragment = contextHolder.fragment;
                    QualifiedName packageName = fragment.fqName;
                    ClassName simpleName = ref.name;
                    packageName.getClass();
                    UnsafeName unsafePackage = packageName.unsafe;
                    simpleName.getClass();
                    QualifiedName root = QualifiedName.ROOT;
                    UnsafeName relative = NameOps.toQualified(simpleName).unsafe;
                    relative.isRoot();
                    String relativeText = relative.text;
                    JavaClassRef javaClass = ref.javaClass;
                    ModuleContext components = (ModuleContext) holder.primary;
                    ResolvedSymbol symbol;
                    // A reference that already carries a Java class is found by that class's
                    // qualified name. Otherwise the name is built from the fragment package and
                    // the reference name, with dots turned into '$'.
                    if (javaClass != null) {
                        ClassFinder binaryFinder = components.binaryFinder;
                        ((ModuleContext) ownerContext.primary).loader.components().configuration.getClass();
                        Versions version = Versions.DEFAULT;
                        binaryFinder.getClass();
                        version.getClass();
                        QualifiedName qualified = javaClass.qualifiedName();
                        if (qualified != null) {
                            String text = qualified.unsafe.text;
                            if (text != null) {
                                // A null qualified name or text leaves symbol null, which later
                                // becomes the missing-class path.
                                symbol = binaryFinder.find(text);
                            } else {
                                symbol = null;
                            }
                        } else {
                            symbol = null;
                        }
                    } else {
                        ClassFinder binaryFinder = components.binaryFinder;
                        ((ModuleContext) ownerContext.primary).loader.components().configuration.getClass();
                        Versions version = Versions.DEFAULT;
                        binaryFinder.getClass();
                        version.getClass();
                        String binaryName = StringOps.replace(relativeText, '.', '$');
                        symbol = binaryFinder.find(!unsafePackage.isRoot() ? packageName + "." + binaryName : binaryName);
                    }
                    BinaryClass binaryClass;
                    if (symbol != null) {
                        binaryClass = (BinaryClass) symbol.binaryClass;
                    } else {
                        binaryClass = null;
                    }
                    ClassKey key;
                    if (binaryClass != null) {
                        key = ClassIds.from(binaryClass.classId);
                    } else {
                        key = null;
                    }
                    // Only top-level results go on. A binary class whose key is nested or local
                    // returns null without trying reflection, while a null key (no binary class)
                    // still goes on to the fallback.
                    if (key == null || !key.isNested() && !key.isLocal) {
                        LookupResult lookupResult = MissingResult.INSTANCE;
                        if (binaryClass != null) {
                            // A binary class of any other header kind becomes SkippedResult and
                            // returns null without the reflective fallback.
                            if (binaryClass.header.kind == SymbolKind.CLASS) {
                                DeserializedLoader loader = ((ModuleContext) ownerContext.primary).loader;
                                loader.getClass();
                                ClassData classData = loader.readClassData(binaryClass);
                                ClassSymbol deserialized;
                                // Absent class data or a failed deserialization leaves the result
                                // missing, so the reflective fallback below still runs.
                                if (classData == null) {
                                    deserialized = null;
                                } else {
                                    deserialized = loader.components().classDeserializer.deserialize(ClassIds.from(binaryClass.classId), classData);
                                }
                                if (deserialized != null) {
                                    lookupResult = new FoundResult(deserialized);
                                }
                            } else {
                                lookupResult = SkippedResult.INSTANCE;
                            }
                        }
                        if (lookupResult instanceof FoundResult) {
                            result = ((FoundResult) lookupResult).symbol;
                        } else if (!(lookupResult instanceof SkippedResult)) {
                            if (lookupResult instanceof MissingResult) {
                                // Reflective loading happens only when the reference had no Java
                                // class of its own; otherwise that class is reused.
                                if (javaClass == null) {
                                    ClassFinder classFinder = components.classFinder;
                                    classFinder.getClass();
                                    String binaryName = StringOps.replace(relativeText, '.', '$');
                                    if (!unsafePackage.isRoot()) {
                                        binaryName = unsafePackage.text + "." + binaryName;
                                    }
                                    ClassLoader classLoader = classFinder.classLoader;
                                    Class found = null;
                                    try {
                                        found = Class.forName(binaryName, false, classLoader);
                                    } catch (ClassNotFoundException e) {}
                                    if (found != null) {
                                        javaClass = new JavaClassRef(found);
                                    } else {
                                        javaClass = null;
                                    }
                                }
                                QualifiedName qualified;
                                if (javaClass != null) {
                                    qualified = javaClass.qualifiedName();
                                } else {
                                    qualified = null;
                                }
                                // A loaded class is accepted only when its parent name equals the
                                // fragment's package. For fragment "a.b", "a.b.C" is accepted,
                                // while "a.b.Outer.Inner" has parent "a.b.Outer" and is rejected.
                                if (qualified != null && !qualified.unsafe.isRoot() && qualified.parent().equals(fragment.fqName)) {
                                    JavaClassSymbol classSymbol = new JavaClassSymbol(holder, fragment, javaClass, null);
                                    components.cache.getClass();
                                    result = classSymbol;
                                }
                            } else {
                                // Reached only for a LookupResult that is not Found, Skipped or
                                // Missing.
                                Unreachable.fail();
                            }
                        }
                    }
                    return result;
                }
            // Every kind not handled above merges the argument into the captured target set
            // through the captured utility, and returns the shared completion instance.
            default:
                {
                    ItemSet item = (ItemSet) obj;
                    JsonUtil util = (JsonUtil) first;
                    ItemSet target = (ItemSet) second;
                    item.getClass();
                    util.merge(target, item);
                    return done;
                }
        }
    }
}
