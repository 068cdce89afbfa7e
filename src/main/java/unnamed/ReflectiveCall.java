/*
 * Invokes a reflected method with some leading arguments fixed at construction. The constructor
 * computes the parameter types left after the bound ones and passes them to the base binding, so
 * later argument checks only see the trailing parameters. invoke prepends the bound values to the
 * caller's arguments and calls the method passing null as the receiver.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public final class ReflectiveCall extends FieldBinding implements Invoker
{
    public final Object[] boundArgs;
    
    public ReflectiveCall(Method member, Object[] boundArgs)
    {
        super(member, false, trailingParameterTypes(member, boundArgs));

        this.boundArgs = boundArgs;
    }

    /**
     * Returns the last (parameters minus bound) generic parameter types. For example, a method
     * with 4 parameters and 1 bound argument yields indices 1 to 3, and more bound arguments than
     * parameters clamp to an empty array.
     */
    private static Type[] trailingParameterTypes(Method method, Object[] boundArgs)
    {
        method.getClass();
        
        boundArgs.getClass();
        
        Type[] genericParameterTypes = method.getGenericParameterTypes();

        genericParameterTypes.getClass();

        int boundCount = boundArgs.length;

        if (boundCount < 0)
        {
            Failures.illegalArgument(Messages.withNumber(boundCount, "Requested element count ", " is less than zero."));

            throw null;
        }
        
        int trailingSize = genericParameterTypes.length - boundCount;

        if (trailingSize < 0)
        {
            trailingSize = 0;
        }

        if (trailingSize < 0)
        {
            Failures.illegalArgument(Messages.withNumber(trailingSize, "Requested element count ", " is less than zero."));

            throw null;
        }

        Collection trailing;

        if (trailingSize == 0)
        {
            trailing = EmptyList.INSTANCE;
        }
        else
        {
            int total = genericParameterTypes.length;

            // This branch is only reached when nothing is bound, so the whole parameter list is
            // returned; a single trailing type gets a one-element list.
            if (trailingSize >= total)
            {
                trailing = ArrayUtils.toList(genericParameterTypes);
            }
            else if (trailingSize == 1)
            {
                trailing = EmptyState.listOf(genericParameterTypes[total - 1]);
            }
            else
            {
                ArrayList list = new ArrayList<>(trailingSize);

                for (int i = total - trailingSize; i < total; i++)
                {
                    list.add(genericParameterTypes[i]);
                }

                trailing = list;
            }
        }

        return (Type[]) trailing.toArray(new Type[0]);
    }

    @Override
    public Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException
    {
        args.getClass();
        
        // The caller's arguments are validated before they are combined with the bound ones.
        checkArguments(args);

        ArgumentCollector collector = new ArgumentCollector(2);

        // Bound values go first, matching the order the constructor assumed when it kept only the
        // trailing types; bound [a] with args [b, c] calls the method with (a, b, c).
        collector.addSpread(this.boundArgs);
        
        collector.addSpread(args);
        
        ArrayList all = collector.items;
        
        return callMethod(null, all.toArray(new Object[all.size()]));
    }
}
