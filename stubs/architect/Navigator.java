/*
 * Stand-in for Mortar-Architect's Navigator: a stack of paths, each with its own Mortar scope,
 * whose views are shown in a NavigatorView with the transitions of a TransitionsMapping.
 */
package architect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import architect.view.HandlesBack;
import architect.view.HandlesViewTransition;
import architect.view.HasPresenter;

import java.util.ArrayList;
import java.util.List;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Kept in the activity's Mortar scope (see ActivityArchitector), so it outlives a recreated
 * activity; each path's scope is a child of that scope. The stack lives only there: it is never
 * saved to a Bundle, so after the process is killed the activity starts again from its initial
 * path.
 * <p>
 * A path pushed (or replaced) hides the views under it; a path shown is a modal drawn over the
 * view under it, which stays in the container (hidden once the modal is in if the modal's
 * transition says hideExitView()). Views of paths that are not in the container are dropped and
 * made again from their scope when they come back.
 */
public class Navigator implements Scoped {

    public static final String SERVICE_NAME = Navigator.class.getName();

    private final List<Entry> stack = new ArrayList<>();
    /** Paths left whose scopes are destroyed once their views are gone. */
    private final List<Entry> left = new ArrayList<>();
    private final Delegate delegate = new Delegate();
    private final Transitions transitions = new Transitions();
    private TransitionsMapping mapping;
    private MortarScope scope;
    private NavigatorView container;
    private AnimatorSet running;
    /** Number of changes begun, to notice one made while views are added (a presenter navigating). */
    private int changes;
    private int count;

    /**
     * @param parentScope the scope the activity scope is built under; the navigator gets its own
     *                    scope when it is registered there
     * @param parceler    unused: the stack is never parcelled
     */
    public static Navigator create(MortarScope parentScope, Object parceler, Config config) {
        return new Navigator();
    }

    public static Navigator get(Context context) {
        return (Navigator) context.getSystemService(SERVICE_NAME);
    }

    public static Navigator get(View view) {
        return get(view.getContext());
    }

    public Transitions transitions() {
        return transitions;
    }

    public Delegate delegate() {
        return delegate;
    }

    @Override
    public void onEnterScope(MortarScope scope) {
        this.scope = scope;
    }

    @Override
    public void onExitScope() {
        // The paths' scopes are children of the activity scope and die with it.
        stack.clear();
        left.clear();
    }

    public void push(StackablePath path) {
        View exitView = begin();
        stack.add(newEntry(path, false));
        end(exitView, ViewTransitionDirection.FORWARD, null);
    }

    /**
     * Shows path as a modal over the current view.
     */
    public void show(StackablePath path) {
        View exitView = begin();
        stack.add(newEntry(path, true));
        end(exitView, ViewTransitionDirection.FORWARD, null);
    }

    /**
     * Replaces the top path; the new one is a modal if the replaced one was.
     */
    public void replace(StackablePath path) {
        View exitView = begin();
        stack.add(newEntry(path, pop().modal));
        end(exitView, ViewTransitionDirection.FORWARD, null);
    }

    /**
     * @return false (and nothing happens) when the top path is the only one.
     */
    public boolean back() {
        return back(null);
    }

    /**
     * Goes back one path and hands a non-null result to the presenter of the view that becomes
     * the top, if that presenter is a ReceivesResult.
     */
    public boolean back(Object result) {
        if (stack.size() < 2) {
            return false;
        }
        View exitView = begin();
        pop();
        end(exitView, ViewTransitionDirection.BACKWARD, result);
        return true;
    }

    /**
     * Plays the steps of the chain, then one transition from the old top to the new one: forward
     * if the chain adds a path, else backward.
     */
    public void chain(NavigationChain chain) {
        ViewTransitionDirection direction = ViewTransitionDirection.BACKWARD;
        for (NavigationChain.Chain step : chain.chains) {
            if (step.path != null) {
                direction = ViewTransitionDirection.FORWARD;
            }
        }
        chain(chain, direction);
    }

    public void chain(NavigationChain chain, ViewTransitionDirection direction) {
        View exitView = begin();
        for (NavigationChain.Chain step : chain.chains) {
            switch (step.type) {
                case 1:
                    stack.add(newEntry(step.path, false));
                    break;
                case 3:
                    stack.add(newEntry(step.path, pop().modal));
                    break;
                case 5:
                    while (stack.size() > 1) {
                        pop();
                    }
                    break;
            }
        }
        end(exitView, direction, null);
    }

    private Entry newEntry(StackablePath path, boolean modal) {
        MortarScope.Builder builder = scope.buildChild();
        path.configureScope(builder, scope);
        return new Entry(path, builder.build(path.getClass().getName() + "-" + (++count)), modal);
    }

    private Entry pop() {
        Entry entry = stack.remove(stack.size() - 1);
        left.add(entry);
        return entry;
    }

    /**
     * Finishes a running transition; returns the top view before the change.
     */
    private View begin() {
        changes++;
        if (running != null) {
            running.end();
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).view;
    }

    /**
     * Puts the views of the new top (and of the views under a modal) in the container and plays
     * the transition from exitView; settle() tidies up once it ends. Stops if a presenter made
     * another change while its view was added: that change has then settled everything.
     */
    private void end(View exitView, ViewTransitionDirection direction, Object result) {
        if (container == null) {
            settle();
            return;
        }
        int change = changes;
        List<Entry> shown = shown();
        for (int i = 0; i < shown.size(); i++) {
            Entry entry = shown.get(i);
            if (entry.view == null) {
                entry.view = entry.path.createView(entry.scope.createContext(container.getContext()), container);
                // A view made anew gets the result before it is attached, as its presenter reads
                // a stored result when the view attaches.
                if (i == shown.size() - 1) {
                    deliver(entry.view, result);
                    result = null;
                }
                // Going back, the new views go under the one leaving.
                if (direction == ViewTransitionDirection.FORWARD)
                    container.addView(entry.view);
                else
                    container.addView(entry.view, i == 0 ? 0 : container.indexOfChild(shown.get(i - 1).view) + 1);
                if (changes != change) {
                    return;
                }
            }
            entry.view.setVisibility(View.VISIBLE);
        }
        View enterView = stack.get(stack.size() - 1).view;
        ViewTransition transition = exitView == null || exitView == enterView ? null
                : transitionFor(direction == ViewTransitionDirection.FORWARD ? enterView : exitView);
        if (transition == null) {
            settle();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            transition.transition(enterView, exitView, direction, animatorSet);
            if (enterView instanceof HandlesViewTransition)
                ((HandlesViewTransition) enterView).onViewTransition(animatorSet);
            if (exitView instanceof HandlesViewTransition)
                ((HandlesViewTransition) exitView).onViewTransition(animatorSet);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    running = null;
                    settle();
                }
            });
            running = animatorSet;
            animatorSet.start();
        }
        deliver(enterView, result);
    }

    /**
     * Hands a non-null result to the view's presenter, if that presenter is a ReceivesResult.
     */
    @SuppressWarnings("unchecked")
    private static void deliver(View view, Object result) {
        if (result != null && view instanceof HasPresenter) {
            Object presenter = ((HasPresenter<?>) view).getPresenter();
            if (presenter instanceof ReceivesResult) {
                ((ReceivesResult<Object>) presenter).onReceivedResult(result);
            }
        }
    }

    /**
     * Leaves in the container only the views of shown(), hides those under the highest modal
     * whose transition hides the exit view, and destroys the scopes of the paths left.
     */
    private void settle() {
        List<Entry> shown = shown();
        if (container != null) {
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (!isShown(container.getChildAt(i), shown)) {
                    container.removeViewAt(i);
                }
            }
            for (int i = shown.size() - 1; i > 0; i--) {
                ViewTransition transition = transitionFor(shown.get(i).view);
                if (transition != null && transition.hideExitView()) {
                    for (int j = 0; j < i; j++) {
                        View view = shown.get(j).view;
                        view.setVisibility(View.GONE);
                        view.setTranslationX(0f);
                        view.setTranslationY(0f);
                        view.setAlpha(1f);
                    }
                    break;
                }
            }
        }
        for (Entry entry : stack) {
            if (!shown.contains(entry)) {
                entry.view = null;
            }
        }
        for (Entry entry : left) {
            entry.scope.destroy();
        }
        left.clear();
    }

    /**
     * The top path and, while it is a modal, the paths under it down to the first one that is not.
     */
    private List<Entry> shown() {
        int bottom = stack.size() - 1;
        while (bottom > 0 && stack.get(bottom).modal) {
            bottom--;
        }
        return new ArrayList<>(stack.subList(Math.max(bottom, 0), stack.size()));
    }

    private static boolean isShown(View view, List<Entry> shown) {
        for (Entry entry : shown) {
            if (entry.view == view) {
                return true;
            }
        }
        return false;
    }

    private ViewTransition transitionFor(View view) {
        return mapping == null ? null : mapping.get(view);
    }

    /**
     * A path on the stack, its scope and its view while that is in the container.
     */
    private static class Entry {
        final StackablePath path;
        final MortarScope scope;
        final boolean modal;
        View view;

        Entry(StackablePath path, MortarScope scope, boolean modal) {
            this.path = path;
            this.scope = scope;
            this.modal = modal;
        }
    }

    public class Transitions {
        public void register(TransitionsMapping transitionsMapping) {
            mapping = transitionsMapping;
        }
    }

    /**
     * The calls the activity relays to the navigator.
     */
    public class Delegate {

        /**
         * Shows the stack in view, starting it with initial if it is empty (views of a previous
         * activity are made again).
         */
        public void onCreate(NavigatorView view, StackablePath initial) {
            begin();
            container = view;
            for (Entry entry : stack) {
                entry.view = null;
            }
            if (stack.isEmpty()) {
                stack.add(newEntry(initial, false));
            }
            end(null, ViewTransitionDirection.FORWARD, null);
        }

        /**
         * Asks the top view first (HandlesBack), else goes back one path.
         */
        public boolean onBackPressed() {
            View top = stack.isEmpty() ? null : stack.get(stack.size() - 1).view;
            if (top instanceof HandlesBack && ((HandlesBack) top).onBackPressed()) {
                return true;
            }
            return back();
        }

        /**
         * Nothing to do: no intent is routed to the navigator.
         */
        public void onNewIntent(Intent intent) {
        }

        public void onStart() {
        }

        public void onStop() {
        }

        /**
         * Nothing saved: the stack stays in the activity scope.
         */
        public void onSaveInstanceState(Bundle outState) {
        }

        /**
         * Lets go of the activity's container; the stack stays for a recreated activity.
         */
        public void onDestroy() {
            begin();
            container = null;
            for (Entry entry : stack) {
                entry.view = null;
            }
        }
    }

    /**
     * Navigator settings.
     */
    public static class Config {

        /**
         * The stand-in never restores the stack after the process is killed, whatever this says.
         */
        public Config dontRestoreStackAfterKill(boolean dontRestoreStackAfterKill) {
            return this;
        }
    }
}
