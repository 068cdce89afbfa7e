/*
 * convert unwraps the field's holder and passes it to the subclass's convertBody. The class also
 * holds a shared BUFFER_POOL key.
 */
package unnamed;

public abstract class ResponseConverter extends TypeConverter {
	public static final ElementKey BUFFER_POOL = new ElementKey(8);

	@Override
	public final TypeProjectionRef convert(SchemaField rg) {
		return this.convertBody(rg.getHolder());
	}

	public abstract TypeProjectionRef convertBody(FunctionHolder holder);
}
