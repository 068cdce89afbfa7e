/*
 * Represents a type that could not be resolved, carrying its constructor, member scope, arguments,
 * nullability and an error kind. The debug message is formatted once, from the kind's message
 * format and the given parameters. Refinement and attribute replacement return the same instance,
 * and only a change of nullability builds a new one.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ErrorType
  extends SimpleType
{
  public final TypeElement typeConstructor;
  public final ErrorScope memberScope;
  public final ErrorTypeKind errorKind;
  public final List arguments;
  public final boolean nullable;
  public final String[] formatParams;
  public final String debugMessage;
  
  public ErrorType(TypeElement paramTypeElement, ErrorScope paramErrorScope, ErrorTypeKind paramErrorTypeKind, List paramList, boolean paramBoolean, String... paramVarArgs)
  {
    super();
    typeConstructor = paramTypeElement;
    memberScope = paramErrorScope;
    errorKind = paramErrorTypeKind;
    arguments = paramList;
    nullable = paramBoolean;
    formatParams = paramVarArgs;
    String format = paramErrorTypeKind.messageFormat;
    Object[] args = Arrays.copyOf(paramVarArgs, paramVarArgs.length);
    // For a format such as "Unresolved type %s" with params ["Foo"], the message becomes
    // "Unresolved type Foo", following String.format rules.
    debugMessage = String.format(format, Arrays.copyOf(args, args.length));
  }
  
  @Override
  public final SchemaNode getMemberScope()
  {
    return memberScope;
  }
  
  @Override
  public final List getArguments()
  {
    return arguments;
  }
  
  @Override
  public final TypeList getAttributes()
  {
    return TypeList.EMPTY;
  }
  
  @Override
  public final TypeElement getConstructor()
  {
    return typeConstructor;
  }
  
  @Override
  public final boolean getNullable()
  {
    return nullable;
  }
  
  @Override
  public final TypeBase refine(Refiner paramRefiner)
  {
    return this;
  }
  
  @Override
  public final RawType refineToRaw(Refiner paramRefiner)
  {
    return this;
  }
  
  @Override
  public final RawType replaceAttributes(TypeList paramTypeList)
  {
    return this;
  }
  
  @Override
  public final SimpleType makeNullableAsSpecified(boolean paramBoolean)
  {
    String[] params = formatParams;
    String[] copy = Arrays.copyOf(params, params.length);
    // Always creates a new instance, even when the requested nullability is unchanged. It keeps
    // the same kind and passes a copy of the format params, so the message is rebuilt identically.
    return new ErrorType(typeConstructor, memberScope, errorKind, arguments, paramBoolean, copy);
  }
  
  @Override
  public final SimpleType replaceSimpleAttributes(TypeList paramTypeList)
  {
    return this;
  }
}
