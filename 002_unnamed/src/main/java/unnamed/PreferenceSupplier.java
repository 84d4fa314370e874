/*
 * Creates a store on demand for a context and name, chosen by kind. Kind 0 uses the name as is,
 * kind 1 appends ".preferences_pb", and every other kind returns SharedPreferences opened in
 * private mode.
 */
package unnamed;

import android.content.Context;

public final class PreferenceSupplier implements Producer
{
	public final byte kind;
	public final Context context;
	public final String name;
	
	public PreferenceSupplier(final Context context, final String name, final byte b) {
		this.kind = b;
		this.context = context;
		this.name = name;
	}
	
	@Override
	public final Object invoke() {
		switch(this.kind){
			case 0:
				return HandlerQueue.createStore(this.context, this.name);
			case 1:
				return HandlerQueue.createStore(this.context, this.name.concat(".preferences_pb"));
			case 2:
			default:
				return this.context.getSharedPreferences(this.name, 0);
		}
	}
}
