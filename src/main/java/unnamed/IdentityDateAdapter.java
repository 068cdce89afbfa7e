/*
 * Gson date type that returns the parsed Date unchanged, for fields whose type is passed to the
 * constructor.
 */
package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import java.util.Date;

public final class IdentityDateAdapter extends DefaultDateTypeAdapter.DateType {
	@Override
	public final Date deserialize(Date date) {
		return date;
	}


	public IdentityDateAdapter(Class c) {
		super(c);
	}
}
