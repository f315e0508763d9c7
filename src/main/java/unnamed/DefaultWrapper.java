/*
 * Ignores its argument and builds the zx base from v10.v().
 */
package unnamed;

public final class DefaultWrapper extends zx implements hz {
	public DefaultWrapper(t10 tm){
		super(v10.v());
	}
}
