/*
 * Returns a new FactoryModel on each call after null-checking the type token; creation params are
 * ignored.
 */
package unnamed;

public final class ViewFactory implements ModelFactory
{
    @Override
    public MapBase create(TypeToken typeToken, CreationParams total)
    {
        typeToken.getClass();

        return new FactoryModel();
    }
}
