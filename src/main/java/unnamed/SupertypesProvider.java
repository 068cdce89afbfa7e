/*
 * Computes the supertypes of a function class descriptor from its function kind. FUNCTION and
 * KFunctionClass.INSTANCE each yield one function supertype, differing only in the boolean passed
 * to functionSupertype; any other kind yields none.
 */
package unnamed;

import java.util.List;

public final class SupertypesProvider extends LazySupertypes {
    public SupertypesProvider(ContractHelper functions, ClassDescriptorBase functionClassDescriptor) {
        super(functions, functionClassDescriptor);
    }

    @Override
    public final List computeSupertypes() {
        // The owner must be a FunctionClassDescriptor, or this cast throws.
        FunctionClassDescriptor functionClassDescriptor = (FunctionClassDescriptor) this.owner;
        FunctionKind kind = functionClassDescriptor.functionKind;
        if (Objects2.areEqual(kind, FunctionClass.FUNCTION)) {
            return ItemMapper.listOf(ChannelConsumer.functionSupertype(functionClassDescriptor, false));
        }
        if (Objects2.areEqual(kind, KFunctionClass.INSTANCE)) {
            return ItemMapper.listOf(ChannelConsumer.functionSupertype(functionClassDescriptor, true));
        }
        return EmptyList.INSTANCE;
    }
}
