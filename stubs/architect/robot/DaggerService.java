/*
 * Stand-in for Mortar-Architect's DaggerService.
 */
package architect.robot;

import android.content.Context;

/**
 * The name under which Mortar scopes hold their Dagger component.
 */
public class DaggerService {

    public static final String SERVICE_NAME = DaggerService.class.getName();

    /**
     * The component of the nearest scope that the context answers from.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context) {
        return (T) context.getSystemService(SERVICE_NAME);
    }
}
