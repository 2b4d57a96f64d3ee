/*
 * Stand-in for Mortar-Architect's TransitionsMapping.
 */
package architect;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Which transition plays for which view class, with a default for the others.
 */
public class TransitionsMapping {

    private final Map<Class<? extends View>, ViewTransition> transitions = new HashMap<>();
    private ViewTransition byDefault;

    public TransitionsMapping byDefault(ViewTransition transition) {
        byDefault = transition;
        return this;
    }

    public Show show(Class<? extends View> viewClass) {
        return new Show(viewClass);
    }

    /**
     * The transition registered for the view's class, else the default (null if none).
     */
    ViewTransition get(View view) {
        ViewTransition transition = transitions.get(view.getClass());
        return transition != null ? transition : byDefault;
    }

    /**
     * Pending mapping of one view class.
     */
    public class Show {
        private final Class<? extends View> viewClass;

        Show(Class<? extends View> viewClass) {
            this.viewClass = viewClass;
        }

        public TransitionsMapping withTransition(ViewTransition transition) {
            transitions.put(viewClass, transition);
            return TransitionsMapping.this;
        }
    }
}
