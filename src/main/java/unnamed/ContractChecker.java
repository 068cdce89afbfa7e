/*
 * Holds two checks on a function descriptor, and the kind field picks which one runs. Kind 0
 * passes when KProperty<*> is a subtype of the second value parameter's non-null type. Kind 1
 * passes when no value parameter has a default value or a vararg element type. describe returns
 * each kind's requirement text, and render hands the message to ItemMapper.describeFailure.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ContractChecker implements ContractCheck {
	public final int kind;
	public static final ContractChecker PROPERTY_TYPE_CHECK = new ContractChecker(0);
	public static final ContractChecker VARARGS_CHECK = new ContractChecker(1);

	public ContractChecker(int kind) {
		this.kind = kind;
	}

	@Override
	public final String describe() {
		switch (this.kind) {
			case 0:
				return "second parameter must be of type KProperty<*> or its supertype";
			case 1:
			default:
				return "should not have varargs or parameters with default values";
		}
	}

	@Override
	public final boolean check(FunctionDescriptor u) {
		boolean result = false;
		switch (this.kind) {
			case 0:
				// This assumes the descriptor has at least two value parameters, and index 1 is
				// the second one.
				ValueParameter parameter = (ValueParameter) u.getValueParameters().get(1);

				CommonUtils names = NameConstants.DEFAULT;
				// The bare getClass() calls act as null checks and throw NullPointerException on
				// null.
				parameter.getClass();
				int state = ContractHelper.state;
				ModuleDescriptor module = DescriptorUtils.getModule(parameter);
				module.getClass();
				names.getClass();
				TypeParameterDescriptor propertyClass = Intrinsics.findClass(module, KotlinBuiltIns.PROPERTY_CLASS);
				SimpleTypeValue propertyType;
				// If the property class is not found in the parameter's module, result stays false
				// and the check fails.
				if (propertyClass == null) {
					propertyType = null;
				} else {
					TypeList.COMPANION.getClass();
					TypeList attributes = TypeList.EMPTY;
					List list = propertyClass.getTypeConstructor().getParameters();
					list.getClass();
					// The class's type parameter list is reduced to one entry, and wrapping that
					// entry in a star projection gives the star-projected property type.
					Object first = Collections2.singleElement(list);
					first.getClass();
					TypeParameterEntry typeParameter = (TypeParameterEntry) first;
					propertyType = TypeFactory.simpleNotNullType(attributes, propertyClass, ItemMapper.listOf(new StarProjection(typeParameter)));
				}
				if (propertyType != null) {
					SchemaField type = parameter.getType();
					type.getClass();
					// Nullability is set to false, so a parameter typed KProperty<*>? is compared
					// in its non-null form and still passes.
					KotlinTypeRef nullableType = TypeUtils.makeNullableAsSpecified(type, false);
					TypeChecker checker = TypeChecker.DEFAULT;
					result = checker.isSubtypeOf(propertyType, nullableType);
				}
				return result;
			default:
				List list = u.getValueParameters();
				list.getClass();
				// An empty list passes. Otherwise the loop stops at the first parameter with a
				// default value or a vararg type and returns false, so (a: Int, b: String = "")
				// fails at b.
				if (!list.isEmpty()) {
					Iterator iterator = list.iterator();
					ValueParameter valueParameter;
					do {
						if (!iterator.hasNext()) {
							return true;
						}
						Object next = iterator.next();
						valueParameter = (ValueParameter) next;
						valueParameter.getClass();
					} while (!ContractHelper.hasDefaultValue(valueParameter) && valueParameter.varargElementType == null);
					return false;
				} else {
					return true;
				}
		}

	}

	@Override
	public final String render(FunctionDescriptor u) {
		switch (this.kind) {
			case 0:
			case 1:
			default:
				// Both kinds share one renderer, which receives this checker and the descriptor.
				return ItemMapper.describeFailure(this, u);
		}
	}
}
