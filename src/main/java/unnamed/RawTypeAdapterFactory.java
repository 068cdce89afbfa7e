/*
 * Type adapter factory that hands out its one stored adapter only for matching raw types. Kind 0
 * matches Number alone, and every other kind matches Calendar or GregorianCalendar; any other type
 * gets null.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class RawTypeAdapterFactory implements TypeAdapterFactoryInterface {
    public final TypeAdapter adapter;
    public final int kind;

    public RawTypeAdapterFactory(final TypeAdapter adapter, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public TypeAdapter create(final GsonInstance gson, final TypeToken type) {
        switch (kind) {
            case 0:
                // Exact class comparison, so a subclass such as Integer gets null.
                return type.rawType == Number.class ? (NumberAdapter) adapter : null;
            default:
                final Class rawType = type.rawType;
                return (rawType == Calendar.class || rawType == GregorianCalendar.class) ? (CalendarAdapter) adapter : null;
        }
    }

    @Override
    public String toString() {
        // Only kind 1 has a descriptive form; other kinds fall back to Object.toString.
        switch (kind) {
            default:
                return super.toString();
            case 1:
                return "Factory[type=" + Calendar.class.getName() + '+' + GregorianCalendar.class.getName() + ",adapter=" + (CalendarAdapter) adapter + "]";
        }
    }
}
